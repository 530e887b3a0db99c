/*
 * Dialog button handler for an HTTP authentication prompt. It reads the typed username and
 * password, stores them in the WebView under this host and realm, and lets the pending request
 * proceed with them.
 */
package app.webview;

import android.content.DialogInterface;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.widget.EditText;

public final class AuthConfirmListener implements DialogInterface.OnClickListener {
    public final WebView webView;
    public final String host;
    public final String realm;
    public final EditText usernameField;
    public final EditText passwordField;
    public final HttpAuthHandler authHandler;

    public AuthConfirmListener(WebView webView, String host, String realm, EditText usernameField, EditText passwordField, HttpAuthHandler authHandler) {
        this.webView = webView;
        this.host = host;
        this.realm = realm;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
        this.authHandler = authHandler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The credentials are stored before proceed is called; both fields are read again for each
        // call, so each call gets the current text.
        this.webView.setHttpAuthUsernamePassword(this.host, this.realm,
                this.usernameField.getText().toString(), this.passwordField.getText().toString());
        this.authHandler.proceed(this.usernameField.getText().toString(), this.passwordField.getText().toString());
    }
}
