/*
 * Popup actions reported to the filter callback; the type argument is never stored.
 */
package com.tellalia.core.view

enum class PopupClickType(type:Int){
    CLICK_CANCEL(1),
    CLICK_CONFIRM(2),
    CLICK_RESET(3),
    CLICK_SINGLE_SELECTED(4),
}
