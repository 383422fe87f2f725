/*
 * Robolectric tests that drive ColoringActivity on the 200x200 sample picture pic_1 only through
 * its views. Each test calls open first, which selects the picture in the MyApplication singleton
 * and polls until the loading cover is gone. The helpers then convert between bitmap and view
 * coordinates, build touch events, press palette buttons and read pixels back from the shown
 * bitmap. tap, pick and hint each idle the main looper for 10 ms, so the work they post has run
 * before a test asserts on it. Saved progress, the thumbnail, shared preferences and FileUtil's
 * static fields carry state between activity instances.
 */
package com.landelin.cartoon.coloring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.landelin.cartoon.coloring.coloringlib.TouchView;
import com.landelin.cartoon.coloring.coloringlib.model.ImageModel;
import com.landelin.cartoon.coloring.coloringlib.ui.palette.ColorButtonModel;
import com.landelin.cartoon.coloring.coloringlib.ui.palette.PaletteAdapter;
import com.landelin.cartoon.coloring.coloringlib.ui.palette.SelectionPalette;
import com.landelin.cartoon.coloring.ui.activity.ColoringActivity;
import com.landelin.cartoon.coloring.util.FileUtil;
import com.landelin.cartoon.coloring.util.ProgressCheckerXML;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

/** Colouring, zoom, hint, kept progress, reset, share and save on the sample picture pic_1. */
@RunWith(RobolectricTestRunner.class)
public class ColoringTest {

    /**
     * ARGB values of the three palette buttons. button() matches these by exact equality, and
     * shown() returns ARGB, so assertions compare against them directly.
     */
    static final int RED = 0xFFE53935, BLUE = 0xFF1E88E5, GREEN = 0xFF43A047;

