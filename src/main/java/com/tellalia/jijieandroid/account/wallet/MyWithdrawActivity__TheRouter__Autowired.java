/*
 * Sets MyWithdrawActivity's userBalanceInfo from what TheRouter's parsers extract for it. The
 * field stays untouched when the target is another type or when every parser yields null. Parsers
 * run in getParserList order and each non-null result overwrites the one before, so the last
 * parser that succeeds decides the value.
 */
package com.tellalia.jijieandroid.account.wallet;

import com.tellalia.jijieandroid.account.model.UserBalanceRes;
import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class MyWithdrawActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.3.0-rc4";

    public static final String TAG = "Created by devuser, and APT Version is " + THEROUTER_APT_VERSION + ".";

    public MyWithdrawActivity__TheRouter__Autowired() {
    }

    public static void autowiredInject(Object target) {
        if (target instanceof MyWithdrawActivity) {
            com.tellalia.jijieandroid.account.wallet.MyWithdrawActivity instance = (com.tellalia.jijieandroid.account.wallet.MyWithdrawActivity) target;
            for(AutowiredParser parser:TheRouter.getParserList()) {
                try {
                    Object value = parser.parse("com.tellalia.jijieandroid.account.model.UserBalanceRes", target, new AutowiredItem("com.tellalia.jijieandroid.account.model.UserBalanceRes", "UserBalanceInfo", 0, "", "com.tellalia.jijieandroid.account.wallet.MyWithdrawActivity", "userBalanceInfo", false, "No desc."));
                    if (value != null) {
                        instance.userBalanceInfo = (UserBalanceRes) value;
                    }
                } catch (Exception e) {
                    // A parser that throws is skipped, including a failed cast to UserBalanceRes
                    // inside the try; its trace is printed only in debug mode.
                    if (TheRouter.isDebug()) e.printStackTrace();
                }
            }
        }
    }
}
