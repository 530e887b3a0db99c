/*
 * Checks that AMSWebView pads its bottom while part of it lies below the screen, and tells its
 * WebViewListener when this starts and ends. The test lays the view out taller than the screen,
 * then dispatches a global layout so the view measures the hidden part: first small, then large,
 * then small again.
 */
package com.appmysite.baselibrary.webview

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.webview.WebViewListener
import config.BaseConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The web view makes room for the soft keyboard. */
@RunWith(RobolectricTestRunner::class)
class AMSWebViewTest {
    @Test
    fun keyboardOpenPadsTheBottomAndClosingRestoresIt() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val view = AMSWebView(context)
        val events = mutableListOf<String>()
        view.webViewListener = object : WebViewListener {
            override fun onContentHeightChanged() {}
            override fun onKeyboardOpened() { events += "opened" }
            override fun onKeyboardClosed() { events += "closed" }
        }
        // BaseConfig.bottomInset is shared state that the expected padding subtracts, so it is set
        // before the first layout.
        BaseConfig.bottomInset = 50
        val screen = context.resources.displayMetrics.heightPixels
        // The window frame ends at the screen's bottom: what lies below it is hidden.
        val hide = { hidden: Int -> view.layout(0, 0, 320, screen + hidden); view.viewTreeObserver.dispatchOnGlobalLayout() }
        hide(20)
        hide(400)
        // 400 px hidden, less the 20 px of the first layout and the 50 px inset, gives 330 px of
        // padding.
        assertEquals(400 - 20 - 50, view.paddingBottom)
        hide(20)
        assertEquals(0, view.paddingBottom)
        // Exactly one open and one close: the 20 px layouts before and after fire nothing beyond
        // the close.
        assertEquals(listOf("opened", "closed"), events)
    }
}
