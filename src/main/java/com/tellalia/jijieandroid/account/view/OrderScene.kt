/*
 * Six order scenes, each carrying an integer type from one to six.
 */
package com.tellalia.jijieandroid.account.view

enum class OrderScene(val type:Int) {
    ALL(1),
    WPaying(2),
    WDelivery(3),
    WReceiving(4),
    WReviewing(5),
    WRefunding(6),
}
