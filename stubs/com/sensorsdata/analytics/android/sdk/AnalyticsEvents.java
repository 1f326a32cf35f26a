// Stand-in for the analytics SDK, which sends events to its server: it keeps the events it was given.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AnalyticsEvents {
    private static final List<Event> EVENTS = new CopyOnWriteArrayList<>();

    public static void track(String eventName, JSONObject properties) {
        EVENTS.add(new Event(eventName, properties));
    }

    public static List<Event> tracked() {
        return EVENTS;
    }

    public static final class Event {
        public final String name;
        public final JSONObject properties;

        Event(String name, JSONObject properties) {
            this.name = name;
            this.properties = properties;
        }
    }
}
