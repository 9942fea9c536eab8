/*
 * Shows a web page in a WebView. It reads the "url" extra and closes with a toast when that extra
 * is missing or empty; otherwise it loads the page, adding a bearer header when one applies.
 */
package com.tellalia.jijieandroid.web

import android.view.LayoutInflater
import android.webkit.WebView
import com.tellalia.core.base.BaseActivity
import com.tellalia.core.utils.AppConfig
import com.tellalia.jijieandroid.databinding.ActivityWebH5Binding
import com.blankj.utilcode.util.ToastUtils

class WebH5Activity : BaseActivity<ActivityWebH5Binding>() {

    override fun initView() {

        // webHelper is lazy, so this first use creates the helper and registers the title callback
        // before any page loads.
        webHelper.initWebSetting(binding.mWebView)

        intent.getStringExtra("url")?.let {

            if (it.isEmpty()) {
                finish()
                ToastUtils.showShort("加载地址不可为空")
                return
            }

            // The Authorization header is sent only when a token exists and isAppH5 accepts the
            // url; otherwise the empty map is used and loadUrl adds no headers.
            val header = emptyMap<String, String>().let { maps ->
                if (AppConfig.token.isNotEmpty() && isAppH5(it)) {
                    mapOf("Authorization" to ("Bearer ${AppConfig.token}"))
                } else {
                    maps
                }
            }

            binding.mWebView.loadUrl(it, header)

        } ?: let {
            finish()
            ToastUtils.showShort("加载地址不可为空")
        }

    }

    override fun inflaterBinding(layoutInflater: LayoutInflater) =
        ActivityWebH5Binding.inflate(layoutInflater)

    private val webHelper by lazy {
        WebHelper().apply {
            callTitleBack {
                // A non-null "title" extra always wins over the page's own title.
                binding.titleView.setTitle(intent.getStringExtra("title") ?: it)
            }
        }
    }
}
