/*
 * Dialog button handler that cancels the pending WebView HTTP authentication request held in its
 * HttpAuthHandler.
 */
package app.webview;

import android.content.DialogInterface;
import android.webkit.HttpAuthHandler;

public final class AuthCancelListener implements DialogInterface.OnClickListener {
    public final HttpAuthHandler authHandler;

    public AuthCancelListener(HttpAuthHandler httpAuthHandler) {
        this.authHandler = httpAuthHandler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.authHandler.cancel();
    }
}
