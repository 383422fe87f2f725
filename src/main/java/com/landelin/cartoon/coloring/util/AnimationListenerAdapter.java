package com.landelin.cartoon.coloring.util;

import android.view.animation.Animation;

/**
 * Empty Animation.AnimationListener, so callers override only the events they handle.
 */
public abstract class AnimationListenerAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
