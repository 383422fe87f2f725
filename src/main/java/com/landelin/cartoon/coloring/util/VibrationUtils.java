/*
 * Wraps the system vibrator to fire a single pulse, 100 ms long unless the second constructor sets
 * another length.
 */
package com.landelin.cartoon.coloring.util;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class VibrationUtils {
    private Vibrator vibe;
    private Context context;
    private int mlsVibrateTime = 100;

    public VibrationUtils(Context context) {
        this.context = context;
        init();
    }

    public VibrationUtils(Context context, int mlsVibrateTime) {
        this.context = context;
        this.mlsVibrateTime = mlsVibrateTime;
        init();
    }

    private void init() {
        vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void vibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 on, a one-shot effect is used at amplitude 100 on the 1 to 255 scale.
            // Older releases take only the duration.
            vibe.vibrate(VibrationEffect.createOneShot(mlsVibrateTime, 100));
        } else {
            vibe.vibrate(mlsVibrateTime);
        }
    }
}
