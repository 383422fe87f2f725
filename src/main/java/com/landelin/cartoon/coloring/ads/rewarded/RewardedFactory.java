/*
 * Builds the RewardedCore subclass for a type; building it also starts an ad load.
 */
package com.landelin.cartoon.coloring.ads.rewarded;

import android.content.Context;

import com.landelin.cartoon.coloring.ads.rewarded.listener.RewardedListener;

public class RewardedFactory {

    public static RewardedCore getRewarded(Context context, RewardedListener listener, RewardedType rewardedType) {
        return switch (rewardedType) {
            case HINT -> new RewardedHint(context, listener);
            case PICTURE_OPEN -> new RewardedPictureOpen(context, listener);
            // A null type throws NullPointerException from the switch.
            default -> null;
        };
    }
}
