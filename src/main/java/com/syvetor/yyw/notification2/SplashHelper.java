package com.syvetor.yyw.notification2;

/** Marks where a splash that opens the app comes from. */
public final class SplashHelper {
    public static final String SOURCE_NOTIFICATION = "notification";
    public static final String SOURCE_OVERLAY_NOTIFICATION = "overlay_notification";

    /** The app starts cold from the notification. */
    public static void prepareColdStart() {
        ShortcutPrefs.launchSource = SOURCE_NOTIFICATION;
    }

    /** The app starts cold from the overlay notification. */
    public static void prepareOverlay() {
        ShortcutPrefs.launchSource = SOURCE_OVERLAY_NOTIFICATION;
    }
}
