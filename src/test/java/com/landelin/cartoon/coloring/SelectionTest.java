/*
 * Robolectric tests that drive the selection activity by clicks and check the intents it starts,
 * the dialogs it shows and the state of its pager, arrows and music button. Each test first clears
 * four singletons, then opens the screen through open(), which confirms a first-run consent dialog
 * if one is showing. The rate-me tests write the rate library's install date and launch count into
 * preferences before opening, so that record decides whether its dialog appears.
 */
package com.landelin.cartoon.coloring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.landelin.cartoon.coloring.imageloader.ImageLoadSingleton;
import com.landelin.cartoon.coloring.sound.Sound;
import com.landelin.cartoon.coloring.ui.activity.ColoringActivity;
import com.landelin.cartoon.coloring.ui.activity.LanguageActivity;
import com.landelin.cartoon.coloring.ui.activity.SelectionActivity;
import com.landelin.cartoon.coloring.ui.fragment.SelectionFragment;
import com.landelin.cartoon.coloring.ui.fragment.SelectionFragmentLast;
import com.popkovanton.utils.music.MusicDefault;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import hotchemi.android.rate.AppRate;

/** The selection screen — pager, dots, arrows, music, links, rate-me prompt and tiles. */
@RunWith(RobolectricTestRunner.class)
public class SelectionTest {

    private SelectionActivity screen;

    @Before
    public void reset() {
        // Static fields outlive a single test in the same JVM, so these four are cleared to keep
        // one test's singletons from being reused by the next.
        ReflectionHelpers.setStaticField(ImageLoadSingleton.class, "imageLoadSingleton", null);
        ReflectionHelpers.setStaticField(MusicDefault.class, "instance", null);
        ReflectionHelpers.setStaticField(Sound.class, "instance", null);
        ReflectionHelpers.setStaticField(AppRate.class, "singleton", null);
    }

    /** Starts the screen as the user does: on a first run it asks for consent first; Confirm. */
    private void open() {
        screen = Robolectric.buildActivity(SelectionActivity.class).setup().get();
        // A latest dialog must exist, as isShowing is called on it directly, and only a showing
        // one is confirmed; idling the main looper afterwards runs whatever the confirm click
        // posted.
        if (ShadowDialog.getLatestDialog().isShowing()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Returns the first fragment of the given class that the activity's fragment manager holds,
     * failing the test when none is attached.
     */
    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Each call takes the next activity start recorded by Robolectric, so successive calls return
     * intents in the order the screen started them.
     */
    private Intent started() {
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void pagerArrowsAndTiles() {
        open();
        // The pager adapter and the dot tabs must agree on three pages; the last one,
        // SelectionFragmentLast, is reached below by two next clicks from page 0.
        assertEquals(3, screen.mBinding.pager.getAdapter().getCount());
        assertEquals(3, screen.mBinding.tabDots.getTabCount());
        page(SelectionFragment.class).getView().findViewById(R.id.image_view_0).performClick();
        assertEquals(ColoringActivity.class.getName(), started().getComponent().getClassName());
        // The first tile of the first page opens the colouring screen and stores pic_1.png as the
        // picture name in the application's image model.
        assertEquals("pic_1.png", MyApplication.getInstance().getImageModel().getPicName());

        screen.mBinding.pageNext.performClick();
        screen.mBinding.pageNext.performClick();
        // The idle lets posted pager work finish before the state is read: after 0 to 1 to 2, the
        // next arrow is invisible on the last page and the previous arrow visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, screen.mBinding.pager.getCurrentItem());
        assertEquals(View.INVISIBLE, screen.mBinding.pageNext.getVisibility());
        assertEquals(View.VISIBLE, screen.mBinding.pagePrev.getVisibility());
        page(SelectionFragmentLast.class).getView().findViewById(R.id.lastLayout).performClick();
        assertEquals("https://promo.example/redirect.php?toID=com.example.moreapps&fromID=" + screen.getPackageName(),
                started().getDataString());
        screen.mBinding.pagePrev.performClick();
        assertEquals(1, screen.mBinding.pager.getCurrentItem());
    }

    @Test
    public void musicAndLinks() {
        open();
        // Music starts selected; one click turns sound off in MusicDefault and clears the selected
        // state, a second click selects the button again.
        assertTrue(screen.mBinding.btnMusic.isSelected());
        screen.mBinding.btnMusic.performClick();
        assertFalse(MusicDefault.getInstance(screen).isSoundEnable());
        assertFalse(screen.mBinding.btnMusic.isSelected());
        screen.mBinding.btnMusic.performClick();
        assertTrue(screen.mBinding.btnMusic.isSelected());

        screen.mBinding.privacyPolicyLink.performClick();
        Intent privacy = started();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(screen.getString(R.string.privacy_policy_link), privacy.getDataString());
        screen.mBinding.settingLink.performClick();
        assertEquals(LanguageActivity.class.getName(), started().getComponent().getClassName());

        // The share and rate buttons are found by position, child 2 sharing and child 1 rating, so
        // reordering the header layout changes what these clicks hit.
        ViewGroup header = screen.findViewById(R.id.header_layout);
        header.getChildAt(2).performClick();
        // The started intent carries the ACTION_SEND intent in EXTRA_INTENT, as a chooser does, so
        // the share text is read from that inner intent.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(screen.getString(R.string.market_url_details_prefix) + screen.getPackageName()));
        header.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.rate_like),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.mainText)).getText().toString());
    }

    /** Stores AppRate's record as if installed daysAgo days ago and launched launches times before. */
    private static void installed(int daysAgo, int launches) {
        // Writes to the rate library's preference file with commit, so the record is stored before
        // the activity starts; daysAgo 3 puts the install date 3 × 86,400,000 = 259,200,000 ms
        // before now.
        RuntimeEnvironment.getApplication().getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit()
                .putLong("android_rate_install_date", System.currentTimeMillis() - daysAgo * 86_400_000L)
                .putInt("android_rate_launch_times", launches).commit();
    }

    @Test
    public void rateMePromptOnThirdLaunchAfterThreeDays() {
        // Three days and two earlier launches make this open the third launch, which is expected
        // to show the library's dialog titled rate_dialog_title.
        installed(3, 2);
        open();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        assertEquals(screen.getString(hotchemi.android.rate.R.string.rate_dialog_title), shadowOf(rate).getTitle().toString());
    }

    @Test
    public void noRateMePromptBefore() {
        // Two days with two launches, then four days with one launch: each record misses one of
        // the two thresholds, so neither open shows a rate dialog.
        installed(2, 2);
        open();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Cleared between the two opens, as reset() does between tests, so the second open does
        // not reuse the first AppRate singleton.
        ReflectionHelpers.setStaticField(AppRate.class, "singleton", null);
        installed(4, 1);
        open();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
