/*
 * Adapts Android SharedPreferences to the KeyValueStore interface. Reads go straight to the
 * preferences and return the caller's default when a key is absent. Writes go through an edit
 * object that wraps a SharedPreferences.Editor. Each put returns that same edit object so calls
 * can be chained, and nothing is stored until commit is called.
 */
package com.cylanix.arch.prefstore;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;

public class SharedPrefsWrapper implements KeyValueStore {

    private final SharedPreferences prefs;

    public SharedPrefsWrapper(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @SuppressLint("CommitPrefEdits")
    @NotNull
    @Override
    public KeyValueEdit edit() {
        // Each call starts a fresh Editor, and changes stay staged there until commit; that is why
        // the lint check for an uncommitted edit is suppressed.
        return new SharedPrefsEditWrapper(prefs.edit());
    }

    @Override
    public boolean getBool(@NotNull String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    @Override
    public long getLong(@NotNull String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    @NotNull
    @Override
    public String getString(@NotNull String key, @NotNull String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    private class SharedPrefsEditWrapper implements KeyValueEdit {

        private final SharedPreferences.Editor edit;

        public SharedPrefsEditWrapper(SharedPreferences.Editor edit) {
            this.edit = edit;
        }

        @Override
        public void commit() {
            // Persists the staged changes synchronously, blocking the calling thread until the
            // write completes.
            edit.commit();
        }

        @NotNull
        @Override
        public KeyValueEdit put(@NotNull String key, boolean value) {
            edit.putBoolean(key, value);
            // Returning this lets a caller chain puts, for example edit().put("a", true).put("b",
            // 5L).commit().
            return this;
        }

        @NotNull
        @Override
        public KeyValueEdit putInt(@NotNull String key, int value) {
            edit.putInt(key, value);
            return this;
        }

        @NotNull
        @Override
        public KeyValueEdit put(@NotNull String key, long value) {
            edit.putLong(key, value);
            return this;
        }

        @NotNull
        @Override
        public KeyValueEdit put(@NotNull String key, @NotNull String value) {
            edit.putString(key, value);
            return this;
        }
    }
}
