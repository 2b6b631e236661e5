package com.facebook.react;

import com.facebook.react.shell.MainReactPackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Written in place of the file that autolinking generates from node_modules: this project links
 * no third-party native packages, so only React Native's own MainReactPackage is listed.
 */
public class PackageList {
  public PackageList(ReactNativeHost reactNativeHost) {}

  public List<ReactPackage> getPackages() {
    // Returns a new mutable ArrayList on each call, so callers may append to it.
    return new ArrayList<>(Arrays.<ReactPackage>asList(new MainReactPackage()));
  }
}
