/*
 * Keeps a process-wide list of Runnable listeners and hands each one to BackgroundPoster when
 * notified. The copy-on-write list lets listeners be added or removed while a notify loop is
 * iterating.
 */
package com.syvetor.yyw.manger;

import com.syvetor.basis.utils.BackgroundPoster;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CallbackManager {
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    private CallbackManager() {}

    /**
     * Class initialization creates the single instance once, on the first getInstance call.
     */
    private static class InstanceHolder {
        private static final CallbackManager instance = new CallbackManager();
    }

    public static CallbackManager getInstance() {
        return InstanceHolder.instance;
    }

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    public void notifyListeners() {
        for (Runnable listener : listeners) {
            BackgroundPoster.run(listener);
        }
    }
}
