/*
 * Runs the app's launch path once and prints what the first real screen shows, asserting nothing.
 * An optional locale system property is stored first, with the locale_set flag, then
 * StartTest.start() runs the splash and returns the intent it started. That intent's class is
 * built with the intent itself, the main looper is idled, and the view tree is walked from the
 * decor view to collect the texts that are visible.
 */
package com.landelin.cartoon.coloring;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landelin.cartoon.coloring.PrefHelper.PrefHelper;
import com.landelin.cartoon.coloring.ui.adapter.AdapterHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric (see README): the launcher through the real manifest and
 * MyApplication, then prints the screen it opened after the splash delay and the texts it shows.
 * With -Dlocale=xx a language is stored first, as the language screen does.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // An empty default means no -Dlocale was given, and the preferences are left as they are
        // so the splash opens the first-time language screen.
        String locale = System.getProperty("locale", "");
        if (!locale.isEmpty()) {
            PrefHelper.setStringVal("locale", locale);
            PrefHelper.setBooleanVal("locale_set", true);
        }
        Intent next = StartTest.start();
        Activity screen = Robolectric.buildActivity(screenClass(next), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder texts = new StringBuilder();
        collectTexts(screen.getWindow().getDecorView(), texts);
        System.out.println("\n== The app opened " + screen.getClass().getSimpleName() + " ==\nIt shows:" + texts + "\n");
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> screenClass(Intent intent) {
        try {
            // A class name that cannot be loaded becomes an unchecked exception, so the test fails
            // with the cause attached.
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // An invisible or gone view is skipped together with all its children, so only what could
        // be seen is printed; empty TextViews add nothing either.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        // A RecyclerView with the home adapter is summed up by its item count, such as "a grid of
        // 12 pictures", while its children are still walked below.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof AdapterHome) {
            texts.append("\n  a grid of ").append(((RecyclerView) view).getAdapter().getItemCount()).append(" pictures");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
