/*
 * Converts density-independent and scale-independent sizes to pixels using the given resources'
 * display metrics.
 */
package com.landelin.cartoon.coloring.coloringlib.ui.timer;

import android.content.res.Resources;
import android.util.TypedValue;

public class Utils {

    static float dpToPx(int dp, Resources res) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
    }

    public static float spToPx(float sp, Resources res) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, res.getDisplayMetrics());
    }
}
