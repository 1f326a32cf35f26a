// Stand-in for MMKV (the real one needs its native libraries): a key-value store kept in SharedPreferences.
// Like MMKV, a value read as another type than it was written answers the default.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public final class MMKV {
    private static Context context;
    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static MMKV mmkvWithID(String id) {
        return new MMKV(context.getSharedPreferences("mmkv." + id, Context.MODE_PRIVATE));
    }

    public long decodeLong(String key, long defaultValue) {
        Object value = preferences.getAll().get(key);
        return value instanceof Long ? (Long) value : defaultValue;
    }

    public boolean encode(String key, long value) {
        return preferences.edit().putLong(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return preferences.edit().putBoolean(key, value).commit();
    }
}
