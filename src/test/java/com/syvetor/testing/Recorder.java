package com.syvetor.testing;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the events posted on EventBus while registered. */
public class Recorder {
    public final List<Object> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }
}
