/*
 * Keeps one Google Mobile Ads interstitial loaded in a single process-wide instance and replaces
 * it once it has been used. The first getInstance call stores the context, reads the ad unit id
 * from string resources and starts a load. A successful load fills mInterstitialAd and attaches
 * the full-screen and paid-event listeners. showInterstitial shows the held ad or, when none is
 * ready, only starts a load. After a dismissal or a failed show the ad is cleared and a new load
 * begins, and music is paused while the ad covers the screen.
 */
package com.landelin.cartoon.coloring.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.landelin.cartoon.coloring.R;
import com.popkovanton.utils.music.MusicDefault;

public class InterstitialManager {

    public InterstitialAd mInterstitialAd;
    protected Context context;
    private String INTERSTITIAL_AD_UNIT_ID;
    private int failedCounter;
    private static InterstitialManager singleton = null;

    private InterstitialManager(Context context) {
        createInterstitial(context);
    }

    /**
     * Only the context from the first call is kept, and later calls ignore their argument.
     */
    public static InterstitialManager getInstance(Context context) {
        if (singleton == null) {
            singleton = new InterstitialManager(context);
        }
        return singleton;
    }

    /**
     * Needs context and INTERSTITIAL_AD_UNIT_ID to be set, which createInterstitial does first;
     * the result arrives later through the callback, not as a return value.
     */
    public void loadInterstitial() {
        InterstitialAd.load(
                context,
                INTERSTITIAL_AD_UNIT_ID,
                AdRequestGetter.getAdRequest(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // Clearing the field makes showInterstitial start another load instead of
                        // showing a stale ad; failedCounter keeps growing across failures and
                        // nothing here resets it.
                        mInterstitialAd = null;
                        failedCounter++;
                        Log.i("INTER", "onAdFailedToLoad");
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        Log.i("INTER", "onAdLoaded");
                        mInterstitialAd = interstitialAd;
                        // Each load returns a new ad object, so both listeners are attached again
                        // for every ad.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenCallbackListener());
                        mInterstitialAd.setOnPaidEventListener(new OnPaidListener());
                        Log.i("INTER", "showInterstitial");
                    }
                });
    }

    /**
     * Both the failure and the dismissal callbacks drop the spent ad and request the next one.
     */
    protected class FullScreenCallbackListener extends FullScreenContentCallback {

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            Log.i("INTER", "onAdFailedToShowFullScreenContent");
            mInterstitialAd = null;
            loadInterstitial();
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            Log.i("INTER", "onAdDismissedFullScreenContent");
            mInterstitialAd = null;
            loadInterstitial();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
            // Background music is paused while the full-screen ad is visible.
            MusicDefault.getInstance(context).pause();
        }
    }

    /**
     * A new load is requested each time the current ad reports a paid event.
     */
    protected class OnPaidListener implements OnPaidEventListener {
        @Override
        public void onPaidEvent(AdValue adValue) {
            Log.i("INTER", "onPaidEvent");
            loadInterstitial();
        }
    }

    /**
     * The context and ad unit id must be assigned before loadInterstitial, which reads both.
     */
    private void createInterstitial(Context context) {
        this.context = context;
        INTERSTITIAL_AD_UNIT_ID = context.getString(R.string.interstitial_ad_unit_id);
        loadInterstitial();
    }

    public InterstitialAd getInterstitial() {
        return mInterstitialAd;
    }

    /**
     * With no ad loaded, nothing is shown on this call; the load only prepares an ad for a later
     * call.
     */
    public void showInterstitial(Activity activity) {
        if (mInterstitialAd != null) {
            Log.i("INTER", "showInterstitial");
            mInterstitialAd.show(activity);
        } else {
            loadInterstitial();
        }
    }
}
