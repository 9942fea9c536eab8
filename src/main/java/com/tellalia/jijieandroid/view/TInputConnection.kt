/*
 * Wraps an editor's InputConnection so that a backspace can be intercepted, whether the keyboard
 * deletes text directly or sends a DEL key event. Both paths ask the same listener first and fall
 * through to the target when it declines.
 */
package com.tellalia.jijieandroid.view

import android.view.KeyEvent
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper

/**
 * 输入连接包装：键盘的删除键先交给 BackspaceListener，它返回 true 时不再删除输入框的内容。
 */
class TInputConnection(target: InputConnection?, mutable: Boolean) : InputConnectionWrapper(target, mutable) {

    private var backspaceListener: BackspaceListener? = null

    fun setBackspaceListener(listener: BackspaceListener?) {
        backspaceListener = listener
    }

    override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
        // Every deletion counts as one backspace, whatever its lengths. With a null listener the
        // deletion always goes through.
        if (backspaceListener?.onBackspace() == true) return true
        return super.deleteSurroundingText(beforeLength, afterLength)
    }

    override fun sendKeyEvent(event: KeyEvent): Boolean {
        // Only ACTION_DOWN is checked, so the matching up event still goes to the target.
        if (event.keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN
            && backspaceListener?.onBackspace() == true
        ) return true
        return super.sendKeyEvent(event)
    }

    interface BackspaceListener {
        /**
         * @return true 表示删除已处理
         */
        fun onBackspace(): Boolean
    }
}
