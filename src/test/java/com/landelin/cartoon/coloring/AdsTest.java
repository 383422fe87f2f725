/*
 * Checks, under Robolectric, when ColoringActivity shows interstitial ads. Before each test the
 * process singletons are cleared by reflection. Each test then opens pic_1 through the
 * application's current image model and drives the screen with back presses and palette taps on
 * the paused main looper. Ads are counted from log lines under the tag INTER, so an ad counts only
 * once its dismissal has been logged.
 */
package com.landelin.cartoon.coloring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.landelin.cartoon.coloring.ads.InterstitialManager;
import com.landelin.cartoon.coloring.coloringlib.model.ImageModel;
import com.landelin.cartoon.coloring.coloringlib.ui.palette.PaletteRVAdapter;
import com.landelin.cartoon.coloring.coloringlib.ui.palette.SelectionPalette;
import com.landelin.cartoon.coloring.imageloader.ImageLoadSingleton;
import com.landelin.cartoon.coloring.sound.Sound;
import com.landelin.cartoon.coloring.ui.activity.ColoringActivity;
import com.landelin.cartoon.coloring.util.ClickCounterManager;
import com.popkovanton.utils.music.MusicDefault;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Interstitials (ad stand-in) on leaving a picture and after a minute and 5–8 colour picks. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void reset() {
        // process singletons: no ad loaded, no picks counted, no minute started
        ReflectionHelpers.setStaticField(InterstitialManager.class, "singleton", null);
        // Without this reset, picks counted in an earlier test would carry over into the next
        // one's totals.
        ReflectionHelpers.setStaticField(ClickCounterManager.class, "instance", null);
        ReflectionHelpers.setStaticField(MusicDefault.class, "instance", null);
        // Sound keeps the application context it was created with, and Robolectric makes a new
        // application for each test, so the cached instance is dropped as well.
        ReflectionHelpers.setStaticField(Sound.class, "instance", null);
        ReflectionHelpers.setStaticField(ImageLoadSingleton.class, "imageLoadSingleton", null);
    }

    static void idle() {
        // Runs every task already due on the main looper, such as posted ad callbacks and click
        // handling, without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Interstitials the stand-in reported shown and dismissed so far. */
    static long adsShown() {
        return ShadowLog.getLogsForTag("INTER").stream().filter(l -> l.msg.equals("onAdDismissedFullScreenContent")).count();
    }

    /** Opens pic_1 as the tiles do; with loaded, the interstitial singleton (made at start) has an ad ready. */
    static ColoringActivity open(boolean loaded) {
        if (loaded) {
            // Creating the manager before the activity, then idling, lets its load callbacks
            // finish so an ad is ready when the screen opens.
            InterstitialManager.getInstance(RuntimeEnvironment.getApplication());
            idle();
        }
        for (ImageModel m : MyApplication.getInstance().getImageModels()) {
            // If no model is named pic_1.png, nothing is set here and the activity opens whatever
            // model was current.
            if (m.getPicName().equals("pic_1.png")) MyApplication.getInstance().setImageModel(m);
        }
        // setup drives the activity through create, start, resume and makes it visible.
        return Robolectric.buildActivity(ColoringActivity.class).setup().get();
    }

    static void awaitLoad(ColoringActivity coloring) throws InterruptedException {
        // Polls at most 200 times with 50 ms sleeps, about 10 seconds of real time, idling the
        // looper each round so callbacks posted from the loading work can run.
        for (int i = 0; i < 200 && !coloring.isLoadComplete(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue("picture loaded", coloring.isLoadComplete());
    }

    /** Taps palette button index as the user does. */
    static void pick(ColoringActivity coloring, int index) {
        SelectionPalette palette = coloring.findViewById(R.id.selection_palette);
        ((PaletteRVAdapter.ViewHolder) palette.findViewHolderForAdapterPosition(index)).colorPaletteImage.performClick();
        idle();
    }

    @Test
    public void backShowsLoadedInterstitial() {
        ColoringActivity coloring = open(true);
        long t = SystemClock.uptimeMillis();
        // Only an ACTION_DOWN at (5, 5) is dispatched; the test expects that alone to finish the
        // activity once 300 ms of looper time pass.
        coloring.mBinding.btnBack.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(coloring.isFinishing());
        assertEquals(1, adsShown());
    }

    @Test
    public void backWithoutLoadedAdShowsNone() {
        ColoringActivity coloring = open(false);
        // Without a loaded ad, back still finishes the activity and no dismissal is logged.
        coloring.onBackPressed();
        idle();
        assertTrue(coloring.isFinishing());
        assertEquals(0, adsShown());
    }

    @Test
    public void picksAfterAMinuteShowOneInterstitial() throws InterruptedException {
        ColoringActivity coloring = open(true);
        awaitLoad(coloring);
        pick(coloring, 0); // the first pick starts the minute
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // For i = 1 to 7, i % 2 alternates buttons 1 and 0, so seven picks follow the first one,
        // eight in all, yet only one ad is expected.
        for (int i = 1; i < 8; i++) pick(coloring, i % 2);
        assertEquals(1, adsShown());
    }

    /** Picks made within the minute count; the ad waits for the minute; count and timer then restart. */
    @Test
    public void picksWithinTheMinuteWaitForIt() throws InterruptedException {
        ColoringActivity coloring = open(true);
        awaitLoad(coloring);
        // All eight picks fall inside the first minute, so none of them shows an ad.
        for (int i = 0; i < 8; i++) pick(coloring, i % 2);
        assertEquals(0, adsShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Once 61 s have passed, a single pick is enough because the earlier picks were already
        // counted.
        pick(coloring, 0);
        assertEquals(1, adsShown());
        // Count and timer start over after that ad, so eight more picks with no time passing give
        // no second one.
        for (int i = 0; i < 8; i++) pick(coloring, i % 2);
        assertEquals(1, adsShown());
    }

    @Test
    public void fourPicksAreTooFew() throws InterruptedException {
        ColoringActivity coloring = open(true);
        awaitLoad(coloring);
        pick(coloring, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // i = 1 to 3 adds three picks to the first, four in all, below the five that the class
        // comment gives as the lower bound.
        for (int i = 1; i < 4; i++) pick(coloring, i % 2);
        assertEquals(0, adsShown());
    }
}
