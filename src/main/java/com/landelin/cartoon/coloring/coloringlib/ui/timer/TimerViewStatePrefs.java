/*
 * Persists a countdown's running flag, remaining milliseconds and save time, and derives how far
 * the countdown has moved since that save. setParams supplies fallbacks, the start duration and
 * the current time, that are used when nothing has been saved, so it must be called before
 * getCurrentDuration. saveParams writes all three values at once with apply.
 */
package com.landelin.cartoon.coloring.coloringlib.ui.timer;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

/**
 * Stores timer state in the default SharedPreferences under keys suffixed with keySuffix. Views
 * sharing a suffix share state.
 */
public class TimerViewStatePrefs {
    private static final String TIMER_LOG = "timer_log";
    private static final String TIMER_RUNNING = "timer_running_";
    private static final String CURRENT_DURATION = "current_duration_";
    private static final String SAVE_TIME = "save_time_";
    private Context context;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private String keySuffix;
    private long currentDuration;
    private long currentTime;

    /**
     * A null keySuffix is concatenated as the text "null", so every view without a suffix uses the
     * same keys.
     */
    public TimerViewStatePrefs(Context context, String keySuffix) {
        this.context = context;
        this.keySuffix = keySuffix;
        initSharedPreference();
    }

    private void initSharedPreference() {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefsEditor = prefs.edit();
        prefsEditor.apply();
    }


    public TimerViewStatePrefs setParams(long currentDuration, long currentTime) {
        this.currentDuration = currentDuration;
        this.currentTime = currentTime;
        return this;
    }

    public TimerViewStatePrefs saveParams(boolean timerRunning, long currentDuration, long currentTime) {
        this.currentDuration = currentDuration;
        prefsEditor.putBoolean(TIMER_RUNNING + keySuffix, timerRunning);
        prefsEditor.putLong(CURRENT_DURATION + keySuffix, currentDuration);
        prefsEditor.putLong(SAVE_TIME + keySuffix, currentTime);
        prefsEditor.apply();
        return this;
    }

    public boolean isTimerRunning() {
        return prefs.getBoolean(TIMER_RUNNING + keySuffix, false);
    }

    /**
     * Subtracts the time since the save from the saved remaining time, clamped at 0: 8,000 ms
     * saved and 3,000 ms elapsed gives 5,000, while 3,000 saved and 5,000 elapsed gives 0. With
     * nothing saved it returns the setParams duration, since the save time falls back to the
     * current time.
     */
    public long getCurrentDuration() {
        long timerValue = prefs.getLong(CURRENT_DURATION + keySuffix, currentDuration);
        long saveTime = prefs.getLong(SAVE_TIME + keySuffix, currentTime);
        long timerValueResult = timerValue - (currentTime - saveTime);
        if (timerValueResult <= 0) {
            timerValueResult = 0;
        }
        return timerValueResult;
    }

    /**
     * Counts how many start-duration periods have passed since the save, in whole seconds, rounded
     * up and at least 1: 10,000 ms start and 25,000 ms passed gives 2.5, so 3; nothing saved means
     * 0 passed, so 1. The saved duration is read only for logging.
     */
    public int getTimerLoopsValue(long startDuration, long currentTime) {
        long timerDuration = prefs.getLong(CURRENT_DURATION + keySuffix, startDuration);
        long timerSaveTime = prefs.getLong(SAVE_TIME + keySuffix, currentTime);
        long timePassed = currentTime - timerSaveTime;

        double timerLoopCounter = millisecToSec(timePassed) / millisecToSec(startDuration);
        Log.i(TIMER_LOG, "start duration = " + millisecToSec(startDuration));
        Log.i(TIMER_LOG, "save duration = " + millisecToSec(timerDuration));
        Log.i(TIMER_LOG, "pass Time= " + millisecToSec(timePassed));
        Log.i(TIMER_LOG, "timerLoopCounter = " + timerLoopCounter);
        int timerLoopCounterInt = (int) Math.ceil(timerLoopCounter);
        if (timerLoopCounterInt <= 0) timerLoopCounterInt++;
        Log.i(TIMER_LOG, "timerLoopCounter int = " + timerLoopCounterInt);
        return timerLoopCounterInt;
    }

    /**
     * Integer division happens before widening, so 2,500 ms becomes 2.0, not 2.5.
     */
    private double millisecToSec(long mill) {
        return mill / 1000;
    }
}
