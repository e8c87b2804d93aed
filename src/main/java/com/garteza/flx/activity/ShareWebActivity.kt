/*
 * Shows the page named by the launching intent's "url" extra in a WebView, with a back button that
 * closes the screen. Web links load inside the view, and other schemes are turned into intents for
 * a matching installed app.
 */
package com.garteza.flx.activity

import android.content.Intent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.garteza.flx.FlxApplication
import com.garteza.flx.databinding.ActivityWebBinding

class ShareWebActivity : BaseActivity() {
    private val binding by lazy { ActivityWebBinding.inflate(layoutInflater) }
    /**
     * Read on first use in initView; if the extra is missing it is null and the WebView stays
     * blank.
     */
    private val targetUrl by lazy { intent.getStringExtra("url") }

    override fun getContentView(): View {
        return binding.root
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initView() {

        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val requestUrl = request?.url.toString()
                // The "http" prefix already matches "https" URLs, and returning super's result
                // lets the WebView load them itself.
                return if (requestUrl.startsWith("http") || requestUrl.startsWith("https")) {
                    super.shouldOverrideUrlLoading(view, request)
                } else {
                    // Non-web schemes are handed to an installed app that can open them
                    try {
                        // Adding BROWSABLE and clearing component and selector stop the page from
                        // naming a specific component, so only activities that accept browsable
                        // links can match.
                        val intent = Intent.parseUri(requestUrl, Intent.URI_INTENT_SCHEME).apply {
                            addCategory(Intent.CATEGORY_BROWSABLE)
                            component = null
                            selector = null
                        }
                        val resolves = FlxApplication.instance().packageManager.queryIntentActivities(intent, 0)
                        if (resolves.size > 0) {
                            startActivityIfNeeded(intent, -1)
                        }
                        // True tells the WebView not to load the URL, even when no app resolved
                        // it, so unhandled schemes are dropped quietly.
                        true
                    } catch (e : Exception) {
                        e.printStackTrace()
                        // A URI that cannot be parsed falls back to the WebView's own loading.
                        false
                    }
                }
            }

        }
        targetUrl?.let {
            binding.webView.loadUrl(it)
        }
    }

    override fun initData() {

    }
}
