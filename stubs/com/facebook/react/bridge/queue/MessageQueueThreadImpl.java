// Stand-in for React Native's MessageQueueThreadImpl: the looper start of a queue thread.
package com.facebook.react.bridge.queue;

import android.os.Looper;

import com.facebook.react.common.futures.SimpleSettableFuture;

public class MessageQueueThreadImpl {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Prepares this thread's Looper, hands it to the future and loops until it quits.
         */
        public void a(SimpleSettableFuture future) {
            Looper.prepare();
            future.set(Looper.myLooper());
            Looper.loop();
        }
    }
}
