/*
 * Title bar layout that inflates its own child views, fills in the title, title image, back icon
 * and first right icon from XML attributes, and wires the click handlers once at construction.
 * Handlers read the callback fields at click time, so the setters can be called any time after
 * creation. The back button finishes the host Activity before running its callback. The three
 * right icons report their index 0, 1 or 2 to one shared item callback, and each icon has its own
 * 500 ms throttle.
 */
package com.tellalia.jijieandroid.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.tellalia.core.utils.UUThrottle
import com.tellalia.core.utils.loadImg
import com.tellalia.core.utils.show
import com.tellalia.jijieandroid.R

import java.util.concurrent.TimeUnit

class TitleView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private lateinit var ibBack: ImageButton
    private lateinit var rightIcon: ImageButton
    private lateinit var rightIcon2: ImageButton
    private lateinit var rightIcon3: ImageButton
    private lateinit var tvTitle: TextView
    private lateinit var titleIconBg: View
    private lateinit var titleIcon: ImageButton

    private var backClickBlock: (() -> Unit)? = null
    private var rightClickBlock: (() -> Unit)? = null
    private var rightItemIconClick: ((Int) -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        // Attaching to this makes the layout's children descendants of the bar, so the
        // findViewById calls below resolve.
        inflater.inflate(R.layout.item_nav_title_bar_layout, this, true)

        ibBack = findViewById(R.id.ibBack)
        rightIcon = findViewById(R.id.rightIcon)
        rightIcon2 = findViewById(R.id.rightIcon2)
        rightIcon3 = findViewById(R.id.rightIcon3)
        tvTitle = findViewById(R.id.tvTitle)
        titleIcon = findViewById(R.id.title_img)
        titleIconBg = findViewById(R.id.title_img_container)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)

        val title = typedArray?.getString(R.styleable.TitleBar_titleText)
        val imgUrl = typedArray?.getString(R.styleable.TitleBar_titleImg)

        // -1 marks an unset attribute, so the checks below can tell whether XML gave an icon.
        val backIconResId = typedArray?.getResourceId(R.styleable.TitleBar_backIcon, -1)
        val rightIconResId = typedArray?.getResourceId(R.styleable.TitleBar_rightIcon, -1)


        // 设置标题文本和图标
        title?.let {
            tvTitle.text = it
        }

        // A title image URL also reveals the image container.
        imgUrl?.let {
            it.loadImg(titleIcon)
            titleIconBg.show()
        }

        if (backIconResId == null || backIconResId != -1) {
            ibBack.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    backIconResId!!
                )
            )
        }

        // The first right icon is shown only when XML sets one.
        if (rightIconResId == null || rightIconResId != -1) {
            rightIcon.show()
            rightIcon.setImageDrawable(ContextCompat.getDrawable(context, rightIconResId!!))
        }

        typedArray?.recycle()//必须调用
        // Casting the context to Activity means the bar must be inflated with an Activity context.
        ibBack.setOnClickListener { view ->
            (view.context as Activity).finish()
            backClickBlock?.invoke()
        }

        val rightIconThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        rightIcon.setOnClickListener { view ->
            if (rightIconThrottle.needSkip()) {
                return@setOnClickListener
            }
            // Only the first right icon also fires rightClickBlock, before the item callback with
            // index 0.
            rightClickBlock?.invoke()
            rightItemIconClick?.invoke(0)
        }

        val rightIcon2Throttle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        rightIcon2.setOnClickListener { view ->
            if (rightIcon2Throttle.needSkip()) {
                return@setOnClickListener
            }
            rightItemIconClick?.invoke(1)
        }

        val rightIcon3Throttle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        rightIcon3.setOnClickListener { view ->
            if (rightIcon3Throttle.needSkip()) {
                return@setOnClickListener
            }
            rightItemIconClick?.invoke(2)
        }
    }

    /**
     * Null arguments leave that icon as it was; nothing here hides an icon.
     */
    fun setRightIcon(icon1: Int? = null, icon2: Int? = null, icon3: Int? = null) {
        icon1?.let {
            rightIcon.show()
            rightIcon.setImageResource(it)
        }

        icon2?.let {
            rightIcon2.show()
            rightIcon2.setImageResource(it)
        }

        icon3?.let {
            rightIcon3.show()
            rightIcon3.setImageResource(it)
        }
    }

    fun setTitle(title: String) {
        tvTitle.show()
        tvTitle.text = title
    }

    fun setTitleImg(imgUrl: String) {
        titleIconBg.show()
        imgUrl.loadImg(titleIcon)
    }

    /**
     * Each setter replaces any earlier callback, and passing null removes it.
     */
    fun setOnBackClickListener(backClickBlock: (() -> Unit)? = null) {
        this.backClickBlock = backClickBlock
    }

    fun setOnRightClickListener(rightClickBlock: (() -> Unit)? = null) {
        this.rightClickBlock = rightClickBlock
    }

    fun setOnRightItemClickListener(rightItemIconClick: ((Int) -> Unit)? = null) {
        this.rightItemIconClick = rightItemIconClick
    }
}
