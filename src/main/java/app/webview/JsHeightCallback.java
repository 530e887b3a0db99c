/*
 * Handles a page height returned from JavaScript: it logs the value with its pixel size and then
 * tells the web view's listener that the content height changed.
 */
package app.webview;

import android.webkit.ValueCallback;

import com.appmysite.baselibrary.webview.AMSWebView;

import logging.Logger;

public final class JsHeightCallback implements ValueCallback<String> {
    public final AMSWebView webView;

    public JsHeightCallback(final AMSWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onReceiveValue(final String value) {
        try {
            if (value != null && value.length() != 0) {
                // For example, "300" at density 2.5 logs 750; text that is not an integer makes
                // parseInt throw, the catch prints it, and the listener is not notified.
                String message = "Javascript height webview is ----- " + value + "--- "
                        + (int) (Integer.parseInt(value) * this.webView.getResources().getDisplayMetrics().density);
                Logger.log("Base Library", message);
                WebViewListener listener = this.webView.webViewListener;
                if (listener != null) {
                    listener.onContentHeightChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
