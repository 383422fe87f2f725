/*
 * Shows the splash background, initializes Mobile Ads, creates the interstitial manager when ads
 * are on, sets up OneSignal and parses the image JSON. After SPLASH_DISPLAY_LENGTH, a runnable
 * posted on mHandler opens MainMenuActivity if the "locale_set" preference is true, or
 * FirstTimeLanguageActivity otherwise, then finishes the splash. onDestroy clears the handler, so
 * the delayed navigation is cancelled if the splash goes away first.
 */
package com.landelin.cartoon.coloring.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.MobileAds;
import com.landelin.cartoon.coloring.Constants;
import com.landelin.cartoon.coloring.MyApplication;
import com.landelin.cartoon.coloring.PrefHelper.PrefHelper;
import com.landelin.cartoon.coloring.R;
import com.landelin.cartoon.coloring.ads.InterstitialManager;
import com.landelin.cartoon.coloring.databinding.ActivitySplashScreenBinding;
import com.landelin.cartoon.coloring.imageloader.ImageLoadSingleton;
import com.onesignal.Continue;
import com.onesignal.OneSignal;
import com.onesignal.debug.LogLevel;
import com.popkovanton.utils.ui.HideSystemUI;

public class SplashScreenActivity extends AppCompatActivity {
    /**
     * Delay in milliseconds, so the splash stays up 2 seconds.
     */
    private static final int SPLASH_DISPLAY_LENGTH = 2000;

    private ActivitySplashScreenBinding mBinding;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so the navigation runnable runs on the UI thread.
     */
    private final Handler mHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivitySplashScreenBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // A lifecycle observer, so hiding the system UI follows the activity's lifecycle without
        // more calls here.
        getLifecycle().addObserver(new HideSystemUI(this));

        initBackground();
        initAds();
        initInterstitial();
        initOneSignal();

        ImageLoadSingleton.getInstance().parseJSON(this);

        scheduleNextActivity();
    }

    private void initOneSignal() {
        // VERBOSE sends every OneSignal log line to logcat.
        OneSignal.getDebug().setLogLevel(LogLevel.VERBOSE);
        OneSignal.initWithContext(this,Constants.ONESIGNAL_APP_ID);
        // Passing false means a denial does not send the user to system settings, and
        // Continue.none() ignores the result.
        OneSignal.getNotifications().requestPermission(false, Continue.none());
    }

    private void initBackground() {
        Glide.with(getApplicationContext())
            .load(R.drawable.background_splash_screen)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mBinding.backgroundSplashScreen);
    }

    private void initAds() {
        MobileAds.initialize(getApplicationContext());
    }

    private void initInterstitial() {
        if(MyApplication.getInstance().getShowAds())
        {
            // getInstance is called only for its side effect of creating the shared manager, and
            // only when ads are on.
            InterstitialManager
                    .getInstance(getApplicationContext());
        }
    }

    @Override
    protected void onDestroy() {
        // A recreated splash schedules its own navigation, and one left with Back navigates nowhere.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void scheduleNextActivity() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Defaults to false, so a fresh install with the preference unset goes to the
                // first-time language screen.
                if (PrefHelper.getBooleanVal("locale_set", false)) {
                    startActivity(new Intent(SplashScreenActivity.this, MainMenuActivity.class));
                    // Finishing the splash removes it from the back stack, so Back from the next
                    // screen does not return here.
                    finish();
                } else {
                    startActivity(new Intent(SplashScreenActivity.this, FirstTimeLanguageActivity.class));
                    finish();
                }
            }
        }, SPLASH_DISPLAY_LENGTH);
    }
}
