package com.appmysite.baselibrary.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import app.webview.DeferredWebTask

class AMSBrowser @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    /** Sends postData to url as a POST once the view runs its queued tasks. */
    fun postPage(url: String, postData: String) {
        post(DeferredWebTask(this, url, postData, 0))
    }
}
