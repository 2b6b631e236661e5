/*
 * Empty Flipper hook that MainApplication.onCreate calls at startup.
 */
package com.lorvelix;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;

public class ReactNativeFlipper {
  // No-op in this build
  public static void initializeFlipper(Context context, ReactInstanceManager reactInstanceManager) {}
}
