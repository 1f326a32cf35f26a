package com.syvetor.yyw.manager;

/** Whether the widget shows its pressed state: from its click until the app takes over. */
public final class WidgetStateManager {
    private static volatile boolean showing;

    public static void setShowing(boolean value) {
        showing = value;
    }

    public static boolean isShowing() {
        return showing;
    }

    public static void clear() {
        showing = false;
    }
}
