/*
 * EditText that gives the keyboard a TInputConnection wrapper instead of the base connection, and
 * lets callers put a BackspaceListener on that wrapper.
 */
package com.tellalia.jijieandroid.view

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.appcompat.widget.AppCompatEditText

class PwdEditText : AppCompatEditText {

    private var inputConnection: TInputConnection? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // Starts with a null target; onCreateInputConnection supplies the real one.
        inputConnection = TInputConnection(null, true)
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        // The same wrapper is returned every time; only its target changes, to the newly created
        // base connection.
        inputConnection?.setTarget(super.onCreateInputConnection(outAttrs))
        return inputConnection
    }

    fun setBackSpaceListener(backSpaceListener: TInputConnection.BackspaceListener?) {
        inputConnection?.setBackspaceListener(backSpaceListener)
    }
}
