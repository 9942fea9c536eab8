/*
 * Detects the soft keyboard by watching layout passes of the activity's content view, and clears
 * EditText focus across the view tree when the keyboard closes. Registration attaches a global
 * layout listener that keeps the last state in a captured variable, so callbacks fire only when
 * the state flips. The other helpers hide the keyboard for a given view or return a threshold that
 * depends on the Android version.
 */
package com.tellalia.core.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * 键盘和焦点管理工具类
 */
object KeyboardFocusUtils {
    
    /**
     * 键盘状态监听器
     */
    interface OnKeyboardStateChangeListener {
        fun onKeyboardShown()
        fun onKeyboardHidden()
    }

    /**
     * 注册键盘状态监听器
     */
    fun registerKeyboardListener(
        activity: Activity,
        listener: OnKeyboardStateChangeListener? = null
    ) {
        val rootView = activity.findViewById<View>(android.R.id.content)
        // Starts as hidden, so a first layout pass with no keyboard triggers nothing.
        var lastKeyboardState = false

        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = rootView.rootView.height
            // The keyboard height is the gap between the root height and the bottom of the visible
            // frame. For example, a 2000 px root with a visible bottom at 1200 gives 800 px, which
            // is above the 500 px cutoff.
            val keyboardHeight = screenHeight - rect.bottom

            // 可见区域被遮挡超过 25% 时视为键盘弹出
            val isKeyboardVisible = keyboardHeight > screenHeight * 0.25

            if (isKeyboardVisible != lastKeyboardState) {
                lastKeyboardState = isKeyboardVisible
                if (isKeyboardVisible) {
                    // 键盘显示
                    listener?.onKeyboardShown()
                } else {
                    // 键盘隐藏
                    listener?.onKeyboardHidden()
                    
                    // 键盘隐藏时，清除所有EditText的焦点
                    clearAllEditTextFocus(activity)
                }
            }
        }
    }

    /**
     * 清除Activity中所有EditText的焦点
     */
    fun clearAllEditTextFocus(activity: Activity) {
        val rootView = activity.findViewById<ViewGroup>(android.R.id.content)
        clearEditTextFocusRecursive(rootView)
    }

    /**
     * 递归清除EditText焦点
     */
    private fun clearEditTextFocusRecursive(viewGroup: ViewGroup) {
        // Walks depth-first: a focused EditText is cleared, and nested groups are visited too, so
        // fields inside containers are reached.
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            
            if (child is EditText && child.hasFocus()) {
                child.clearFocus()
            }
            
            if (child is ViewGroup) {
                clearEditTextFocusRecursive(child)
            }
        }
    }

    /**
     * 隐藏键盘并清除焦点（通用方法）
     */
    fun hideKeyboardAndClearFocus(activity: Activity, view: View) {
        // 清除焦点
        view.clearFocus()

        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        
        // 隐藏键盘
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * 获取键盘检测阈值（根据系统版本调整）
     */
    fun getKeyboardDetectionThreshold(activity: Activity): Float {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+
            0.18f
        } else {
            // Android 10及以下使用默认值
            0.25f
        }
    }
}
