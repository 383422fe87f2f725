/*
 * Stores and reads boolean flags by key in the injected SharedPreferences, returning the caller's
 * default when a key is absent.
 */
package com.landelin.cartoon.coloring.util.delegate;

import android.content.SharedPreferences;

public class PreferencesDelegate {
    private SharedPreferences mPreferences;

    public PreferencesDelegate(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    public void setValue(String key, boolean isOn) {
        // apply() updates memory at once and writes to disk in the background, reporting no
        // success or failure.
        mPreferences.edit().putBoolean(key, isOn).apply();
    }

    public boolean getValue(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }
}
