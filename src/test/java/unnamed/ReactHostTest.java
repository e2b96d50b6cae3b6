/*
 * Robolectric tests that drive MultiTaskRunnable with a case number and a target, then check what
 * that target or its surroundings hold afterwards. They cover four areas: eager TurboModule
 * creation inside a trace section, the dev-tool modules and back-press target, the activity start
 * that picks a BridgeDelegate or a plain HostDelegate, and guarded context recreation on a
 * HostDelegate. The bridgeless flag on Flags.provider is static state shared across tests, so the
 * one test that sets it restores it in a finally block.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;

import com.facebook.react.internal.turbomodule.core.TurboModuleManager;
import com.facebook.react.modules.debug.DevMenuModule;
import com.facebook.react.modules.debug.DevSettingsModule;
import com.facebook.react.modules.devloading.DevLoadingModule;
import com.facebook.react.runtime.ReactInstance;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class ReactHostTest {
    @Test
    public void eagerModulesAreCreatedInsideTraceSection() {
        List<String> created = new ArrayList<>();
        // The factory records each name with the innermost open trace section at the moment it is
        // called; the manager calls it through computeIfAbsent, so a name fetched twice would be
        // recorded only once.
        TurboModuleManager modules = new TurboModuleManager(List.of("Eager1", "Eager2"), name -> {
            created.add(name + " in " + ShadowTrace.getCurrentSections().peekLast());
            return new Object();
        });
        new MultiTaskRunnable(29, new ReactInstance(modules)).run();
        // Both eager names appear in list order, and each was created while the
        // initializeEagerTurboModules section was open.
        assertEquals(List.of("Eager1 in initializeEagerTurboModules", "Eager2 in initializeEagerTurboModules"),
                created);
        // No section is left open after the run, so the section begun for eager init must also
        // have been ended.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    }

    @Test
    public void devToolTypesReachTheirModule() {
        DevLoadingModule loading = new DevLoadingModule();
        DevMenuModule menu = new DevMenuModule();
        DevSettingsModule settings = new DevSettingsModule();
        int[] backPresses = new int[1];
        new MultiTaskRunnable(7, loading).run();
        new MultiTaskRunnable(8, menu).run();
        new MultiTaskRunnable(9, settings).run();
        // The lambda implements DeviceEventTarget's single abstract method; the assertion below
        // expects exactly one call from this one run.
        new MultiTaskRunnable(10, (DeviceEventTarget) () -> backPresses[0]++).run();
        // DevLoadingModule starts with its loading view shown, so false here proves the hide ran;
        // the menu and settings checks likewise each expect one effect per run.
        assertFalse(loading.loadingViewShown);
        assertTrue(menu.devMenuShown);
        assertEquals(1, settings.reloads);
        assertEquals(1, backPresses[0]);
    }

    @Test
    public void activityStartSetsHostDelegateAndLoadsApp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReactHostHandle reactHost = new ReactHostHandle();
        NativeHostHandle nativeHost = new NativeHostHandle();
        // A non-null app name with the bridgeless flag off is the case expected to yield a
        // BridgeDelegate.
        ActivityDelegate bridge = new ActivityDelegate(activity, "Main", reactHost, nativeHost);
        new MultiTaskRunnable(27, bridge).run();
        assertTrue(bridge.hostDelegate instanceof BridgeDelegate);
        assertSame(nativeHost, bridge.hostDelegate.nativeHost);
        assertEquals("Main", bridge.hostDelegate.appName);
        // The delegate's root view must be the first child of the activity's content frame, so the
        // start is expected to install it as the content view.
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(bridge.hostDelegate.rootView, content.getChildAt(0));

        ActivityDelegate bridgeless = new ActivityDelegate(activity, null, reactHost, nativeHost);
        bridgeless.wideColorGamutEnabled = true;
        // Flags.provider is static and seen by every later test, so the flag is cleared in finally
        // even if the run throws.
        Flags.provider.bridgelessArchitecture = true;
        try {
            new MultiTaskRunnable(27, bridgeless).run();
        } finally {
            Flags.provider.bridgelessArchitecture = false;
        }
        // An exact class check rules out any subclass of HostDelegate.
        assertEquals(HostDelegate.class, bridgeless.hostDelegate.getClass());
        assertSame(reactHost, bridgeless.hostDelegate.reactHost);
        assertNull(bridgeless.hostDelegate.appName);
        // Setting wideColorGamutEnabled before the run is expected to switch the window to the
        // wide color gamut mode.
        assertEquals(ActivityInfo.COLOR_MODE_WIDE_COLOR_GAMUT, activity.getWindow().getColorMode());
    }

    @Test
    public void contextIsRecreatedOnlyAfterInitialContext() {
        // With no native host set, the first run is expected to do nothing and not throw.
        HostDelegate host = new HostDelegate(null, null, null);
        new MultiTaskRunnable(28, host).run();
        NativeHostHandle nativeHost = new NativeHostHandle();
        InstanceManagerHandle manager = new InstanceManagerHandle();
        nativeHost.instanceManager = manager;
        host.nativeHost = nativeHost;
        // A native host that reports no instance is expected to be a no-op as well.
        new MultiTaskRunnable(28, host).run();
        nativeHost.hasInstance = true;
        // Once the host reports an instance, recreating before the manager's initial context
        // exists throws, with the message checked below.
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> new MultiTaskRunnable(28, host).run());
        assertEquals("recreateReactContextInBackground should only be called after the initial "
                + "createReactContextInBackground call.", e.getMessage());

        // After the initial context is marked created, one run recreates exactly once.
        manager.initialContextCreated = true;
        new MultiTaskRunnable(28, host).run();
        assertEquals(1, manager.recreations);
        // With the instance manager cleared the count stays at one, so a null manager is skipped
        // without throwing.
        nativeHost.instanceManager = null;
        new MultiTaskRunnable(28, host).run();
        assertEquals(1, manager.recreations);
    }
}
