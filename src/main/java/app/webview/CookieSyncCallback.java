package app.webview;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;

import com.appmysite.baselibrary.webview.AMSWebView;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * The Boolean result is ignored; the callback only writes the cookies for urlDomain.
 */
public final class CookieSyncCallback implements ValueCallback<Boolean> {
    public final String cookieString1;
    public final CookieManager cookieManager;
    public final String urlDomain;
    public final String cookieString;
    public final AMSWebView webView;
    public final String cookieString2;

    public CookieSyncCallback(final String cookieString1, final CookieManager cookieManager, final String urlDomain, final String cookieString, final AMSWebView webView, final String cookieString2) {
        this.cookieString1 = cookieString1;
        this.cookieManager = cookieManager;
        this.urlDomain = urlDomain;
        this.cookieString = cookieString;
        this.webView = webView;
        this.cookieString2 = cookieString2;
    }

    @Override
    public final void onReceiveValue(final Boolean value) {
        // Pieces of cookieString1 split on ';' are each set on their own, one cookie per
        // setCookie call.
        List cookies = StringsKt.split(this.cookieString1, new String[]{";"}, false, 0);
        this.cookieManager.setCookie(this.urlDomain, this.cookieString);
        // cookieString2 is set only when the web view's extraCookie is non-empty.
        if (this.webView.extraCookie.length() > 0) {
            this.cookieManager.setCookie(this.urlDomain, this.cookieString2);
        }
        for (String cookie : (List<String>) cookies) {
            this.cookieManager.setCookie(this.urlDomain, cookie);
        }
        // Cookies are persisted with flush and then synced the legacy way as well.
        this.cookieManager.flush();
        CookieSyncManager.getInstance().sync();
    }
}
