/*
 * Loads and shows a rewarded ad, then reports the outcome through abstract hooks that subclasses
 * route to a RewardedListener. A subclass constructor calls init, which starts the first load into
 * mRewardedAd. showRewardedDialog attaches the subclass's full-screen callback and an
 * EarnRewardListener, then shows the ad. Showing resets isRewarded to false, and earning the
 * reward sets it true. On dismissal the ad is cleared, a reload starts, and the flag decides
 * between onRewardedCompleted and showCanceledRewardedDialog.
 */
package com.landelin.cartoon.coloring.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.landelin.cartoon.coloring.ads.AdRequestGetter;
import com.landelin.cartoon.coloring.ads.rewarded.listener.RewardedListener;

public abstract class RewardedCore {

    protected Context context;
    RewardedAd mRewardedAd;
    /**
     * Written by EarnRewardListener and FullScreenCallbackListener; readable through this public
     * field or isRewarded().
     */
    public boolean isRewarded = false;
    RewardedListener rewardedListener;

    abstract public void showVideoNotReadyDialog();

    abstract public void onRewardedCompleted();

    abstract public void showToast(View view, int count);

    abstract public void showCanceledRewardedDialog();

    abstract public String getAdId();

    abstract public RewardedType getRewardedType();

    abstract public FullScreenContentCallback getFullScreenContentCallback();

    /**
     * Does not start loading; subclasses call init after super so that getAdId can use the stored
     * context.
     */
    RewardedCore(Context context, RewardedListener listener) {
        this.context = context;
        this.rewardedListener = listener;
    }

    public boolean isRewarded() {
        return isRewarded;
    }

    public void init() {
        loadRewardedVideoAd();
    }

    public void loadRewardedVideoAd() {
        // A failed load only clears the field, and no retry happens until the next show attempt or
        // dismissal.
        RewardedAd.load(context, getAdId(), AdRequestGetter.getAdRequest(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mRewardedAd = null;
                    }
                });
    }

    public void showRewardedDialog(Activity activity) {
        if (mRewardedAd != null) {
            // The callback is set before show so that this showing's events reach this instance.
            setFullScreenContentCallback(getFullScreenContentCallback());
            mRewardedAd.show(activity, new EarnRewardListener());
        } else {
            // The user is told the video is not ready, and a load starts for the next attempt.
            showVideoNotReadyDialog();
            loadRewardedVideoAd();
        }
    }

    private void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        mRewardedAd.setFullScreenContentCallback(fullScreenContentCallback);
    }

    protected class FullScreenCallbackListener extends FullScreenContentCallback {

        @Override
        public void onAdShowedFullScreenContent() {
            // Reset on every showing so that a reward from an earlier showing is not counted for
            // this one.
            isRewarded = false;
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            // The failed ad is dropped and a replacement requested, as after a dismissal.
            mRewardedAd = null;
            loadRewardedVideoAd();
            showVideoNotReadyDialog();
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            mRewardedAd = null;
            loadRewardedVideoAd();

            // For example, if the user watches to the end, the earn listener sets the flag true
            // and completion is reported; closing early leaves it false and the canceled dialog
            // appears.
            if (isRewarded) onRewardedCompleted();
            else showCanceledRewardedDialog();
        }
    }

    protected class EarnRewardListener implements OnUserEarnedRewardListener {

        @Override
        public void onUserEarnedReward(RewardItem rewardItem) {
            isRewarded = true;
        }
    }

    public boolean isVideoLoaded() {
        return mRewardedAd != null;
    }
}
