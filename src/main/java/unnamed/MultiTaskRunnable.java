/*
 * Bundles many small jobs into one Runnable class. The int type fixed at construction picks which
 * branch of run() executes against the single target object, and that branch casts the target to
 * the class it expects. Two convenience constructors fix the type: 24 runs a wrapped runnable at
 * background priority, and 18 sweeps a registry's timer managers. Type 0 steps spring animations
 * and any type without its own case initializes eager TurboModules, both through private helpers.
 * The other branches call one or a few methods on the target. A target of the wrong class for its
 * type fails with a ClassCastException when run.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.FontsContract;
import android.os.Trace;
import android.view.Choreographer;
import android.view.Window;

import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.queue.MessageQueueThreadImpl;
import com.facebook.react.common.futures.SimpleSettableFuture;
import com.facebook.react.fabric.FabricUIManager;
import com.facebook.react.fabric.FabricUIManagerBinding;
import com.facebook.react.internal.turbomodule.core.TurboModuleManager;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.modules.core.JavaTimerManager;
import com.facebook.react.modules.debug.DevMenuModule;
import com.facebook.react.modules.debug.DevSettingsModule;
import com.facebook.react.modules.devloading.DevLoadingModule;
import com.facebook.react.runtime.ReactInstance;
import com.facebook.react.views.view.WindowUtilKt;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;

import expo.modules.webview.DomWebView;

import io.github.expo.kolibri.Cleaner;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Runs one of several small tasks on its target, chosen by {@code type}.
 */
public final class MultiTaskRunnable implements Runnable {
    /**
     * Object acted on by run(); its runtime class must match what the selected branch casts it to.
     */
    public final Object target;
    /**
     * Values 0 to 28 have dedicated cases in run(); any other value falls to eager TurboModule
     * initialization.
     */
    public final int type;

    /**
     * The executor argument is not stored; only the runnable is kept, to be run by type 24.
     */
    public MultiTaskRunnable(BackgroundExecutor executor, Runnable runnable) {
        this.type = 24;
        this.target = runnable;
    }

    /**
     * General constructor; AppLifecycleTracker uses it with type 25 and itself as target.
     */
    public MultiTaskRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * The int argument is not used; the registry is swept by type 18.
     */
    public MultiTaskRunnable(TimerManagerRegistry registry, int ignored) {
        this.type = 18;
        this.target = registry;
    }

