/*
 * Every getter and setter goes through the one static SharedPreferences field, so all callers
 * share the same file and values. Getters return defValue for a key never written; setters use
 * apply, which updates the in-memory values at once and writes to disk in the background without
 * reporting failure.
 */
package com.landelin.cartoon.coloring.PrefHelper;

import android.content.Context;
import android.content.SharedPreferences;

import com.landelin.cartoon.coloring.R;

/**
 * Static access to the app's own SharedPreferences file, named by the preferences_helper string.
 * initHelper must run first (MyApplication.onCreate does it).
 */
public class PrefHelper {

    private static SharedPreferences sPreferences;

    /**
     * Private: the class holds only static members.
     */
    private PrefHelper() {
    }

    public static void initHelper(Context context) {
        sPreferences = context.getSharedPreferences(
                context.getString(R.string.preferences_helper), Context.MODE_PRIVATE);
    }

    public static String getStringVal(String key, String defValue) {
        return sPreferences.getString(key, defValue);
    }

    public static void setStringVal(String key, String value) {
        sPreferences.edit().putString(key, value).apply();
    }

    public static boolean getBooleanVal(String key, boolean defValue) {
        return sPreferences.getBoolean(key, defValue);
    }

    public static void setBooleanVal(String key, boolean value) {
        sPreferences.edit().putBoolean(key, value).apply();
    }
}
