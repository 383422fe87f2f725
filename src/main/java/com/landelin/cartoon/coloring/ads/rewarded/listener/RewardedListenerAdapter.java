package com.landelin.cartoon.coloring.ads.rewarded.listener;

import com.landelin.cartoon.coloring.ads.rewarded.RewardedType;

/**
 * Every callback is an empty no-op, so subclasses override only the events they handle.
 */
public abstract class RewardedListenerAdapter implements RewardedListener {

    @Override
    public void onRewardedComplete(RewardedType type) {
    }

    @Override
    public void showCanceledRewardedDialog(RewardedType type) {
    }

    @Override
    public void showVideoNotReadyDialog(RewardedType type) {
    }

    @Override
    public void showRewardedDialog(RewardedType type) {
    }
}
