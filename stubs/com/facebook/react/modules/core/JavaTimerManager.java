// Stand-in for React Native's JavaTimerManager: its context, running flag, frame callback and
// the two calls that stop its frame and idle callbacks, as plain state.
package com.facebook.react.modules.core;

import android.content.Context;
import android.view.Choreographer;

import java.util.concurrent.atomic.AtomicBoolean;

public class JavaTimerManager {
    public final Context i;
    public final AtomicBoolean q = new AtomicBoolean();
    public int framesRun;
    public boolean frameCallbackStopped;
    public boolean idleCallbackStopped;
    public final Choreographer.FrameCallback frameCallback = frameTimeNanos -> framesRun++;

    public JavaTimerManager(Context context) {
        this.i = context;
    }

    public void a() {
        frameCallbackStopped = true;
    }

    public void b() {
        idleCallbackStopped = true;
    }
}