    // Advances every registered spring animation by one frame.
    private void doAnimationFrame() {
        // The target is an AnimationHandler whose handlerHolder holds the handler whose callbacks
        // are stepped.
        AnimationHandler holder = (AnimationHandler) this.target;
        AnimationHandler handler = (AnimationHandler) holder.handlerHolder.value;
        long frameTime = SystemClock.uptimeMillis();

        ArrayList animationCallbacks = handler.callbacks;
        // This second clock read is compared only against delayed start times; frameTime is what
        // each animation records as its last frame.
        long frameTimeMillis = SystemClock.uptimeMillis();
        // Iterates by index and skips null slots; finished animations leave nulls that are
        // compacted after the loop when callbacksDirty is set.
        for (int i = 0; i < animationCallbacks.size(); i++) {
            SpringAnimator animation = (SpringAnimator) animationCallbacks.get(i);
            if (animation == null) {
                continue;
            }

            SmallArrayMap mDelayedCallbackStartTime = handler.delayedStartTimes;
            Long startTime = (Long) mDelayedCallbackStartTime.get(animation);
            // A delayed animation is skipped while its start time is at or after now, e.g. start
            // 1000 at time 1000 is still skipped; once past, its entry is removed so later frames
            // stop checking it.
            if (startTime != null) {
                if (startTime >= frameTimeMillis) {
                    continue;
                }

                mDelayedCallbackStartTime.remove(animation);
            }

            long lastFrameTime = animation.lastFrameTime;
            // A zero lastFrameTime marks a first frame: it records the time and applies the
            // current value without stepping the spring.
            if (lastFrameTime == 0) {
                animation.lastFrameTime = frameTime;
                animation.setPropertyValue(animation.value);
            } else {
                animation.lastFrameTime = frameTime;
                float scale = SpringAnimator.getAnimationHandler().durationScale;
                // Elapsed time is divided by the duration scale, e.g. 16 ms at scale 0.5 becomes
                // 32 ms. A scale of 0 uses Integer.MAX_VALUE instead of dividing by zero.
                long elapsedTime = scale == 0 ? Integer.MAX_VALUE : (long) ((frameTime - lastFrameTime) / scale);
                boolean finished;
                // Skip-to-end first applies any pending final position, then snaps to the final
                // position with zero velocity and counts as finished.
                if (animation.skipToEndRequested) {
                    float f = animation.pendingFinalPosition;
                    // Float.MAX_VALUE marks "no pending final position".
                    if (f != Float.MAX_VALUE) {
                        SpringModel springForce = animation.spring;
                        springForce.finalPosition = f;
                        animation.pendingFinalPosition = Float.MAX_VALUE;
                    }
                    animation.value = (float) animation.spring.finalPosition;
                    animation.velocity = 0;
                    animation.skipToEndRequested = false;
                    finished = true;
                } else {
                    float pendingPosition = animation.pendingFinalPosition;
                    SpringModel springForce = animation.spring;
                    float startValue = animation.value;
                    float startVelocity = animation.velocity;
                    // With a pending target, the step is split in two halves: one toward the old
                    // target, then one toward the new target from the first half's state. The
                    // split uses integer division, so 33 ms gives two 16 ms steps.
                    if (pendingPosition != Float.MAX_VALUE) {
                        SpringState state = springForce.updateValues(startValue, startVelocity, elapsedTime / 2);
                        springForce = animation.spring;
                        springForce.finalPosition = animation.pendingFinalPosition;
                        animation.pendingFinalPosition = Float.MAX_VALUE;
                        state = springForce.updateValues(state.value, state.velocity, elapsedTime / 2);
                        animation.value = state.value;
                        animation.velocity = state.velocity;
                    } else {
                        SpringState state = springForce.updateValues(startValue, startVelocity, elapsedTime);
                        animation.value = state.value;
                        animation.velocity = state.velocity;
                    }
                    // Keeps the value within the finite float range before the rest test.
                    animation.value = Math.max(animation.value, -Float.MAX_VALUE);
                    animation.value = Math.min(animation.value, Float.MAX_VALUE);
                    float velocity = animation.velocity;
                    float position = animation.value;
                    SpringModel spring = animation.spring;
                    double velocityThreshold = spring.velocityThreshold;
                    // At rest only when speed is below velocityThreshold and distance to
                    // finalPosition is below valueThreshold; it then snaps exactly onto
                    // finalPosition.
                    if (Math.abs(velocity) < velocityThreshold) {
                        double valueThreshold = spring.valueThreshold;
                        if (Math.abs(position - (float) spring.finalPosition) < valueThreshold) {
                            animation.value = (float) animation.spring.finalPosition;
                            animation.velocity = 0;
                            finished = true;
                        } else {
                            finished = false;
                        }
                    } else {
                        finished = false;
                    }
                }

                // Clamped again so the skip-to-end result is also bounded before setPropertyValue.
                animation.value = Math.min(animation.value, Float.MAX_VALUE);
                animation.value = Math.max(animation.value, -Float.MAX_VALUE);
                animation.setPropertyValue(animation.value);
                // A finished animation stops running and drops its delayed-start entry. Its slot
                // in the callbacks of SpringAnimator.getAnimationHandler() is nulled and marked
                // dirty rather than removed, so indices stay stable during iteration.
                if (finished) {
                    animation.running = false;
                    AnimationHandler animationHandler = SpringAnimator.getAnimationHandler();
                    animationHandler.delayedStartTimes.remove(animation);
                    ArrayList list = animationHandler.callbacks;
                    int index = list.indexOf(animation);
                    if (index >= 0) {
                        list.set(index, null);
                        animationHandler.callbacksDirty = true;
                    }

                    // Resetting to zero makes a restarted animation treat its next frame as a
                    // first frame.
                    animation.lastFrameTime = 0;
                    ArrayList endListeners = animation.endListeners;
                    int listSize = endListeners.size();
                    for (int k = 0; k < listSize; k++) {
                        if (endListeners.get(k) != null) {
                            Failures.raise();
                            return;
                        }
                    }
                    listSize = endListeners.size();
                    // Walks backward so removing a null does not shift entries not yet visited.
                    for (int k = listSize - 1; k >= 0; --k) {
                        if (endListeners.get(k) == null) {
                            endListeners.remove(k);
                        }
                    }
                }
            }
        }

        // Compacts the null slots left by finished animations, walking backward for the same index
        // reason.
        if (handler.callbacksDirty) {
            for (int k = animationCallbacks.size() - 1; k >= 0; --k) {
                if (animationCallbacks.get(k) == null) {
                    animationCallbacks.remove(k);
                }
            }

            // With no animations left on API 33 or later, the duration-scale listener is
            // unregistered and its holder cleared.
            if (animationCallbacks.size() == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ValueHolder listenerHolder = handler.durationScaleListenerHolder;
                ValueAnimator.unregisterDurationScaleChangeListener(
                        (DurationScaleListener) listenerHolder.value);
                listenerHolder.value = null;
            }

            // Reset so the next frame only compacts if another animation finishes.
            handler.callbacksDirty = false;
        }

        // While any animation remains, a type-0 MultiFrameCallback wrapping the handler's
        // frameRunnable is posted to the handler's Choreographer.
        if (animationCallbacks.size() > 0) {
            ValueHolder choreographerHolder = handler.choreographerHolder;
            MultiTaskRunnable frameScheduler = handler.frameRunnable;
            ((Choreographer) choreographerHolder.value).postFrameCallback(
                    new MultiFrameCallback(0, frameScheduler));
        }
    }

