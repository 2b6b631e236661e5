/*
 * Boots the app under Robolectric and checks the React host it builds: dev support is off,
 * MainReactPackage is present and DebugPackage comes last. A second test sends DebugModule's
 * WebView debugging switch to a shadow that records what reaches WebView. It does so first with a
 * context that has no React instance, then with one backed by a stub instance, where the call
 * lands only once the main looper runs.
 */
package com.lorvelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;
import com.facebook.react.bridge.queue.ReactQueueConfigurationImpl;
import com.facebook.react.bridge.queue.ReactQueueConfigurationSpec;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;

import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MainApplicationTest {
  private List<ReactPackage> packages;

  @Before
  public void start() {
    // SoLoader is switched to test mode before the instance manager is requested below.
    SoLoader.setInTestMode();
    ReactInstanceManager manager =
        ((MainApplication) RuntimeEnvironment.getApplication())
            .getReactNativeHost()
            .getReactInstanceManager();
    assertFalse(manager.getDevSupportManager().getDevSupportEnabled());
    // Both tests read this list, and the second takes its DebugPackage from the last slot.
    packages = manager.getPackages();
  }

  @Test
  public void startsHostWithAutolinkedPackagesThenDebugPackage() {
    assertTrue(packages.stream().anyMatch(p -> p instanceof MainReactPackage));
    assertTrue(packages.get(packages.size() - 1) instanceof DebugPackage);
  }

  @Test
  @Config(shadows = RecordingWebView.class)
  public void debugModuleSetsWebViewDirectlyOrOnUiQueue() {
    ReactApplicationContext context =
        new ReactApplicationContext(RuntimeEnvironment.getApplication());
    // DebugPackage creates a single module, so index 0 is DebugModule.
    NativeModule module =
        ((DebugPackage) packages.get(packages.size() - 1)).createNativeModules(context).get(0);
    assertEquals("DebugModule", module.getName());
    DebugModule debug = (DebugModule) module;
    // With no instance attached, the true call leaves the shadow at null, while the false call
    // below reaches it at once.
    debug.setWebContentsDebuggingEnabled(true);
    assertEquals(null, RecordingWebView.enabled);
    debug.setWebContentsDebuggingEnabled(false);
    assertFalse(RecordingWebView.enabled);

    ReactQueueConfiguration queues =
        ReactQueueConfigurationImpl.create(ReactQueueConfigurationSpec.createDefault(), e -> {});
    // The proxy answers false for every boolean method, because a null there could not be unboxed.
    // It returns the queues for getReactQueueConfiguration and null for everything else.
    context.initializeWithInstance(
        (CatalystInstance)
            Proxy.newProxyInstance(
                getClass().getClassLoader(),
                new Class<?>[] {CatalystInstance.class},
                (proxy, method, args) ->
                    method.getReturnType() == boolean.class
                        ? false
                        : method.getName().equals("getReactQueueConfiguration") ? queues : null));
    // The field is cleared because the earlier call already stored false, which would hide whether
    // this call reaches WebView right away.
    RecordingWebView.enabled = null;
    debug.setWebContentsDebuggingEnabled(false);
    assertEquals(null, RecordingWebView.enabled);
    // Idling the main looper runs the task queued for the UI thread, and only then does false
    // arrive.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(RecordingWebView.enabled);
  }

  /** Records the value that reaches WebView, which Robolectric's own shadow drops. */
  @Implements(WebView.class)
  public static class RecordingWebView {
    /**
     * Null means no call has reached WebView since the field was last cleared.
     */
    static Boolean enabled;

    @Implementation
    protected static void setWebContentsDebuggingEnabled(boolean value) {
      enabled = value;
    }
  }
}
