// Stand-in for React Native's SimpleSettableFuture: set once, get waits for it.
package com.facebook.react.common.futures;

import java.util.concurrent.CountDownLatch;

public class SimpleSettableFuture<T> {
    private final CountDownLatch done = new CountDownLatch(1);
    private T result;

    public void set(T value) {
        result = value;
        done.countDown();
    }

    public T get() throws InterruptedException {
        done.await();
        return result;
    }
}
