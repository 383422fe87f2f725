/*
 * Robolectric tests of the consent dialog shown by SelectionActivity. Consent and its terms
 * timestamp live in the "PrefFile" preferences under the package name followed by a string
 * resource. restartWithConsent stores them and queues a MockWebServer reply on localhost:8080. It
 * then reruns MyApplication.onCreate, which requests /timestamp, and waits for OkHttp's call
 * thread to finish before start() builds the screen. The singletons are cleared before each test
 * and the server is shut after it.
 */
package com.landelin.cartoon.coloring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.landelin.cartoon.coloring.imageloader.ImageLoadSingleton;
import com.landelin.cartoon.coloring.ui.activity.SelectionActivity;
import com.popkovanton.utils.music.MusicDefault;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The adult consent before the selection screen, and the check of the terms timestamp. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own server, which stop() shuts
     * down.
     */
    private final MockWebServer server = new MockWebServer();
    private SelectionActivity screen;

    @Before
    public void reset() {
        // Clears the image loader and music singletons so that each test builds them from scratch.
        ReflectionHelpers.setStaticField(ImageLoadSingleton.class, "imageLoadSingleton", null);
        ReflectionHelpers.setStaticField(MusicDefault.class, "instance", null);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private static SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences("PrefFile", Context.MODE_PRIVATE);
    }

    private static String key(int suffix) {
        // The package name and the resource string are joined with no separator.
        return MyApplication.getInstance().getPackageName() + MyApplication.getInstance().getString(suffix);
    }

    /** The consent dialog SelectionActivity shows on start, or null. */
    private Dialog start() {
        screen = Robolectric.buildActivity(SelectionActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null both when no dialog was ever shown and when the latest one is no longer
        // showing.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * Stores a consent given at savedTimestamp (0: none stored), restarts the app, lets it fetch
     * the terms timestamp from this machine (the server answers body), then starts the screen.
     */
    private Dialog restartWithConsent(long savedTimestamp, String body) throws Exception {
        prefs().edit().putBoolean(key(R.string.consent_pref_key), true)
                .putLong(key(R.string.consent_timestamp_pref_key), savedTimestamp).commit();
        server.enqueue(new MockResponse().setBody(body));
        // The server binds to localhost:8080 after the reply is queued, so the first request the
        // app sends, checked for path /timestamp below, gets that body.
        server.start(InetAddress.getByName("localhost"), 8080);
        // Rerunning onCreate on the existing application repeats its startup, and with it the
        // timestamp request.
        MyApplication.getInstance().onCreate();
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/timestamp", request.getPath());
        // the reply is handled on okhttp's thread, named after the call while it runs
        for (int i = 0; i < 100 && Thread.getAllStackTraces().keySet().stream()
                .anyMatch(t -> t.getName().startsWith("OkHttp http")); i++) {
            // Polls at most 100 times 50 ms, 5 s, for the OkHttp call thread to end before the
            // screen starts.
            Thread.sleep(50);
        }
        return start();
    }

    @Test
    public void consentFirstThenScreen() {
        Dialog dialog = start();
        assertNotNull(dialog);
        // The pager has no adapter while consent is pending. A first consent hides the update text
        // block.
        assertNull(screen.mBinding.pager.getAdapter());
        assertEquals(View.GONE, dialog.findViewById(R.id.updateTextBlock).getVisibility());
        dialog.findViewById(R.id.confirmButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(prefs().getBoolean(key(R.string.consent_pref_key), false));
        // Only after confirming, and idling the looper, is the pager filled, here with 3 pages.
        assertEquals(3, screen.mBinding.pager.getAdapter().getCount());
    }

    @Test
    public void newerTermsShowUpdatedForm() throws Exception {
        // The stored timestamp 100 is older than the server's 200, so the updated form appears.
        // Confirming stores 200.
        Dialog dialog = restartWithConsent(100, "200");
        assertNotNull(dialog);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.updateTextBlock).getVisibility());
        dialog.findViewById(R.id.confirmButton).performClick();
        assertEquals(200, prefs().getLong(key(R.string.consent_timestamp_pref_key), 0));
        assertNotNull(screen.mBinding.pager.getAdapter());
    }

    @Test
    public void sameTermsShowNoForm() throws Exception {
        // Equal timestamps mean no form, and the pager is filled at once.
        assertNull(restartWithConsent(200, "200"));
        assertNotNull(screen.mBinding.pager.getAdapter());
    }

    /** Without a stored timestamp the one in res/xml/timestamp counts. */
    @Test
    public void bundledTimestampWhenNoneStored() throws Exception {
        // With 0 stored and this reply, no form is shown. The comparison therefore did not use the
        // stored 0.
        assertNull(restartWithConsent(0, "1700000000000"));
    }

    @Test
    public void unreadableReplyKeepsConsent() throws Exception {
        // A reply that is not a number leaves the stored consent in effect, so no form is shown.
        assertNull(restartWithConsent(100, "<html>"));
    }
}
