package com.syvetor.basis.utils;

/** Whether the app may not ask for the device id (IMEI), as the app's settings keep it. */
public final class ImeiConfig {
    private static final ImeiConfig INSTANCE = new ImeiConfig();

    public static ImeiConfig getInstance() {
        return INSTANCE;
    }

    public boolean isImeiDisabled() {
        return KeyValueStore.getInstance(AppContextProvider.getContext()).getBoolean("imei_disabled", false);
    }
}
