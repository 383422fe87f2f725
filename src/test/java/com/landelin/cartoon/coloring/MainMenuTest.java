/*
 * Robolectric tests of MainMenuActivity's picture grid, its rewarded-ad gate and the settings tab.
 * Each test sets the shared menu field before the helpers use it. item() binds a grid holder
 * directly through the adapter. dialog() idles the main looper before looking up a fragment by
 * tag. saveZones and the copied thumbnail fake earlier colouring by writing files into the app's
 * private storage before the menu starts. Rewarded ads are driven through the RewardedCore taken
 * by reflection from the activity's mRewardedPictureOpen field.
 */
package com.landelin.cartoon.coloring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.landelin.cartoon.coloring.ads.rewarded.RewardedCore;
import com.landelin.cartoon.coloring.coloringlib.model.ImageModel;
import com.landelin.cartoon.coloring.coloringlib.ui.progress.ProgressView;
import com.landelin.cartoon.coloring.imageloader.ImageLoadSingleton;
import com.landelin.cartoon.coloring.sound.Sound;
import com.landelin.cartoon.coloring.ui.activity.ColoringActivity;
import com.landelin.cartoon.coloring.ui.activity.MainMenuActivity;
import com.popkovanton.utils.music.MusicDefault;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import nl.joery.animatedbottombar.AnimatedBottomBar;

