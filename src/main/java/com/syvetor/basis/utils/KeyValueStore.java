/*
 * Wraps a private preferences file together with one editor. getInstance makes a new wrapper on
 * each call, so puts take effect only when that same wrapper's apply or commit runs.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's lasting key-value settings; puts take effect on {@link #apply()} or {@link #commit()}. */
public final class KeyValueStore {
    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;

    private KeyValueStore(SharedPreferences preferences) {
        this.preferences = preferences;
        // One editor serves every put on this wrapper, which lets putLong and putBoolean calls
        // chain before a single apply.
        this.editor = preferences.edit();
    }

    public static KeyValueStore getInstance(Context context) {
        return new KeyValueStore(context.getSharedPreferences("key_value_store", Context.MODE_PRIVATE));
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public KeyValueStore putLong(String key, long value) {
        editor.putLong(key, value);
        return this;
    }

    public KeyValueStore putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        return this;
    }

    public void apply() {
        editor.apply();
    }

    /**
     * Unlike apply, this writes synchronously and returns whether the write succeeded.
     */
    public boolean commit() {
        return editor.commit();
    }
}
