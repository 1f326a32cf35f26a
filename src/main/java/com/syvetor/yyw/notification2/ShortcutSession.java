package com.syvetor.yyw.notification2;

/** What a shortcut asked for, waiting for the page that carries it out. */
public final class ShortcutSession {
    private static volatile String pendingAction;
    private static volatile String pendingSource;

    public static void setPendingAction(String action) {
        pendingAction = action;
    }

    public static void setPendingSource(String source) {
        pendingSource = source;
    }
}
