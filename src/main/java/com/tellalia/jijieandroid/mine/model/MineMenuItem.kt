/*
 * One profile menu entry: its action type, icon resource and display title.
 */
package com.tellalia.jijieandroid.mine.model

data class MineMenuItem(
    val type: MineMenu,
    val icon: Int,
    val title:String
)
