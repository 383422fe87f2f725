package com.landelin.cartoon.coloring;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.landelin.cartoon.coloring.PrefHelper.PrefHelper;
import com.landelin.cartoon.coloring.ui.activity.FirstTimeLanguageActivity;
import com.landelin.cartoon.coloring.ui.activity.MainMenuActivity;
import com.landelin.cartoon.coloring.ui.activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The splash screen opens the first-time language screen until a language is stored. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the launcher as the app does and returns the screen it opened after the splash delay. */
    static Intent start() {
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    @Test
    public void firstRunOpensLanguageChoice() {
        assertEquals(FirstTimeLanguageActivity.class.getName(), start().getComponent().getClassName());
    }

    @Test
    public void storedLanguageOpensMainMenu() {
        PrefHelper.setBooleanVal("locale_set", true);
        assertEquals(MainMenuActivity.class.getName(), start().getComponent().getClassName());
    }
}
