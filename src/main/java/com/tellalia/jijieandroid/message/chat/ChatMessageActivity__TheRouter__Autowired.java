/*
 * Fills ChatMessageActivity.receiver with a ReceiverChatMsg described by an AutowiredItem. Other
 * targets are ignored. Each parser registered with TheRouter is asked in list order, and every
 * non-null result overwrites the field, so the last parser that returns a value wins.
 */
package com.tellalia.jijieandroid.message.chat;

import com.tellalia.jijieandroid.message.model.ReceiverChatMsg;
import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class ChatMessageActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.3.0-rc4";
    public static final String TAG = "Created by routerdev, and APT Version is " + THEROUTER_APT_VERSION + ".";

    public static void autowiredInject(Object target) {
        if (target instanceof ChatMessageActivity) {
            ChatMessageActivity t = (ChatMessageActivity) target;
            for (AutowiredParser parser : TheRouter.getParserList()) {
                try {
                    ReceiverChatMsg receiver = (ReceiverChatMsg) parser
                            .parse("com.tellalia.jijieandroid.message.model.ReceiverChatMsg",
                                    t,
                                    new AutowiredItem("com.tellalia.jijieandroid.message.model.ReceiverChatMsg", "receiver", 0, "", "com.tellalia.jijieandroid.message.chat.ChatMessageActivity", "receiver", false, "No desc."));
                    // A null result leaves the existing field value untouched.
                    if (receiver != null) {
                        t.receiver = receiver;
                    }
                } catch (Exception e) {
                    // A parser failure, including a ClassCastException from the cast above, is
                    // swallowed. The loop moves on to the next parser, and the stack trace is
                    // printed only in debug mode.
                    if (TheRouter.isDebug()) e.printStackTrace();
                }
            }
        }
    }
}
