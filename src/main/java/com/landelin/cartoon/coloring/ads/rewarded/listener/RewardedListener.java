package com.landelin.cartoon.coloring.ads.rewarded.listener;

import com.landelin.cartoon.coloring.ads.rewarded.RewardedType;

/**
 * Receives the outcome of a rewarded ad. Extend RewardedListenerAdapter to override only the
 * callbacks you need.
 */
public interface RewardedListener {

    /**
     * Invoked when the ad was closed after the reward was earned
     */
    void onRewardedComplete(RewardedType type);

    /**
     * Invoked when the ad was closed without the reward
     */
    void showCanceledRewardedDialog(RewardedType type);

    /**
     * Invoked when no ad is loaded yet, or it failed to show
     */
    void showVideoNotReadyDialog(RewardedType type);

    /**
     * Invoked when an ad is loaded and the offer to watch it can be shown
     */
    void showRewardedDialog(RewardedType type);
}
