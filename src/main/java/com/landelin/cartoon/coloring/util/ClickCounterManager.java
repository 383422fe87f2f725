/*
 * Gates interstitial ads behind two conditions: a one-minute timer must have run out, and the
 * click count must reach a random target between 5 and 8. A lazily created singleton owns a
 * Handler that ticks once per second until the interval has elapsed. Each click goes through
 * incrementClickCount. When both conditions hold, it shows the ad, then resets the count, timer
 * and target and starts a fresh timer.
 */
package com.landelin.cartoon.coloring.util;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.landelin.cartoon.coloring.ads.InterstitialManager;

import java.util.Random;

public class ClickCounterManager {
    private static ClickCounterManager instance;
    private int clickCount = 0;
    private int targetNumber;
    /**
     * Elapsed time in milliseconds, raised by 1000 on each tick. It is compared against
     * adShowInterval.
     */
    private float timer = 0;
    private float adShowInterval = 60 * 1000;
    private boolean isTimerEnded = false;
    private Handler handler;
    private Runnable timerRunnable;

    private ClickCounterManager() {
        // The no-argument Handler binds to the Looper of the calling thread, so the first
        // getInstance call must come from a thread that has one, such as the main thread.
        handler = new Handler();
        GenerateTargetNumber();
        startTimer();
    }

    public static ClickCounterManager getInstance() {
        if (instance == null) {
            instance = new ClickCounterManager();
        }
        return instance;
    }

    private void startTimer() {
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                // After 60 ticks the timer reaches 60000, the flag is set and the runnable stops
                // reposting itself.
                timer += 1000;
                if (timer >= adShowInterval) {
                    isTimerEnded = true;
                    handler.removeCallbacks(this);
                } else {
                    handler.postDelayed(this, 1000);
                }
            }
        };
        handler.postDelayed(timerRunnable, 1000);
    }

    public void GenerateTargetNumber(){
        Random random = new Random();
        targetNumber = random.nextInt(4) + 5; // Random number between 5 and 8
    }

    public int getClickCount() {
        return clickCount;
    }

    public void incrementClickCount(Activity activity) {
        clickCount++;
        // Clicks keep counting while the timer runs. If the count has already passed the target,
        // the ad shows on the first click after the minute ends.
        if (isTimerEnded && clickCount >= targetNumber) {
            Log.d("ClickCounterManager", "Conditions met: showing ad...");
            showInterstitial(activity);
            resetClickCountAndTimer();
        }
    }

    private void showInterstitial(Activity activity) {
        InterstitialManager.getInstance(activity).showInterstitial(activity);
    }

    /**
     * This runs only after the previous runnable has stopped itself, so starting a new one leaves
     * a single timer ticking.
     */
    private void resetClickCountAndTimer() {
        clickCount = 0;
        timer = 0;
        isTimerEnded = false;
        GenerateTargetNumber();
        startTimer(); // Restart the timer for the next ad show
    }
}
