package com.tellalia.jijieandroid.web

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.tellalia.core.utils.AppConfig
import com.tellalia.core.utils.JumpUtils
import com.tellalia.core.utils.printI
import com.blankj.utilcode.util.StringUtils
import org.json.JSONObject
import kotlin.text.startsWith

class WebHelper {

    private val tag = "WebHelper"

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebSetting(webView: WebView) {

        webView.settings.apply {
            // 不支持变焦
            setSupportZoom(false)
            // 允许内容访问
            setAllowContentAccess(true)
            // 支持 JS
            javaScriptEnabled = true
        }

        webView.webViewClient = object : WebViewClient() {
            // Origin of the first page that finishes loading in this client. It is set once and
            // never reset, and later pages get the token only when their origin equals it.
            private var trustedOrigin: String? = null

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)

                // 仅向首个加载页面的同源页面注入token，且须为应用自己的H5页面
                val origin = url?.let { originOf(it) } ?: return
                if (trustedOrigin == null) trustedOrigin = origin
                if (origin != trustedOrigin || !isAppH5(url)) return

                // JSONObject.quote turns the value into a quoted JS string literal, so quotes or
                // backslashes in the token stay inside the assigned string.
                val tokenJsonString = AppConfig.token.let {
                    JSONObject.quote("Bearer $it")
                }

                val js = """
    window.LUCKY_AUTH_TOKEN = $tokenJsonString;
"""

                webView.evaluateJavascript(js) { value ->
                    printI(tag, "evaluateJavascript 执行脚本加载token result->$value")
                }

            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url.toString()
                return handleCustomScheme(url)
            }
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Older callback path; a null url lets the WebView load as usual.
                return url?.let { handleCustomScheme(it) } ?: false
            }

            private fun originOf(url: String): String? {
                val uri = Uri.parse(url)
                val scheme = uri.scheme?.lowercase() ?: return null
                val host = uri.host?.lowercase() ?: return null
                // Scheme and host are lowercased so case alone never splits an origin; a url
                // without a scheme or host gives null, and onPageFinished then skips it.
                return "$scheme://$host:${uri.port}"
            }

            /**
             * 解析处理 jyapp:// 自定义scheme
             */
            private fun handleCustomScheme(url: String): Boolean {
                if (url.startsWith("jyapp://")) {
                    JumpUtils.jump(url)
                    return true
                }
                return false
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (!StringUtils.isEmpty(title) && !URLUtil.isDataUrl(title) || URLUtil.isHttpUrl(title) || URLUtil.isContentUrl(
                        title
                    )
                ) {
                    // Does nothing until callTitleBack has stored a block.
                    titleBlock?.invoke(title!!)
                }
            }

        }
    }

    private var titleBlock: ((String) -> Unit)? = null

    /**
     * 上报 当前页面title
     */
    fun callTitleBack(titleBlock: ((String) -> Unit)? = null) {
        // Replaces any earlier block; passing null stops title reports.
        this.titleBlock = titleBlock
    }
}
