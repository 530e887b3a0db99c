/*
 * Runnable with two jobs chosen by mode. Mode 0 posts a form body to a URL in an AMSBrowser; any
 * other value calls s on an ActivityLifecycleIntegration with payload and extra as k0_2. target,
 * payload and extra are cast for the chosen mode, so they must match it.
 */
package app.webview;

import android.util.Base64;
import android.webkit.WebView;

import com.appmysite.baselibrary.webview.AMSBrowser;

import io.sentry.android.core.ActivityLifecycleIntegration;
import io.sentry.k0_2;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class DeferredWebTask implements Runnable {
    public final int mode;
    public final Object target;
    public final Object payload;
    public final Object extra;

    public DeferredWebTask(Object target, Object payload, Object extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                {
                    WebView view = (AMSBrowser) this.target;
                    String url = (String) this.payload;
                    String postData = (String) this.extra;
                    Charset charset = Charsets.UTF_8;
                    // postData must be non-null or getBytes throws; the body is sent as bytes in
                    // the UTF-8 charset.
                    byte[] bytes = postData.getBytes(charset);
                    // postUrl loads url in the browser as a POST request with these bytes as its
                    // body.
                    view.postUrl(url, bytes);
                    byte[] encodedBytes = postData.getBytes(charset);
                    Base64.encodeToString(encodedBytes, Base64.DEFAULT);
                    return;
                }
            default:
                ((ActivityLifecycleIntegration) this.target).s((k0_2) this.payload, (k0_2) this.extra);
                return;
        }
    }
}
