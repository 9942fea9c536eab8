/*
 * Fills the orderInfo and role fields of an OrderDetailInfoActivity with values that TheRouter's
 * registered parsers produce for it, and does nothing for any other target type. Every parser in
 * getParserList order is asked for both fields. Each non-null result overwrites the previous one,
 * so the last parser that returns a value decides the field. A field that no parser fills keeps
 * its prior value.
 */
package com.tellalia.jijieandroid.account;

import com.tellalia.jijieandroid.account.model.OrderInfo;
import com.tellalia.jijieandroid.account.view.UserRole;
import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class OrderDetailInfoActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.3.0-rc4";

    public static final String TAG = "Created by devuser, and APT Version is " + THEROUTER_APT_VERSION + ".";

    public OrderDetailInfoActivity__TheRouter__Autowired() {
    }

    public static void autowiredInject(Object target) {
        if (target instanceof OrderDetailInfoActivity) {
            com.tellalia.jijieandroid.account.OrderDetailInfoActivity instance = (com.tellalia.jijieandroid.account.OrderDetailInfoActivity) target;
            // Each parser is tried for both fields, and a parser that throws for one field does
            // not stop the other field or the next parser.
            for(AutowiredParser parser:TheRouter.getParserList()) {
                try {
                    Object value = parser.parse("com.tellalia.jijieandroid.account.model.OrderInfo", target, new AutowiredItem("com.tellalia.jijieandroid.account.model.OrderInfo", "OrderInfo", 0, "", "com.tellalia.jijieandroid.account.OrderDetailInfoActivity", "orderInfo", false, "No desc."));
                    if (value != null) {
                        instance.orderInfo = (OrderInfo) value;
                    }
                } catch (Exception e) {
                    // Parse and cast failures are swallowed; the stack trace is printed only when
                    // TheRouter runs in debug mode.
                    if (TheRouter.isDebug()) e.printStackTrace();
                }
                try {
                    Object value = parser.parse("com.tellalia.jijieandroid.account.view.UserRole", target, new AutowiredItem("com.tellalia.jijieandroid.account.view.UserRole", "Role", 0, "", "com.tellalia.jijieandroid.account.OrderDetailInfoActivity", "role", false, "No desc."));
                    if (value != null) {
                        instance.role = (UserRole) value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) e.printStackTrace();
                }
            }
        }
    }
}
