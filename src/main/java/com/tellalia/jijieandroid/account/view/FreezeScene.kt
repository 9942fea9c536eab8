/*
 * Reasons funds are frozen, each carrying an integer type code.
 */
package com.tellalia.jijieandroid.account.view

enum class FreezeScene(val type:Int) {
    UnSettlement(1),// 未结算服务订单冻结
    Deposit(2)      // 发布物品押金冻结
}
