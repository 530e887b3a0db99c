/*
 * Callback run with the Boolean result of a WebView cookie step, which writes more cookies for one
 * domain into CookieManager and then flushes and syncs them. It sets cookieString first, then
 * extraCookie when the web view's extraCookie is non-empty, then each piece of cookies. The
 * received value is ignored.
 */
package app.webview;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;

import com.appmysite.baselibrary.webview.AMSWebView;

import java.util.List;

import kotlin.text.StringsKt;

public final class CookieSyncCallback implements ValueCallback<Boolean> {
    public final String cookies;
    public final CookieManager cookieManager;
    public final String urlDomain;
    public final String cookieString;
    public final AMSWebView webView;
    public final String extraCookie;

    public CookieSyncCallback(final String cookies, final CookieManager cookieManager, final String urlDomain, final String cookieString, final AMSWebView webView, final String extraCookie) {
        this.cookies = cookies;
        this.cookieManager = cookieManager;
        this.urlDomain = urlDomain;
        this.cookieString = cookieString;
        this.webView = webView;
        this.extraCookie = extraCookie;
    }

    @Override
    public final void onReceiveValue(final Boolean value) {
        // Pieces of cookies split on ';' are each set on their own, one cookie per
        // setCookie call.
        List<String> pieces = StringsKt.split(this.cookies, new String[]{";"}, false, 0);
        // For example, cookies "a=1; b=2" gives the pieces "a=1" and " b=2", untrimmed, so after
        // cookieString the domain gets two more setCookie calls.
        this.cookieManager.setCookie(this.urlDomain, this.cookieString);
        // extraCookie is set only when the web view's extraCookie is non-empty.
        if (this.webView.extraCookie.length() > 0) {
            this.cookieManager.setCookie(this.urlDomain, this.extraCookie);
        }
        for (String cookie : pieces) {
            this.cookieManager.setCookie(this.urlDomain, cookie);
        }
        // flush writes the cookie store to disk; the CookieSyncManager sync follows it.
        this.cookieManager.flush();
        CookieSyncManager.getInstance().sync();
    }
}
