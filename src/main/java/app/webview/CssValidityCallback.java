package app.webview;

import android.webkit.ValueCallback;

import rg.l_2;

import util.LogHelper;

public final class CssValidityCallback implements ValueCallback<String> {
  public CssValidityCallback() {
  }

  @Override
  public void onReceiveValue(String value) {
    // Only the exact result "true" counts as valid; any other result logs the invalid message.
    if (!l_2.a(value, "true")) {
      LogHelper.log("Base Library", "CSS is invalid or there was an error accessing CSS rules.");
    } else {
      LogHelper.log("Base Library", "CSS is valid.");
    }
  }
}
