/*
 * Bundles the popup menu entries with display flags, all of them defaulted except the entry list.
 */
package com.tellalia.core.model

data class PopupMenuItemsInfo(
    var menuItems: MutableList<PopupMenuItem>,
    var onlyTitle: Boolean = true,
    var hasTitleTips: Boolean = true,
    var canReset: Boolean = false,
    var hasDistance: Boolean = false
)
