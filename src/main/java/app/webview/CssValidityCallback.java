/*
 * Logs whether a JavaScript check reported the CSS as valid; only the exact string "true" counts
 * as valid, while null or any other text logs the invalid message.
 */
package app.webview;

import android.webkit.ValueCallback;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

public final class CssValidityCallback implements ValueCallback<String> {
  public CssValidityCallback() {
  }

  @Override
  public void onReceiveValue(String value) {
    if (!Intrinsics.areEqual(value, "true")) {
      Logger.log("Base Library", "CSS is invalid or there was an error accessing CSS rules.");
    } else {
      Logger.log("Base Library", "CSS is valid.");
    }
  }
}
