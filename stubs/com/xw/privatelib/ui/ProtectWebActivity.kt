// Stand-in for com.xw.privatelib (the app maker's own library, served by no registry).
package com.xw.privatelib.ui

import android.os.Bundle
import android.webkit.WebView

/**
 * Shows the page of the "load_url" extra, such as the privacy policy in the app's assets.
 */
class ProtectWebActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra("load_url")!!)
    }
}