    /** Opens the picture as MainMenuActivity does and waits until it is loaded and shown. */
    static ActivityController<ColoringActivity> open(String pic) throws InterruptedException {
        // Every model is scanned, so if several share the name the last one wins. If none matches,
        // no model is set here.
        for (ImageModel m : MyApplication.getInstance().getImageModels()) {
            if (m.getPicName().equals(pic)) MyApplication.getInstance().setImageModel(m);
        }
        // setup() runs the whole lifecycle up to visible, but the picture finishes loading after
        // that, so the polling below is needed.
        ActivityController<ColoringActivity> c = Robolectric.buildActivity(ColoringActivity.class).setup();
        // The 10 s deadline bounds the loop. If the loading cover never hides, the assertion below
        // fails with "picture loaded" instead of the test hanging.
        long end = System.currentTimeMillis() + 10000;
        while (c.get().findViewById(R.id.loading_back).getVisibility() != View.GONE && System.currentTimeMillis() < end) {
            // idle drains the tasks already on the main looper, such as the one that hides the
            // cover. The short sleep gives other threads time between rounds.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("picture loaded", View.GONE, c.get().findViewById(R.id.loading_back).getVisibility());
        return c;
    }

    /**
     * Advances the paused main looper's clock by ms and runs everything due in that window.
     * Delayed posts and animations, such as the 3000 ms end-of-game wait, therefore finish without
     * real waiting.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Builds one event from flat x,y pairs. For example {140,130,180,130} gives n = 2 pointers. An
     * odd trailing value is dropped by the integer division.
     */
    static MotionEvent event(long down, long time, int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal their index, so the second pointer has id 1, the index that the
            // pinch test shifts into ACTION_POINTER_DOWN and ACTION_POINTER_UP.
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // The trailing arguments are meta state 0, button state 0, x and y precision 1, and device
        // id, edge flags, source and flags all 0.
        return MotionEvent.obtain(down, time, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** View point of bitmap point (bx, by) of the 200x200 picture. */
    static PointF toView(ColoringActivity a, float bx, float by) {
        TouchView v = a.findViewById(R.id.coloring_view);
        PointF pos = v.getPos();
        // Scales by drawn size over 200. For example, with the image drawn 600 px wide at pos.x =
        // -100, bitmap x 52 maps to -100 + 52*600/200 = 56.
        return new PointF(pos.x + bx * v.getImageWidth() / 200, pos.y + by * v.getImageHeight() / 200);
    }

    /** Bitmap point shown in the middle of the view. */
    static PointF centre(ColoringActivity a) {
        TouchView v = a.findViewById(R.id.coloring_view);
        // The inverse of toView, applied to the view's middle. With width 400, pos.x -300 and
        // image width 600, the result is (200 + 300) * 200 / 600 ≈ 166.7.
        return new PointF((v.getWidth() / 2f - v.getPos().x) * 200 / v.getImageWidth(),
                (v.getHeight() / 2f - v.getPos().y) * 200 / v.getImageHeight());
    }

    /** A tap (down, up 50 ms later) on bitmap point (bx, by). */
    static void tap(ColoringActivity a, float bx, float by) {
        PointF p = toView(a, bx, by);
        // Both events share the down time t. The up is stamped 50 ms later without moving the
        // clock, so the view sees a short press and not a drag.
        long t = SystemClock.uptimeMillis();
        View v = a.findViewById(R.id.coloring_view);
        v.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, p.x, p.y));
        v.dispatchTouchEvent(event(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y));
        idle(10);
    }

    static PaletteAdapter palette(ColoringActivity a) {
        return (PaletteAdapter) ((SelectionPalette) a.findViewById(R.id.selection_palette)).getAdapter();
    }

    static ColorButtonModel button(ColoringActivity a, int color) {
        // Returns the first button of that exact colour, or null once the colour has left the
        // palette. pick therefore needs the colour to be present, since indexOf(null) gives -1 and
        // no view holder exists at -1.
        for (ColorButtonModel b : palette(a).getButtonModels()) if (b.getColor() == color) return b;
        return null;
    }

    /** Taps the palette button of that colour. */
    static void pick(ColoringActivity a, int color) {
        SelectionPalette p = a.findViewById(R.id.selection_palette);
        // findViewHolderForAdapterPosition only finds laid-out holders, so the button must be
        // bound in the palette. The click goes to the image inside the item.
        p.findViewHolderForAdapterPosition(palette(a).getButtonModels().indexOf(button(a, color)))
                .itemView.findViewById(R.id.colorPaletteImage).performClick();
        idle(10);
    }

    /** Colours the whole picture and lets the end-of-game animations run. */
    static void finish(ColoringActivity a) {
        // Two red taps complete red. The remaining zones then rely on the next colour being picked
        // by itself, as colourZonesAndFinishPicture shows, so one tap per zone colours all four.
        pick(a, RED);
        tap(a, 52, 52);
        tap(a, 147, 147);
        tap(a, 147, 52);
        tap(a, 52, 147);
        idle(3000);
    }

    /** Pixel (x, y) of the picture the TouchView shows. */
    static int shown(ColoringActivity a, int x, int y) {
        Drawable d = ((TouchView) a.findViewById(R.id.coloring_view)).getDrawable();
        // Reads layer 1 when the drawable is layered, otherwise the drawable itself. Either way it
        // must be a BitmapDrawable, and x and y are bitmap coordinates, not view coordinates.
        if (d instanceof LayerDrawable) d = ((LayerDrawable) d).getDrawable(1);
        return ((BitmapDrawable) d).getBitmap().getPixel(x, y);
    }

    static void hint(ColoringActivity a) {
        // The hint is pressed with raw down and up events on its rootLayout, not with
        // performClick. The point (5, 5) is local to that view.
        View hint = a.mBinding.btnConsumeHint.findViewById(R.id.rootLayout);
        long t = SystemClock.uptimeMillis();
        hint.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, 5, 5));
        hint.dispatchTouchEvent(event(t, t + 50, MotionEvent.ACTION_UP, 5, 5));
        idle(10);
    }

    static String toastText() {
        // Reads the toastText view of the latest toast's custom view. This needs a toast with that
        // layout to have been shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastText)).getText().toString();
    }

    @Test
    public void colourZonesAndFinishPicture() throws Exception {
        ColoringActivity a = open("pic_1.png").get();
        // The bar's maximum is 3 while the picture has 4 zones (see progressKeptAndRestored). The
        // bar counts finished colours, as the next steps show.
        assertEquals(3, a.mBinding.coloringProgressLayout.coloringProgressBar.getMax());
        assertEquals(3, palette(a).getItemCount());

        pick(a, RED);
        // Picking red draws red's other, not yet coloured zone in a highlight shade rather than
        // leaving it white.
        assertEquals("red zones highlighted", 0xFFBFCBD8, shown(a, 147, 147));
        tap(a, 52, 52);
        assertEquals(RED, shown(a, 52, 52));
        // The red button counts its coloured zones, here 1 of 2. The bar stays at 0 because red is
        // not complete yet.
        assertEquals(1, button(a, RED).getCurrentProgressValue());
        assertEquals(0, a.mBinding.coloringProgressLayout.coloringProgressBar.getProgress());

        tap(a, 147, 147);
        // Red's second zone completes the colour, so the bar moves to 1 and red's button drops
        // out, leaving 2 palette items.
        assertEquals(1, a.mBinding.coloringProgressLayout.coloringProgressBar.getProgress());
        assertEquals("finished colour leaves the palette", 2, palette(a).getItemCount());

        tap(a, 147, 52); // blue is picked next by itself
        assertEquals(BLUE, shown(a, 147, 52));
        tap(a, 52, 147);
        assertEquals(GREEN, shown(a, 52, 147));
        // Blue and green each have a single zone, so one tap each completes them and the bar
        // reaches its maximum of 3.
        assertEquals(3, a.mBinding.coloringProgressLayout.coloringProgressBar.getProgress());
        // After the 3000 ms of end-of-game animations, the tools are shown while the palette and
        // hint button are hidden.
        idle(3000);
        assertEquals(View.VISIBLE, a.mBinding.toolsContainer.getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.selection_palette).getVisibility());
        assertEquals(View.INVISIBLE, a.mBinding.btnConsumeHint.getVisibility());
    }

    /** Back from a pause the picked colour stays highlighted, so a tap still fills its zone. */
    @Test
    public void pickedColourSurvivesPauseAndResume() throws Exception {
        ActivityController<ColoringActivity> c = open("pic_1.png");
        pick(c.get(), RED);
        // Only pause and resume run, not stop. The tap afterwards must still use red.
        c.pause().resume();
        tap(c.get(), 52, 52);
        assertEquals(RED, shown(c.get(), 52, 52));
    }

    @Test
    public void pinchZoomPanAndZoomOut() throws Exception {
        ColoringActivity a = open("pic_1.png").get();
        TouchView v = a.findViewById(R.id.coloring_view);
        // Child 1 of the TouchView's parent is taken as the label whose horizontal centre the test
        // expects to track bitmap point (52, 52).
        View number = ((ViewGroup) v.getParent()).getChildAt(1);
        // The zoom-out button stays hidden while zoom is 1.
        assertEquals(View.INVISIBLE, a.mBinding.btnZoom.getVisibility());

        long t = SystemClock.uptimeMillis();
        // Two fingers start 40 px apart (140 to 180) and spread to 120 px (100 to 220), a ratio of
        // 3, so zoom 3 is expected. Their midpoint stays at x 160.
        v.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, 140, 130));
        v.dispatchTouchEvent(event(t, t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 140, 130, 180, 130));
        v.dispatchTouchEvent(event(t, t + 300, MotionEvent.ACTION_MOVE, 100, 130, 220, 130));
        assertEquals(3f, v.getCurrentZoom(), 0.01f);
        assertEquals(View.VISIBLE, a.mBinding.btnZoom.getVisibility());
        PointF n = toView(a, 52, 52);
        assertEquals("number follows the picture", n.x, number.getX() + number.getWidth() / 2f, 1f);

        // Lifting pointer 1 leaves pointer 0 at (100, 130). The next single-pointer move to (130,
        // 150) is a pan of (30, 20), which is what the assertions check.
        v.dispatchTouchEvent(event(t, t + 400, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 130, 220, 130));
        PointF before = v.getPos();
        v.dispatchTouchEvent(event(t, t + 500, MotionEvent.ACTION_MOVE, 130, 150));
        assertEquals("drag pans", before.x + 30, v.getPos().x, 0.01f);
        assertEquals(before.y + 20, v.getPos().y, 0.01f);
        assertEquals(toView(a, 52, 52).x, number.getX() + number.getWidth() / 2f, 1f);
        v.dispatchTouchEvent(event(t, t + 600, MotionEvent.ACTION_UP, 130, 150));

        // A lone ACTION_DOWN on the zoom button is enough to return to zoom 1, checked with zero
        // tolerance, and to hide the button.
        a.mBinding.btnZoom.dispatchTouchEvent(event(t + 700, t + 700, MotionEvent.ACTION_DOWN, 5, 5));
        assertEquals(1f, v.getCurrentZoom(), 0f);
        assertEquals(View.INVISIBLE, a.mBinding.btnZoom.getVisibility());
    }

    @Test
    public void hintFindsZoneOfPickedColourOrAsksForOne() throws Exception {
        ColoringActivity a = open("pic_1.png").get();
        // With no colour picked, the hint only shows a toast asking for one and leaves the zoom at
        // 1.
        hint(a);
        assertEquals(a.getString(R.string.hint_choose_color), toastText());
        assertEquals(1f, ((TouchView) a.findViewById(R.id.coloring_view)).getCurrentZoom(), 0f);

        pick(a, BLUE);
        hint(a);
        assertEquals(a.getString(R.string.hint_find_color), toastText());
        TouchView v = a.findViewById(R.id.coloring_view);
        // With blue picked, the view zooms to its maximum and centres within half a pixel on (147,
        // 52), the zone that turns blue in the first test.
        assertEquals(v.getMaxZoom(), v.getCurrentZoom(), 0f);
        assertEquals(147f, centre(a).x, 0.5f);
        assertEquals(52f, centre(a).y, 0.5f);
    }

    /** A recharge that starts with the screen waits for its timer, so the stored count stays. */
    @Test
    public void hintRechargeWaitsForItsTimer() throws Exception {
        // Stores a hint count of 1 before the activity starts. commit() writes it synchronously,
        // so the screen reads it during setup, and the badge must still show 1.
        PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).edit()
                .putInt(MyApplication.getInstance().getString(R.string.hint_prefs_key), 1).commit();
        assertEquals(1, open("pic_1.png").get().mBinding.btnConsumeHint.getCurrentBadgeValue());
    }

    @Test
    public void progressKeptAndRestored() throws Exception {
        ActivityController<ColoringActivity> c = open("pic_1.png");
        pick(c.get(), RED);
        tap(c.get(), 52, 52);
        // Going through destroy makes the activity write its progress. The checks below read it
        // back only from files.
        c.pause().stop().destroy();

        ProgressCheckerXML checker = new ProgressCheckerXML(MyApplication.getInstance());
        assertTrue(checker.checkProgress("pic_1.xml"));
        assertEquals(4, checker.getZonesCount());
        assertEquals(1, checker.getColoredZones());
        // The thumbnail in the private "bitmaps" directory is 100 px wide, half the picture. So
        // bitmap point (52, 52) becomes (26, 26) and (147, 147) becomes (73, 73). -1 is
        // 0xFFFFFFFF, opaque white, the colour of an uncoloured zone.
        File mini = new File(MyApplication.getInstance().getDir("bitmaps", 0), "pic_1_m.png");
        Bitmap m = BitmapFactory.decodeFile(mini.getPath());
        assertNotNull(m);
        assertEquals(100, m.getWidth());
        assertEquals(RED, m.getPixel(26, 26));
        assertEquals(-1, m.getPixel(73, 73));

        // A fresh open restores the red zone, the white zone and red's button count from the saved
        // state.
        ColoringActivity again = open("pic_1.png").get();
        assertEquals(RED, shown(again, 52, 52));
        assertEquals(-1, shown(again, 147, 147));
        assertEquals(1, button(again, RED).getCurrentProgressValue());
    }

    @Test
    public void resetFinishedPicture() throws Exception {
        ColoringActivity a = open("pic_1.png").get();
        finish(a);
        // The clean button shows a confirmation tagged "DefaultDialog". Its OK button starts the
        // reset, and the 3000 ms idle lets the reset finish.
        a.mBinding.btnClean.performClick();
        idle(10);
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("DefaultDialog");
        dialog.getView().findViewById(R.id.okButton).performClick();
        idle(3000);

        assertEquals(a.getString(R.string.reset_done_message), ShadowToast.getTextOfLatestToast());
        assertEquals(-1, shown(a, 52, 52));
        assertEquals(0, a.mBinding.coloringProgressLayout.coloringProgressBar.getProgress());
        assertEquals(3, palette(a).getItemCount());
        // After the reset the screen is back to its start: all 3 colours, palette shown, tools
        // hidden, and a tap colours again.
        assertEquals(View.VISIBLE, a.findViewById(R.id.selection_palette).getVisibility());
        assertEquals(View.INVISIBLE, a.mBinding.toolsContainer.getVisibility());
        pick(a, RED);
        tap(a, 52, 52);
        assertEquals(RED, shown(a, 52, 52));
    }

    @Test
    public void shareSendsPictureWithMessage() throws Exception {
        ColoringActivity a = open("pic_1.png").get();
        finish(a);
        a.mBinding.btnShare.performClick();
        // getNextStartedActivity returns the chooser, and the actual send intent is nested in its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(a.getString(R.string.share_comment)));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream is read through the content resolver and decodes to the full 200 px
        // picture, not the 100 px thumbnail.
        Bitmap png = BitmapFactory.decodeStream(a.getContentResolver().openInputStream(uri));
        assertEquals(200, png.getWidth());
    }

    @Test
    public void saveAsksPermissionThenWrites() throws Exception {
        // Marks external storage as mounted in the shadow environment for the save tests.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ColoringActivity a = open("pic_1.png").get();
        finish(a);
        a.mBinding.btnSave.performClick();
        // The first save only requests WRITE_EXTERNAL_STORAGE, with the expected code 456. No file
        // exists until the result arrives.
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(456, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertEquals(0, savedFiles().length);
        // The result callback is called directly. A denial sets FileUtil's flag and writes
        // nothing.
        a.onRequestPermissionsResult(456, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue("a refusal is recorded", FileUtil.isPermissionWriteDenied());
        assertEquals(0, savedFiles().length);

        // The permission is granted in the shadow application before the granted result is
        // delivered, so any permission check during the save succeeds. One file and the saved
        // toast follow.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.onRequestPermissionsResult(456, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertFalse(FileUtil.isPermissionWriteDenied());
        assertEquals(1, savedFiles().length);
        assertEquals(a.getString(R.string.save_image_snackbar), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWithPermissionFromEarlierRun() throws Exception {
        // FileUtil keeps the storage directory in a static field, which reflection reads and
        // clears while bypassing access checks.
        Field dir = FileUtil.class.getDeclaredField("mediaStorageDir");
        dir.setAccessible(true);
        dir.set(null, null); // a new process: nothing from an earlier save
        FileUtil.setPermissionWriteDenied(false);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ColoringActivity a = open("pic_1.png").get();
        // The permission is granted before save is pressed, so no request is made (the null below)
        // and the file is written at once.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        finish(a);
        a.mBinding.btnSave.performClick();
        assertEquals(null, shadowOf(a).getLastRequestedPermission());
        File[] files = savedFiles();
        assertEquals(1, files.length);
        assertEquals(200, BitmapFactory.decodeFile(files[0].getPath()).getWidth());
        assertEquals(a.getString(R.string.save_image_snackbar), ShadowToast.getTextOfLatestToast());
    }

    static File[] savedFiles() {
        // The public Pictures directory plus the app's folder name. listFiles returns null when
        // the folder does not exist, and that is mapped to an empty array so the count before any
        // save is 0.
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                MyApplication.getInstance().getString(R.string.saveFolderName)).listFiles();
        return files == null ? new File[0] : files;
    }
}
