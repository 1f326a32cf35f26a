package com.syvetor.basis.utils;

import java.security.SecureRandom;

/** The app's user: a random id made on first use and kept (sign-in is no part of this build). */
public final class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private static final String KEY_USER_ID = "user_id";

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public synchronized String getUserId() {
        KeyValueStore store = KeyValueStore.getInstance(AppContextProvider.getContext());
        long id = store.getLong(KEY_USER_ID, 0L);
        if (id == 0L) {
            id = new SecureRandom().nextLong() & Long.MAX_VALUE | 1L;
            store.putLong(KEY_USER_ID, id).apply();
        }
        return Long.toString(id);
    }
}
