package com.lorvelix;

import android.os.Build;
import android.webkit.WebView;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * Exposed to JavaScript as a native module, so scripts can switch WebView remote debugging on (in
 * debug builds only) or off at runtime.
 */
public class DebugModule extends ReactContextBaseJavaModule {
  public DebugModule(ReactApplicationContext context) {
    super(context);
  }

  @Override
  public String getName() {
    return "DebugModule";
  }

  @ReactMethod
  public void setWebContentsDebuggingEnabled(final boolean enabled) {
    // Below KitKat, or for a request to turn it on in a release build, the call is skipped.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (BuildConfig.DEBUG || !enabled)) {
      ReactApplicationContext reactContext = getReactApplicationContext();

      // WebView calls must run on the UI thread once the bridge is up
      if (reactContext != null && reactContext.hasActiveCatalystInstance()) {
        reactContext.runOnUiQueueThread(new Runnable() {
          @Override
          public void run() {
            WebView.setWebContentsDebuggingEnabled(enabled);
          }
        });
      } else {
        // Without an active bridge there is no UI queue to post to, so the flag is set directly on
        // the calling thread.
        WebView.setWebContentsDebuggingEnabled(enabled);
      }
    }
  }
}
