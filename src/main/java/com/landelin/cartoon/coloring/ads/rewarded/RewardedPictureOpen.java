/*
 * Rewarded ad for opening a picture: the dialog and completion hooks forward to the
 * RewardedListener tagged PICTURE_OPEN, and it uses the same ad unit id resource as the hint ad.
 */
package com.landelin.cartoon.coloring.ads.rewarded;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.landelin.cartoon.coloring.R;
import com.landelin.cartoon.coloring.ads.rewarded.listener.RewardedListener;

public class RewardedPictureOpen extends RewardedCore {

    RewardedPictureOpen(Context context, RewardedListener listener) {
        super(context, listener);
        // Loading starts as soon as the factory builds the instance.
        init();
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return new FullScreenCallbackListener();
    }

    @Override
    public RewardedType getRewardedType() {
        return RewardedType.PICTURE_OPEN;
    }

    @Override
    public String getAdId() {
        return context.getResources().getString(R.string.rewarded_ad_unit_id);
    }

    @Override
    public void showCanceledRewardedDialog() {
        // A null listener makes the two dialog hooks no-ops, but onRewardedCompleted requires one.
        if (rewardedListener != null) rewardedListener.showCanceledRewardedDialog(getRewardedType());
    }

    @Override
    public void showVideoNotReadyDialog() {
        if (rewardedListener != null) rewardedListener.showVideoNotReadyDialog(getRewardedType());

    }

    @Override
    public void onRewardedCompleted() {
        rewardedListener.onRewardedComplete(getRewardedType());
    }

    @Override
    public void showToast(View view, int paintsCount) {
        // not implemented here
    }
}
