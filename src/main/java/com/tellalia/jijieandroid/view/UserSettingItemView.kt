/*
 * Builds one settings row from the item_user_setting_layout layout: a title, an optional
 * right-hand icon and text, and a bottom divider. The init block reads the UserSettingItemView XML
 * attributes once to set the starting state. The setters then change the same child views at
 * runtime. Taps on the whole row pass through a shared throttle before calling the block stored by
 * setOnItemClickListener.
 */
package com.tellalia.jijieandroid.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.R
import java.util.concurrent.TimeUnit

class UserSettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvTitle: TextView
    private val ivRightIcon: ImageView
    private val tvRightText: TextView
    private val viewDivider: View
    /**
     * Stays null until setOnItemClickListener is called, so earlier taps reach the listener but do
     * nothing.
     */
    private var itemClickBlock : (() -> Unit)? = null

    init {
        //初始化布局
        LayoutInflater.from(context).inflate(R.layout.item_user_setting_layout, this, true)
        
        //绑定控件
        tvTitle = findViewById(R.id.tvTitle)
        ivRightIcon = findViewById(R.id.ivRightIcon)
        tvRightText = findViewById(R.id.tvRightText)
        viewDivider = findViewById(R.id.viewDivider)

        //初始化属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserSettingItemView)
        val labelText = typedArray.getString(R.styleable.UserSettingItemView_labelText)
        val labelTextStyle = typedArray.getString(R.styleable.UserSettingItemView_labelTextStyle)
        // When the attribute is unset, the gray arrow drawable is used, so the icon is usually
        // hidden only by showRightIcon being false.
        val iconResId = typedArray.getResourceId(R.styleable.UserSettingItemView_iconResId, R.drawable.icon_more_arrow_gray)
        val rightText = typedArray.getString(R.styleable.UserSettingItemView_rightText)
        val showSingleDivider = typedArray.getBoolean(R.styleable.UserSettingItemView_showSingleDivider, true)
        val showRightIcon = typedArray.getBoolean(R.styleable.UserSettingItemView_showRightIcon, true)

        //title的文本设置
        labelText?.let {
            tvTitle.text = it
        }
        //icon的显示和图标的设置
        if (iconResId != -1 && showRightIcon) {
            ivRightIcon.setImageResource(iconResId)
            ivRightIcon.visibility = View.VISIBLE
        } else {
            ivRightIcon.visibility = View.GONE
        }
        //title的字体样式的设置
        labelTextStyle?.let {
            // Only the exact string "bold" gives bold; any other value, such as "italic", falls
            // back to NORMAL.
            val style = when (it) {
                "bold" -> Typeface.BOLD
                else -> Typeface.NORMAL
            }
            tvTitle.setTypeface(null, style)
        }
        //rightText的文本设置和显示
        rightText?.let {
            tvRightText.text = it
            tvRightText.visibility = View.VISIBLE
        } ?: run {
            tvRightText.visibility = View.GONE
        }
        //底部分割线的展示
        viewDivider.visibility = if (showSingleDivider) View.VISIBLE else View.GONE

        //设置完毕释放
        typedArray.recycle()

        //布局内部消化自身的点击事件
        val throttle = UUThrottle(500, TimeUnit.MILLISECONDS)

        // The listener is set on the row itself; a later external setOnClickListener call would
        // replace it and skip both the throttle and the block.
        setOnClickListener {
            // A click that the 500 ms throttle reports as skippable is dropped before the block
            // runs.
            if (throttle.needSkip()) return@setOnClickListener
            itemClickBlock?.invoke()
        }
    }

    /**
     * 动态设置标题文本
     */
    fun setTitle(title: String) {
        tvTitle.text = title
    }

    /**
     * 动态设置右侧图标
     */
    fun setIcon(iconResId: Int) {
        // Unlike the init code, this ignores the showRightIcon setting, so any id other than -1
        // shows the icon again.
        if (iconResId != -1) {
            ivRightIcon.setImageResource(iconResId)
            ivRightIcon.visibility = View.VISIBLE
        } else {
            ivRightIcon.visibility = View.GONE
        }
    }

    /**
     * 显示或隐藏右侧图标
     */
    fun setShowRightIcon(show: Boolean) {
        // Only toggles visibility; the image set earlier stays in place.
        ivRightIcon.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * 设置右侧文本
     */
    fun setRightText(text: String?) {
        // Passing null hides the view but keeps its old text, so showing it again without new text
        // shows stale content.
        if (text != null) {
            tvRightText.text = text
            tvRightText.visibility = View.VISIBLE
        } else {
            tvRightText.visibility = View.GONE
        }
    }

    /**
     * 显示或隐藏底部分割线
     */
    fun setShowSingleDivider(show: Boolean) {
        viewDivider.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * 设置 Item 的点击监听器
     */
    fun setOnItemClickListener(block: () -> Unit) {
        // Replaces any earlier block, so the row holds only one handler.
        itemClickBlock = block
    }
}
