/*
 * Kinds of favourite list, each carrying an integer type code: goods 1, posts 2.
 */
package com.tellalia.jijieandroid.account.view

enum class FavorScene(val type:Int) {
    FavorGoods(1),
    FavorPost(2)
}
