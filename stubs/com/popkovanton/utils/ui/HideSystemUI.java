// Stand-in for com.popkovanton.utils' HideSystemUI: a LifecycleObserver that hides the status and
// navigation bars of its activity each time the activity resumes (a swipe shows them for a while).
package com.popkovanton.utils.ui;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class HideSystemUI implements DefaultLifecycleObserver {

    private final Activity activity;

    public HideSystemUI(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        WindowInsetsControllerCompat controller =
                WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }
}
