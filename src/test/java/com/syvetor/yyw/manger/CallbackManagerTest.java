/*
 * Checks the shared CallbackManager instance: listeners added through getInstance are run by
 * notifyListeners on a thread other than the caller's, and a listener removed before notifying is
 * not run. A latch waits for the two expected runs, so the test needs no sleep.
 */
package com.syvetor.yyw.manger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.Test;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class CallbackManagerTest {

    @Test
    public void addedListenersRunOffTheCallingThreadRemovedOnesDoNot() throws Exception {
        // Synchronized because the listeners write to it from another thread while the test thread
        // reads it at the end.
        Set<String> ran = Collections.synchronizedSet(new HashSet<>());
        // One count for each kept listener; await gives false after five seconds if either of them
        // never ran, which fails the test.
        CountDownLatch done = new CountDownLatch(2);
        Thread caller = Thread.currentThread();
        Runnable first = () -> {
            // Recording only off the caller thread means the final set comparison fails if the
            // manager runs listeners synchronously.
            if (Thread.currentThread() != caller) ran.add("first");
            done.countDown();
        };
        Runnable second = () -> {
            if (Thread.currentThread() != caller) ran.add("second");
            done.countDown();
        };
        // Added between the two kept listeners and then removed, so removal is checked on a
        // listener that is not at either end.
        Runnable removed = () -> ran.add("removed");
        CallbackManager.getInstance().addListener(first);
        CallbackManager.getInstance().addListener(removed);
        CallbackManager.getInstance().addListener(second);
        CallbackManager.getInstance().removeListener(removed);
        CallbackManager.getInstance().notifyListeners();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(Set.of("first", "second"), ran);
    }
}
