package com.tellalia.jijieandroid.mine.model

/**
 * Clicks are matched on the enum entry itself, not on its numeric type.
 */
enum class MineMenu(val type:Int) {
    //我发布的
    MY_PUBLISHED(1),
    //我卖出的
    MY_SELLER(2),
    //我买到的
    MY_BUYER(3),
    //退款/售后
    REFUND_SERVICE(4),
    //我的钱包
    MY_WALLET(5),
    //设置
    SETTINGS(6),
    //联系客服
    MY_CUSTOMER_SERVICE(7),
}
