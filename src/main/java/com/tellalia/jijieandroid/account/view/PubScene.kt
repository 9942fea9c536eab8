/*
 * Three scenes, ALL, OnSale and OutSale, each carrying an integer type.
 */
package com.tellalia.jijieandroid.account.view

enum class PubScene(val type:Int) {
    ALL(1),
    OnSale(2),
    OutSale(3),
}