/** The home grid, opening a picture and the settings tab of the main menu. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    private MainMenuActivity menu;

    @Before
    public void reset() {
        // the picture list, music and sounds are process singletons; start each test from the assets
        ReflectionHelpers.setStaticField(ImageLoadSingleton.class, "imageLoadSingleton", null);
        ReflectionHelpers.setStaticField(MusicDefault.class, "instance", null);
        ReflectionHelpers.setStaticField(Sound.class, "instance", null);
    }

    /**
     * Selects the settings tab with animation, then idles so that the tab's views exist before
     * callers look them up.
     */
    static void openSettings(MainMenuActivity menu) {
        ((AnimatedBottomBar) menu.findViewById(R.id.btn_nav)).selectTabById(R.id.settings_menu, true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Binds the grid item at position as the RecyclerView does. */
    private RecyclerView.ViewHolder item(int position) {
        // The holder is created and bound outside layout, so its view is not attached to the grid.
        // That is enough for visibility and background checks.
        RecyclerView grid = menu.findViewById(R.id.main_container);
        RecyclerView.Adapter adapter = grid.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /**
     * Copies assets/zones/name into private files under the same name, turning the first `colored`
     * occurrences of colored="false" to true. A count above the zones present leaves the rest
     * unchanged.
     */
    private static void saveZones(String name, int colored) throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        String xml;
        try (InputStream in = app.getAssets().open("zones/" + name)) {
            xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (int i = 0; i < colored; i++) xml = xml.replaceFirst("colored=\"false\"", "colored=\"true\"");
        try (FileOutputStream out = app.openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write(xml.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** All pictures by order in two columns, thumbnails, badges on the rewarded ones, wheel or check mark. */
    @Test
    public void homeGridShowsPicturesInOrderWithProgress() throws IOException, InterruptedException {
        // pic_1 gets all 4 of its zones coloured, and pic_2 gets 2, which the test later expects
        // to show as 50 percent.
        saveZones("pic_1.xml", 4);
        saveZones("pic_2.xml", 2);
        menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        RecyclerView grid = menu.findViewById(R.id.main_container);
        assertEquals(2, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(8, grid.getAdapter().getItemCount());
        List<ImageModel> shown = MyApplication.getInstance().getImageModels();
        List<Integer> badges = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            assertEquals("pic_" + (i + 1) + ".png", shown.get(i).getPicName());
            if (item(i).itemView.findViewById(R.id.badge_ad).getVisibility() == View.VISIBLE) badges.add(i + 1);
        }
        // Of the 8 pictures, only pic_4 and pic_7 carry the ad badge.
        assertEquals(List.of(4, 7), badges);

        // Position 0, the fully coloured picture, shows the check-mark background. Rebinding the
        // same holder to position 1 must clear it.
        RecyclerView.ViewHolder recycled = item(0);
        ProgressView done = recycled.itemView.findViewById(R.id.progress_wheel);
        assertEquals(View.VISIBLE, done.getVisibility());
        assertEquals(R.drawable.ic_selection_check_mark, shadowOf(done.getBackground()).getCreatedFromResId());
        grid.getAdapter().bindViewHolder(recycled, 1);
        assertNull("a recycled holder drops the check mark", done.getBackground());
        ProgressView half = item(1).itemView.findViewById(R.id.progress_wheel);
        assertEquals(View.VISIBLE, half.getVisibility());
        assertEquals(50, half.calculateProgressInPercent());
        assertNull(half.getBackground());
        // pic_3 has no saved zones, so its progress wheel is gone.
        assertEquals(View.GONE, item(2).itemView.findViewById(R.id.progress_wheel).getVisibility());

        // a picture never coloured: Glide loads its thumbnail from assets/pic_m on its own threads
        ImageView thumb = grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imageView);
        // Waits at most 300 rounds of 10 ms for the thumbnail drawable.
        for (int i = 0; i < 300 && thumb.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("thumbnail loaded by Glide", thumb.getDrawable());
    }

    /** A free picture opens at once, a rewarded one after the ad's reward. */
    @Test
    public void picturesOpenFreeOrAfterReward() {
        menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // pic_1 is free, so its activity starts on the click.
        item(0).itemView.findViewById(R.id.card).performClick();
        assertOpened("pic_1.png");

        // pic_4 is rewarded, so nothing starts on the click. The picture opens only after idling
        // runs the ad and its reward.
        item(3).itemView.findViewById(R.id.card).performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertOpened("pic_4.png");
    }

    /**
     * Checks both the intent's target and the picture chosen in the MyApplication singleton.
     */
    private void assertOpened(String picName) {
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(ColoringActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(picName, MyApplication.getInstance().getImageModel().getPicName());
    }

    private DialogFragment dialog(String tag) {
        // Idling first lets committed dialog fragments attach before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) menu.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Before the ad has loaded, a rewarded picture shows the not-ready dialog and opens nothing. */
    @Test
    public void rewardedPictureWithoutAdShowsNotReady() {
        // without visible(), which runs the main looper and with it the ad load
        menu = Robolectric.buildActivity(MainMenuActivity.class).create().start().resume().get();
        // Position 6 is pic_7, a rewarded picture.
        item(6).itemView.findViewById(R.id.card).performClick();
        assertNotNull(dialog("RewardedNotReadyDialog"));
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    /** An ad closed before its reward shows the cancel dialog and opens nothing. */
    @Test
    public void rewardedAdClosedEarlyShowsCancel() {
        ActivityController<MainMenuActivity> c = Robolectric.buildActivity(MainMenuActivity.class).setup();
        menu = c.get();
        shadowOf(Looper.getMainLooper()).idle();
        // the stand-in always rewards: play the part of an ad that a user closes early
        FullScreenContentCallback ad = ((RewardedCore) ReflectionHelpers.getField(menu, "mRewardedPictureOpen"))
                .getFullScreenContentCallback();
        // Showing and then dismissing the ad without a reward must lead to the cancel dialog and
        // no started activity.
        ad.onAdShowedFullScreenContent();
        ad.onAdDismissedFullScreenContent();
        assertEquals(menu.getString(R.string.cancel_rewarded_dialog_text_picture_open),
                text(dialog("RewardedCancelDialog"), R.id.cancelRewardText));
        assertNull(shadowOf(menu).getNextStartedActivity());
        // After recreate the dialog is looked up again on the new activity, and its text must
        // still be the picture-open wording.
        menu = c.recreate().get();
        assertEquals("a recreated dialog keeps its text", menu.getString(R.string.cancel_rewarded_dialog_text_picture_open),
                text(dialog("RewardedCancelDialog"), R.id.cancelRewardText));
    }

    /** An ad that fails to show is dropped for a fresh one. */
    @Test
    public void rewardedAdFailingToShowIsReplaced() {
        menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RewardedCore core = ReflectionHelpers.getField(menu, "mRewardedPictureOpen");
        // The current ad object is kept so that the test can check it gets replaced after the show
        // failure.
        Object failed = ReflectionHelpers.getField(core, "mRewardedAd");
        core.getFullScreenContentCallback().onAdFailedToShowFullScreenContent(new AdError());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(dialog("RewardedNotReadyDialog"));
        assertNotSame(failed, ReflectionHelpers.getField(core, "mRewardedAd"));
    }

    /** A rewarded picture with a saved thumbnail (coloured before) loses its badge and opens without an ad. */
    @Test
    public void colouredRewardedPictureIsFree() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        // Writing pic_4's thumbnail into the "bitmaps" directory makes it count as coloured. It
        // then has no badge, shows a drawable and opens without an ad.
        try (InputStream in = app.getAssets().open("pic_m/pic_4_m.png");
             FileOutputStream out = new FileOutputStream(new File(app.getDir("bitmaps", Context.MODE_PRIVATE), "pic_4_m.png"))) {
            out.write(in.readAllBytes());
        }
        menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        RecyclerView.ViewHolder holder = item(3);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.badge_ad).getVisibility());
        assertNotNull(((ImageView) holder.itemView.findViewById(R.id.imageView)).getDrawable());
        holder.itemView.findViewById(R.id.card).performClick();
        assertOpened("pic_4.png");
    }

    /** Sound switch, rate → like → store, share text and privacy link from the settings tab. */
    @Test
    public void settingsLinks() {
        menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        openSettings(menu);
        Switch sound = menu.findViewById(R.id.soundModeSwitch);
        MusicDefault music = MusicDefault.getInstance(menu);
        assertTrue(sound.isChecked());
        // Each click flips both the switch and the music's sound flag, and a second click restores
        // both.
        sound.performClick();
        assertFalse(music.isSoundEnable());
        assertFalse(sound.isChecked());
        sound.performClick();
        assertTrue(music.isSoundEnable());

        // "Rate" asks for a like first. OK leads to the store prompt, and its OK opens the store
        // page for this package.
        menu.findViewById(R.id.rate_us).performClick();
        assertEquals(menu.getString(R.string.rate_like), text(dialog("DefaultDialog"), R.id.mainText));
        dialog("DefaultDialog").requireView().findViewById(R.id.okButton).performClick();
        assertEquals(menu.getString(R.string.rate_market), text(dialog("DefaultDialog"), R.id.mainText));
        dialog("DefaultDialog").requireView().findViewById(R.id.okButton).performClick();
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.landelin.cartoon.coloring", store.getDataString());

        // The shared text is share_body, a space, then the same store link.
        menu.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(menu.getString(R.string.share_body) + " market://details?id=com.landelin.cartoon.coloring",
                share.getStringExtra(Intent.EXTRA_TEXT));

        menu.findViewById(R.id.privacy).performClick();
        Intent privacy = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(menu.getString(R.string.privacy_policy_link), privacy.getDataString());
    }

    /** Not liking the app leads to the mail prompt and a mail to the support address. */
    @Test
    public void rateDislikeOffersMail() {
        // Cancel on the like question leads to the mail prompt. OK there starts a mailto intent
        // addressed to the mail_email string.
        ActivityController<MainMenuActivity> c = Robolectric.buildActivity(MainMenuActivity.class).setup();
        menu = c.get();
        openSettings(menu);
        menu.findViewById(R.id.rate_us).performClick();
        dialog("DefaultDialog").requireView().findViewById(R.id.cancelButton).performClick();
        assertEquals(menu.getString(R.string.rate_mail), text(dialog("DefaultDialog"), R.id.mainText));
        dialog("DefaultDialog").requireView().findViewById(R.id.okButton).performClick();
        Intent mail = shadowOf(menu).getNextStartedActivity();
        assertEquals("mailto:", mail.getDataString());
        assertEquals(menu.getString(R.string.mail_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Rate is pressed again so a dialog is open during recreate. The restored fragment must
        // still be found by its tag.
        menu.findViewById(R.id.rate_us).performClick();
        menu = c.recreate().get();
        assertNotNull("the dialog survives a recreated activity", dialog("DefaultDialog"));
    }

    /**
     * requireView throws if the dialog has no view yet, so callers look dialogs up through
     * dialog(), which idles first.
     */
    private static String text(DialogFragment dialog, int id) {
        return ((TextView) dialog.requireView().findViewById(id)).getText().toString();
    }
}
