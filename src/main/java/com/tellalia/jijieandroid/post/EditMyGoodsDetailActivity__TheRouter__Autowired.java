/*
 * Injects a GoodsInfo into EditMyGoodsDetailActivity.goodsInfo for a matching target and ignores
 * anything else. It loops over every parser registered with TheRouter. Each non-null parse result
 * is assigned, so the final non-null one stays, and exceptions are silenced.
 */
package com.tellalia.jijieandroid.post;

import com.tellalia.jijieandroid.post.model.GoodsInfo;
import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class EditMyGoodsDetailActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.3.0-rc4";
    public static final String TAG = "Created by routerdev, and APT Version is " + THEROUTER_APT_VERSION + ".";

    public static void autowiredInject(Object target) {
        if (target instanceof EditMyGoodsDetailActivity) {
            EditMyGoodsDetailActivity t = (EditMyGoodsDetailActivity) target;
            for (AutowiredParser parser : TheRouter.getParserList()) {
                try {
                    // The item names "GoodsInfo" with a capital G, while the assigned field is
                    // goodsInfo.
                    GoodsInfo goodsInfo = (GoodsInfo) parser
                            .parse("com.tellalia.jijieandroid.post.model.GoodsInfo",
                                    t,
                                    new AutowiredItem("com.tellalia.jijieandroid.post.model.GoodsInfo", "GoodsInfo", 0, "", "com.tellalia.jijieandroid.post.EditMyGoodsDetailActivity", "goodsInfo", false, "No desc."));
                    // When every parser returns null, goodsInfo keeps its prior value.
                    if (goodsInfo != null) {
                        t.goodsInfo = goodsInfo;
                    }
                } catch (Exception e) {
                    // A failing parser, or a result that is not a GoodsInfo, is skipped. The trace
                    // is printed only in debug mode.
                    if (TheRouter.isDebug()) e.printStackTrace();
                }
            }
        }
    }
}
