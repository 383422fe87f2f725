/*
 * Rewarded ad for hints: each hook forwards to the RewardedListener tagged HINT, and showToast
 * announces how many paints were added. Building it through the factory starts loading
 * immediately.
 */
package com.landelin.cartoon.coloring.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.landelin.cartoon.coloring.R;
import com.landelin.cartoon.coloring.ads.rewarded.listener.RewardedListener;
import com.landelin.cartoon.coloring.ui.custom.ToastCustom;

public class RewardedHint extends RewardedCore {

    RewardedHint(Context context, RewardedListener listener) {
        super(context, listener);
        // init runs after super so that the context is already stored when getAdId reads
        // resources.
        init();
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return new FullScreenCallbackListener();
    }

    @Override
    public RewardedType getRewardedType() {
        return RewardedType.HINT;
    }

    @Override
    public String getAdId() {
        return context.getResources().getString(R.string.rewarded_ad_unit_id);
    }

    /**
     * This overload never shows the ad or starts a load; when an ad is loaded it only asks the
     * listener to show its HINT dialog, and when none is loaded it does nothing.
     */
    public void showRewardedDialog(Activity activity, OnUserEarnedRewardListener listener) {
        if (mRewardedAd != null) {
            rewardedListener.showRewardedDialog(getRewardedType());
        }
    }

    @Override
    public void showCanceledRewardedDialog() {
        // A null listener makes this dialog hook a no-op.
        if (rewardedListener != null) rewardedListener.showCanceledRewardedDialog(getRewardedType());
    }

    @Override
    public void showVideoNotReadyDialog() {
        if (rewardedListener != null) rewardedListener.showVideoNotReadyDialog(getRewardedType());
    }

    @Override
    public void onRewardedCompleted() {
        // This hook calls the listener with no null check, so a listener is required here.
        rewardedListener.onRewardedComplete(getRewardedType());
    }

    @Override
    public void showToast(View view, int paintsCount) {
        // The count fills the hint_added_toast format string; for example, 3 is inserted as the
        // paints count.
        String text = context.getResources().getString(R.string.hint_added_toast, paintsCount);
        ToastCustom.getInstance(context).showToast(text, view);
    }
}
