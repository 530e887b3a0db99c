/*
 * Global layout callback that decides whether the soft keyboard is open from how much of the web
 * view's root lies below the visible window frame. On opening it notifies the listener, pads the
 * bottom of the root and scrolls the focused element to the center; on closing it notifies the
 * listener and restores defaultBottomPadding. isKeyboardOpen on the web view and the shared
 * keyboardDiff carry state between calls.
 */
package app.webview;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import com.appmysite.baselibrary.webview.AMSWebView;

import config.BaseConfig;

import kotlin.jvm.internal.Ref;

import logging.Logger;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AMSWebView webView;
    public final Ref.IntRef keyboardDiff;

    public KeyboardLayoutListener(final AMSWebView webView, final Ref.IntRef keyboardDiff) {
        this.webView = webView;
        this.keyboardDiff = keyboardDiff;
    }

    @Override
    public final void onGlobalLayout() {
        try {
            Rect rect = new Rect();
            webView.layoutRoot.getWindowVisibleDisplayFrame(rect);
            int height = webView.layoutRoot.getHeight();
            // For example, a 2000 px root whose visible frame ends at 1900 hides 100 px, which is
            // under the 300 px threshold.
            int hiddenHeight = height - rect.bottom;
            double hidden = hiddenHeight;
            // More than 15% of the view covered counts as an open keyboard
            double threshold = height * 0.15;
            if (!(hidden > threshold) && !webView.isKeyboardOpen) {
                // Baseline is taken only while closed and under the threshold, so keyboardDiff.element
                // holds the hidden part that is not keyboard, such as the 100 above.
                keyboardDiff.element = hiddenHeight;
            }
            if (hidden > threshold) {
                // Acts only on the change from closed to open and only when innerWebView exists,
                // so further layouts while open do nothing.
                if (webView.innerWebView != null && !webView.isKeyboardOpen) {
                    WebViewListener listener = webView.webViewListener;
                    if (listener != null) {
                        listener.onKeyboardOpened();
                    }
                    webView.isKeyboardOpen = true;
                    // With a baseline of 100 and a visible bottom of 1100, hiddenHeight is 900 and
                    // the padding is 800 minus bottomInset.
                    int bottomPadding = hiddenHeight - keyboardDiff.element - BaseConfig.bottomInset;
                    Logger.log("KeyBoardOpenedWebView",
                            height + "-" + webView.layoutRoot.getRootView().getHeight() + "- " + webView.defaultBottomPadding);
                    webView.layoutRoot.setPadding(0, 0, 0, bottomPadding);
                    webView.layoutRoot.setFitsSystemWindows(true);
                    WebView content = webView.innerWebView;
                    if (content != null) {
                        content.evaluateJavascript("if (document.activeElement) { document.activeElement.scrollIntoView({behavior: \"smooth\", block: \"center\", inline: \"nearest\"}); }",
                                null);
                    }
                }
            } else if (webView.isKeyboardOpen) {
                WebViewListener listener = webView.webViewListener;
                if (listener != null) {
                    listener.onKeyboardClosed();
                }
                webView.isKeyboardOpen = false;
                webView.layoutRoot.setPadding(0, 0, 0, webView.defaultBottomPadding);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
