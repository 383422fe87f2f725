package com.landelin.cartoon.coloring.coloringlib.ui.progress;

import android.content.Context;

/**
 * Uses the one-argument constructor, so no XML attributes apply and defaults are used.
 */
public class ProgressViewFactory {
    /**
     * Creates a progress view with the specified context.
     */
    public static ProgressView create(Context context) {
        return new ProgressView(context);
    }
}
