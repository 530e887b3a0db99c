/*
 * Wraps an AMSBrowser in a SwipeRefreshLayout inside this frame and wires every callback in init.
 * A pull reloads the page. When a page finishes, the spinner stops and two scripts run: one reads
 * document.body.scrollHeight for JsHeightCallback, and one tests the stylesheets for
 * CssValidityCallback. An HTTP auth request opens a dialog with user and password fields, whose
 * buttons pass the handler to AuthConfirmListener or AuthCancelListener. Scroll changes and global
 * layouts go to ScrollChangeListener and KeyboardLayoutListener, both given this view.
 */
package com.appmysite.baselibrary.webview

import android.app.AlertDialog
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.webview.AuthCancelListener
import app.webview.AuthConfirmListener
import app.webview.CookieSyncCallback
import app.webview.CssValidityCallback
import app.webview.JsHeightCallback
import app.webview.KeyboardLayoutListener
import app.webview.ScrollChangeListener
import app.webview.WebViewListener
import kotlin.jvm.internal.Ref

/**
 * A web page under pull-to-refresh (only at the top of the page). It makes room for the soft keyboard,
 * reports the page height, checks the page's CSS, asks for HTTP auth credentials and syncs cookies.
 */
@Suppress("DEPRECATION")
class AMSWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    @JvmField
    val layoutRoot: View = this

    @JvmField
    var webViewListener: WebViewListener? = null

    @JvmField
    var isKeyboardOpen = false

    /**
     * Taken once from the padding at construction. Later padding changes do not update it.
     */
    @JvmField
    var defaultBottomPadding = paddingBottom

    /** Set for every cookie sync when not empty. */
    @JvmField
    var extraCookie = ""

    /**
     * Created before init runs, which relies on it with !! and places it inside the refresh
     * layout.
     */
    @JvmField
    var innerWebView: WebView? = AMSBrowser(context)

    @JvmField
    var swipeRefreshLayout: SwipeRefreshLayout? = SwipeRefreshLayout(context)

    init {
        val web = innerWebView!!
        web.settings.javaScriptEnabled = true
        web.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                // Clears the spinner that a pull starts, now that the reload has finished.
                swipeRefreshLayout?.isRefreshing = false
                view.evaluateJavascript("document.body.scrollHeight", JsHeightCallback(this@AMSWebView))
                // Reading cssRules throws for a stylesheet the page may not inspect, such as one
                // from another origin. The script returns false at the first throw and true once
                // every sheet was read; an empty sheet list gives true.
                view.evaluateJavascript(CSS_CHECK, CssValidityCallback())
            }

            override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
                val user = EditText(context)
                val password = EditText(context).apply {
                    // Masks the typed password.
                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                // The host name is the dialog title. The realm goes on to AuthConfirmListener with
                // both fields.
                AlertDialog.Builder(context).setTitle(host)
                    .setView(LinearLayout(context).apply {
                        orientation = LinearLayout.VERTICAL
                        addView(user)
                        addView(password)
                    })
                    .setPositiveButton(android.R.string.ok, AuthConfirmListener(view, host, realm, user, password, handler))
                    .setNegativeButton(android.R.string.cancel, AuthCancelListener(handler))
                    .show()
            }
        }
        swipeRefreshLayout!!.addView(web)
        // A pull reloads the current page, and onPageFinished turns the spinner off again.
        swipeRefreshLayout!!.setOnRefreshListener { web.reload() }
        addView(swipeRefreshLayout)
        web.viewTreeObserver.addOnScrollChangedListener(ScrollChangeListener(this))
        // A new IntRef, starting at 0, is handed to the listener along with this view.
        layoutRoot.viewTreeObserver.addOnGlobalLayoutListener(KeyboardLayoutListener(this, Ref.IntRef()))
    }

    /** Clears the stored cookies, then sets cookie, extraCookie and each of the ';'-separated cookies for url. */
    fun syncCookies(url: String, cookie: String, cookies: String) {
        CookieSyncManager.createInstance(context)
        val manager = CookieManager.getInstance()
        // removeAllCookies returns at once and calls CookieSyncCallback when removal ends, so the
        // new cookies are set there, after the old ones are gone. extraCookie is read now, so a
        // later change misses this sync.
        manager.removeAllCookies(CookieSyncCallback(cookies, manager, url, cookie, this, extraCookie))
    }

    private companion object {
        const val CSS_CHECK =
            "(function(){try{for(var s of document.styleSheets){s.cssRules}return true}catch(e){return false}})()"
    }
}