    /**
     * Requests, inside one trace section, every module name the TurboModuleManager lists for eager
     * initialization, discarding each result.
     */
    private void initializeEagerTurboModules() {
        ReactInstance reactInstance = (ReactInstance) target;
        Trace.beginSection(TraceNames.sectionName("initializeEagerTurboModules"));
        TurboModuleManager turboModuleManager = reactInstance.b;
        for (String name : turboModuleManager.getEagerInitModuleNames()) {
            turboModuleManager.getModule(name);
        }

        Trace.endSection();
    }

    @Override
    public final void run() {
        // A return inside a case ends run() just as break would, since nothing follows the switch.
        switch (this.type) {
            case 0: {
                doAnimationFrame();
                break;
            }
            case 1: {
                ((CarouselLayoutManager)
                        target).m0();
                break;
            }
            case 2: {
                Cleaner.a((Cleaner) target);
                break;
            }
            case 3: {
                ((RefreshTarget) target).refresh(true);
                break;
            }
            case 4: {
                ((OptionsMenuHost) target).invalidateOptionsMenu();
                break;
            }
            case 5: {
                // The runnable is cleared only after it returns normally, so a second run does
                // nothing; if it throws, it stays pending.
                DeferredTask deferredTask = (DeferredTask) target;
                Runnable runnable = deferredTask.pendingRunnable;
                if (runnable != null) {
                    runnable.run();
                    deferredTask.pendingRunnable = null;
                }
                break;
            }
            case 6: {
                PendingUpdate.dispatch((PendingUpdate) target);
                break;
            }
            case 7: {
                DevLoadingModule.b((DevLoadingModule) target);
                break;
            }
            case 8: {
                DevMenuModule.a((DevMenuModule) target);
                break;
            }
            case 9: {
                DevSettingsModule.a((DevSettingsModule) target);
                break;
            }
            case 10: {
                DeviceEventManagerModule.a((DeviceEventTarget) target);
                break;
            }
            case 11: {
                DomWebView.a((DomWebView) target);
                break;
            }
            case 12: {
                ((ScheduledFlag)
                        target).scheduled = false;
                break;
            }
            case 13: {
                DropdownController materialDropDown = (DropdownController) target;
                // popupShowing still holds the previous value while updateDropdownShowing runs
                // with the new one.
                boolean showing = materialDropDown.autoCompleteView.isPopupShowing();
                materialDropDown.updateDropdownShowing(showing);
                materialDropDown.popupShowing = showing;
                break;
            }
            case 14: {
                UiStateModule uiStateModule = (UiStateModule) target;
                // Must be on the UI thread; assertOnUiThread fails otherwise, before the state is
                // marked dirty.
                UiThreadUtil.assertOnUiThread();
                uiStateModule.state.dirty = true;
                break;
            }
            case 15: {
                TimerFrameScheduler reactChoreographerDispatcher = (TimerFrameScheduler) target;
                // The flag limits this to one posted timer frame callback until it is reset
                // elsewhere. It is set even when no FrameChoreographer exists; that case is
                // reported through StateErrors.illegalState.
                if (reactChoreographerDispatcher.frameCallbackPosted) {
                    break;
                } else {
                    reactChoreographerDispatcher.frameCallbackPosted = true;
                    FrameChoreographer reactChoreographer = FrameChoreographer.instance;
                    if (reactChoreographer != null) {
                        reactChoreographer.postFrameCallback(CallbackType.TIMERS_EVENTS,
                                reactChoreographerDispatcher.timerManager.frameCallback);
                    } else {
                        StateErrors.illegalState("ReactChoreographer needs to be initialized.");
                    }
                    break;
                }
            }
            case 16: {
                // Reports each surface ID from the list FabricUIManager.i returns through
                // reportMount, in list order. Nothing is reported when the binding is null or
                // FabricUIManager.c returns true.
                MountReporter mountReporter = (MountReporter) target;
                FabricUIManager manager = (FabricUIManager) mountReporter.uiManager;
                FabricUIManager.k(manager, false);
                List<Integer> surfaceIds = FabricUIManager.i(manager);
                FabricUIManager.l(manager, new ArrayList<>());
                int index = 0;
                FabricUIManagerBinding binding = FabricUIManager.b(manager);
                if (binding != null) {
                    if (FabricUIManager.c(manager)) {
                        return;
                    }

                    while (index < surfaceIds.size()) {
                        binding.reportMount(surfaceIds.get(index));
                        ++index;
                    }
                }
                break;
            }
            case 17: {
                EmojiFontLoader loader = (EmojiFontLoader) target;
                // No registered load callback means nothing to deliver, so the fetch is skipped;
                // the check is made under the loader's lock.
                synchronized (loader.lock) {
                    if (loader.loadCallback == null) {
                        return;
                    }
                }
                // Any failure from fetching, building the typeface, mapping the file or reading
                // metadata lands in the catch and goes to onFailed. Both paths then call cleanUp.
                try {
                    final FontResult result = loader.fetchFont();
                    int resultCode = result.resultCode;
                    if (resultCode == FontsContract.Columns.RESULT_CODE_FONT_UNAVAILABLE) {
                        synchronized (loader.lock) {
                        }
                    }

                    // Any code other than OK, including font unavailable, becomes a
                    // RuntimeException and so an onFailed call.
                    if (resultCode != FontsContract.Columns.RESULT_CODE_OK) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }

                    EmojiMetadataRepository metadataRepo;
                    try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontRequestProvider fontProvider = loader.fontProvider;
                        Context context = loader.context;
                        fontProvider.getClass();
                        FontResult[] fonts = {result};
                        // Trace sections nest, so each beginSection is paired with an endSection
                        // in a finally to keep them balanced when a step throws.
                        Trace.beginSection(TraceNames.sectionName("TypefaceCompat.createFromFontInfo"));
                        Typeface typeface;
                        try {
                            typeface = TypefaceSupport.factory.createFromFontInfo(context, fonts, Typeface.NORMAL);
                        } finally {
                            Trace.endSection();
                        }

                        MappedByteBuffer mappedByteBuffer = FontFiles.mapFile(loader.context, result.uri);
                        // A mapped font file and a typeface are both required; missing either
                        // fails the load.
                        if (mappedByteBuffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }

                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            EmojiMetadata metadataList = MetadataReader.read(mappedByteBuffer);
                            metadataRepo = new EmojiMetadataRepository(typeface, metadataList);
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }

                    // The callback is reread under the lock, so if it was cleared meanwhile the
                    // repository is built but not delivered. An exception thrown by onLoaded also
                    // reaches the catch and triggers onFailed.
                    synchronized (loader.lock) {
                        EmojiLoadCallback initCallback = loader.loadCallback;
                        if (initCallback != null) {
                            initCallback.onLoaded(metadataRepo);
                        }
                    }

                    loader.cleanUp();
                    return;
                } catch (Throwable throwable) {
                    synchronized (loader.lock) {
                        EmojiLoadCallback initCallback = loader.loadCallback;
                        if (initCallback != null) {
                            initCallback.onFailed(throwable);
                        }
                    }

                    loader.cleanUp();
                    return;
                }
            }
            case 18: {
                // For each timer manager whose TimerManagerRegistry.getInstance result, looked up
                // by its i field, has no active tasks, clears q and calls a then b. Managers with
                // active tasks are left unchanged.
                Iterator<JavaTimerManager> it = ((TimerManagerRegistry) target).timerManagers.iterator();
                while (it.hasNext()) {
                    JavaTimerManager javaTimerManager = it.next();
                    if (TimerManagerRegistry.getInstance(javaTimerManager.i).activeTasks.isEmpty()) {
                        javaTimerManager.q.set(false);
                        javaTimerManager.a();
                        javaTimerManager.b();
                    }
                }
                break;
            }
            case 19: {
                ((PendingAction) target).execute();
                break;
            }
            case 20: {
                MaterialButton.a((MaterialButton) target);
                break;
            }
            case 21: {
                // Acts only when z0 is a timepicker h; any other presenter, including null, is
                // ignored.
                PickerPresenter presenter = ((com.google.android.material.timepicker.e) target).z0;
                if (presenter instanceof com.google.android.material.timepicker.h) {
                    ((com.google.android.material.timepicker.h) presenter).d();
                }
                break;
            }
            case 22: {
                SimpleSettableFuture future = (SimpleSettableFuture) target;
                MessageQueueThreadImpl.Companion.a(future);
                break;
            }
            case 23: {
                MountController controller = (MountController) target;
                controller.forceMount();
                break;
            }
            case 24: {
                Runnable runnable = (Runnable) target;
                // Run the task at background thread priority.
                try {
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                } catch (Throwable t) {
                }
                // The task runs even if setting the priority threw, since that failure is
                // swallowed. The priority is not restored afterwards, so the thread keeps
                // background priority.
                runnable.run();
                break;
            }
            case 25: {
                AppLifecycleTracker appLifecycleTrackerInstance = (AppLifecycleTracker) this.target;
                AppLifecycleRegistry registry = appLifecycleTrackerInstance.lifecycleRegistry;
                // Sends ON_PAUSE only if no activity is resumed, setting pauseSent first.
                // dispatchStopIfNeeded then sends ON_STOP when pauseSent is set and startedCount
                // is zero. For example, resumedCount 0 with startedCount 0 sends both events,
                // while resumedCount 1 with pauseSent false sends neither.
                if (appLifecycleTrackerInstance.resumedCount == 0) {
                    appLifecycleTrackerInstance.pauseSent = true;
                    registry.dispatch(LifecycleEvent.ON_PAUSE);
                }

                appLifecycleTrackerInstance.dispatchStopIfNeeded();
                break;
            }
            case 26: {
                AnchorState anchorViewState = (AnchorState) target;
                anchorViewState.refresh();
                break;
            }
            case 27: {
                ActivityDelegate reactActivityDelegate = (ActivityDelegate) target;
                String mainComponentName = reactActivityDelegate.getMainComponentName();
                Bundle launchOptions = reactActivityDelegate.composeLaunchOptions();
                Activity activity = reactActivityDelegate.activity;
                // Window setup is skipped without an activity or window; wide color gamut also
                // needs API 26 or later and the delegate's opt-in.
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        WindowUtilKt.updateEdgeToEdgeFeatureFlag(activity);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && reactActivityDelegate.isWideColorGamutEnabled()) {
                            WindowColorMode.enableWideColorGamut(window);
                        }
                    }
                }

                // The bridgeless flag picks the delegate kind: a HostDelegate built from the React
                // host, otherwise a BridgeDelegate built from the native host. Either one receives
                // the composed launch options.
                if (Flags.provider.enableBridgelessArchitecture()) {
                    Activity plainActivity = reactActivityDelegate.getPlainActivity();
                    ReactHostHandle reactHost = reactActivityDelegate.getReactHost();
                    reactActivityDelegate.hostDelegate = new HostDelegate(plainActivity, reactHost, launchOptions);
                } else {
                    Activity plainActivity = reactActivityDelegate.getPlainActivity();
                    NativeHostHandle reactNativeHost = reactActivityDelegate.getReactNativeHost();
                    reactActivityDelegate.isFabricEnabled();
                    reactActivityDelegate.hostDelegate = new BridgeDelegate(reactActivityDelegate, plainActivity, reactNativeHost, launchOptions);
                }

                // A null main component name still leaves a host delegate created, but no app is
                // loaded.
                if (mainComponentName != null) {
                    reactActivityDelegate.getPlainActivity().getClass();
                    reactActivityDelegate.loadApp(mainComponentName);
                }
                break;
            }
            case 28: {
                HostDelegate hostDelegate = (HostDelegate) target;
                NativeHostHandle nativeHost = hostDelegate.nativeHost;
                // Returns early unless a native host exists, has an instance and supplies an
                // instance manager.
                if (nativeHost == null) {
                    return;
                }

                if (!nativeHost.hasInstance()) {
                    return;
                }

                nativeHost = hostDelegate.nativeHost;
                if (nativeHost == null) {
                    return;
                }

                InstanceManagerHandle instanceManager = nativeHost.getInstanceManager();
                if (instanceManager == null) {
                    return;
                }

                nativeHost = hostDelegate.nativeHost;
                if (nativeHost != null) {
                    instanceManager = nativeHost.getInstanceManager();
                    // Recreating in the background requires that the initial context was already
                    // created.
                    Checks.require(instanceManager.initialContextCreated,
                            "recreateReactContextInBackground should only be called after the initial createReactContextInBackground call.");
                    instanceManager.recreateContextInBackground();
                }

                break;
            }
            default: {
                // Any type without its own case, including negative values, lands here, so its
                // target must be a ReactInstance.
                initializeEagerTurboModules();
                break;
            }
        }
    }
}
