/*
 * Builds a row of etNumber boxes from the view's styled attributes and mirrors the embedded edit
 * text into them. The edit text is capped at etNumber characters. After every change, updateBoxes
 * redraws all boxes, and the watcher compares the new length with the last one to report a
 * deletion or a complete code.
 */
package com.tellalia.jijieandroid.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.databinding.ItemIdentifyingCodeLayoutBinding

/**
 * 验证码输入框：etNumber 个格子显示输入框 editText 中的内容，
 * 输满 etNumber 位时回调 inputComplete，删除时回调 deleteContent。
 */
class VerificationCodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Attached to this view as it is inflated, so binding.containerEt and binding.et are already
     * children.
     */
    private val binding = ItemIdentifyingCodeLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 实际接收输入的输入框
     */
    val editText: PwdEditText = binding.et

    /**
     * 格子数，也是验证码位数
     */
    var etNumber = 4
        private set

    /**
     * 已输入的内容
     */
    val inputContent: String
        get() = editText.text?.toString() ?: ""

    private var inputCompleteListener: InputCompleteListener? = null

    private val textViews = mutableListOf<TextView>()

    private var bgFocus: Drawable? = null

    private var bgNormal: Drawable? = null

    private var pwd = false

    init {
        val density = resources.displayMetrics.density
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeView)
        // Read once here. The boxes and the length filter below are sized from it, and the private
        // setter leaves no way to change it afterwards.
        etNumber = typedArray.getInteger(R.styleable.VerificationCodeView_icv_et_number, 4)
        // Defaults to 42 dp squares; at density 2.0 that is 84 px per box.
        val etWidth = typedArray.getDimensionPixelSize(R.styleable.VerificationCodeView_icv_et_width, (42 * density).toInt())
        val etHeight = typedArray.getDimensionPixelSize(R.styleable.VerificationCodeView_icv_et_height, (42 * density).toInt())
        // getDimension returns pixels, which is why the boxes later set their size with
        // COMPLEX_UNIT_PX. The default is 18 sp.
        val textSize = typedArray.getDimension(
            R.styleable.VerificationCodeView_icv_et_text_size,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, resources.displayMetrics)
        )
        val textColor = typedArray.getColor(R.styleable.VerificationCodeView_icv_et_text_color, Color.BLACK)
        bgFocus = typedArray.getDrawable(R.styleable.VerificationCodeView_icv_et_bg_focus)
            ?: ContextCompat.getDrawable(context, R.drawable.shape_icv_et_bg_focus)
        bgNormal = typedArray.getDrawable(R.styleable.VerificationCodeView_icv_et_bg_normal)
            ?: ContextCompat.getDrawable(context, R.drawable.shape_icv_et_bg_normal)
        val divider = typedArray.getDrawable(R.styleable.VerificationCodeView_icv_et_divider_drawable)
            ?: ContextCompat.getDrawable(context, R.drawable.shape_divider_identifying)
        pwd = typedArray.getBoolean(R.styleable.VerificationCodeView_icv_et_pwd, false)
        // Recycled once every attribute has been read; the array is not touched after this.
        typedArray.recycle()

        binding.containerEt.dividerDrawable = divider
        // Dividers appear only between boxes, not before the first or after the last.
        binding.containerEt.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        for (i in 0 until etNumber) {
            val tv = TextView(context)
            tv.gravity = Gravity.CENTER
            tv.setTextColor(textColor)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            binding.containerEt.addView(tv, LinearLayout.LayoutParams(etWidth, etHeight))
            textViews.add(tv)
        }

        // The edit text (transparent, over the boxes) only takes the input; the boxes show it.
        editText.filters = arrayOf(InputFilter.LengthFilter(etNumber))
        editText.addTextChangedListener(object : TextWatcher {
            // Length after the previous change. It starts at 0 to match the empty field.
            private var lastLength = 0

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                updateBoxes()
                // With etNumber 4, typing the fourth digit goes from 3 to 4 and calls
                // inputComplete. Deleting one goes from 4 to 3 and calls deleteContent. A change
                // that keeps four characters, such as replacing a selection, calls inputComplete
                // again.
                if (length < lastLength) {
                    inputCompleteListener?.deleteContent()
                } else if (length >= etNumber) {
                    inputCompleteListener?.inputComplete()
                }
                // Updated after the checks, so the next change is compared with this one.
                lastLength = length
            }
        })
        // Draws the empty state once, so the first box has the focus background before any input.
        updateBoxes()
    }

    private fun updateBoxes() {
        val content = inputContent
        // Boxes show each character, or a dot when pwd is set. Boxes past the input's end are
        // blank.
        textViews.forEachIndexed { index, tv ->
            tv.text = if (index < content.length) (if (pwd) "●" else content[index].toString()) else ""
            // The focus box is the next one to fill, capped at the last. With 4 boxes, 2
            // characters put focus on box 2 (counting from 0), and 4 characters keep it on box 3.
            // Each box gets its own copy from constantState; without one, the shared drawable is
            // used as is.
            tv.background = if (index == minOf(content.length, etNumber - 1)) bgFocus?.constantState?.newDrawable() ?: bgFocus
            else bgNormal?.constantState?.newDrawable() ?: bgNormal
        }
    }

    fun setInputCompleteListener(listener: InputCompleteListener) {
        inputCompleteListener = listener
    }

    /**
     * 输入框获得焦点并弹出键盘
     */
    fun showKeyBoard() {
        editText.requestFocus()
        // If the service is missing, focus is still requested but no keyboard is asked for.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    interface InputCompleteListener {
        /**
         * 输入位数达到 etNumber
         */
        fun inputComplete()

        /**
         * 删除内容
         */
        fun deleteContent()
    }
}
