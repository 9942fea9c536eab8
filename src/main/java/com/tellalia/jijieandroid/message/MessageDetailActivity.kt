/*
 * Shows one message's title, time and content, read from string extras of the launching Intent.
 * getStringExtra returns null for a missing extra; each value goes through filterEmptyOrBlank,
 * whose block writes it into the views.
 */
package com.tellalia.jijieandroid.message

import android.view.LayoutInflater
import com.tellalia.core.base.BaseActivity
import com.tellalia.core.utils.filterEmptyOrBlank
import com.tellalia.jijieandroid.databinding.ActivityMessageInfoBinding

class MessageDetailActivity : BaseActivity<ActivityMessageInfoBinding>() {

    override fun initView() {
        val intent = intent
        // The title fills both the title bar and the body heading.
        intent.getStringExtra("title").filterEmptyOrBlank {
            binding.titleView.setTitle(it)
            binding.titleTv.text = it
        }
        intent.getStringExtra("time").filterEmptyOrBlank {
            binding.timeTv.text = it
        }
        intent.getStringExtra("content").filterEmptyOrBlank {
            binding.contentTv.text = it
        }
    }

    /**
     * BaseActivity gets its binding from this inflation.
     */
    override fun inflaterBinding(layoutInflater: LayoutInflater) =
        ActivityMessageInfoBinding.inflate(layoutInflater)
}
