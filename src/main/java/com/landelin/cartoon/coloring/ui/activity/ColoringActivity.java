/*
 * Runs the coloring screen for one picture: it picks the picture model, builds the views, and
 * starts an async loader whose callbacks either begin play or show the finished picture. Play
 * feeds back through a coloring listener that updates a progress bar and calls endGame once every
 * color is done. endGame and the clean dialog swap a palette panel and a share/save panel with
 * chained slide animations. Hint uses come from a badge counter stored in default preferences, and
 * optionally from rewarded ads. Progress is written on pause: a thumbnail, an XML file of zone
 * state, and the hint count.
 */
package com.landelin.cartoon.coloring.ui.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.landelin.cartoon.coloring.MyApplication;
import com.landelin.cartoon.coloring.R;
import com.landelin.cartoon.coloring.ads.AdRequestGetter;
import com.landelin.cartoon.coloring.ads.InterstitialManager;
import com.landelin.cartoon.coloring.ads.rewarded.RewardedCore;
import com.landelin.cartoon.coloring.ads.rewarded.RewardedFactory;
import com.landelin.cartoon.coloring.ads.rewarded.RewardedType;
import com.landelin.cartoon.coloring.ads.rewarded.listener.RewardedListener;
import com.landelin.cartoon.coloring.ads.rewarded.listener.RewardedListenerAdapter;
import com.landelin.cartoon.coloring.coloringlib.ColoringLib;
import com.landelin.cartoon.coloring.coloringlib.MovingView;
import com.landelin.cartoon.coloring.coloringlib.consume.ConsumeLayout;
import com.landelin.cartoon.coloring.coloringlib.consume.ConsumeType;
import com.landelin.cartoon.coloring.coloringlib.consume.listener.ConsumeListener;
import com.landelin.cartoon.coloring.coloringlib.consume.listener.ConsumeListenerAdapter;
import com.landelin.cartoon.coloring.coloringlib.model.ImageModel;
import com.landelin.cartoon.coloring.coloringlib.observers.ColoringListener;
import com.landelin.cartoon.coloring.coloringlib.observers.ColoringListenerAdapter;
import com.landelin.cartoon.coloring.coloringlib.observers.ItemStuff;
import com.landelin.cartoon.coloring.coloringlib.observers.LoadingPictureObserver;
import com.landelin.cartoon.coloring.coloringlib.ui.palette.PaletteListener;
import com.landelin.cartoon.coloring.coloringlib.utils.XMLMonk;
import com.landelin.cartoon.coloring.databinding.ActivityColoringBinding;
import com.landelin.cartoon.coloring.imageloader.ImageModelCustom;
import com.landelin.cartoon.coloring.sound.Sound;
import com.landelin.cartoon.coloring.sound.SoundType;
import com.landelin.cartoon.coloring.ui.adapter.PaletteRVAdapterCustom;
import com.landelin.cartoon.coloring.ui.custom.ToastCustom;
import com.landelin.cartoon.coloring.ui.dialog.DefaultDialog;
import com.landelin.cartoon.coloring.ui.dialog.IDefaultDialogCallback;
import com.landelin.cartoon.coloring.ui.dialog.RewardedCancelDialog;
import com.landelin.cartoon.coloring.ui.dialog.RewardedNotReadyDialog;
import com.landelin.cartoon.coloring.util.AnimationListenerAdapter;
import com.landelin.cartoon.coloring.util.ButtonsManager;
import com.landelin.cartoon.coloring.util.FileUtil;
import com.landelin.cartoon.coloring.util.ToolsManagerCustom;
import com.landelin.cartoon.coloring.util.VibrationUtils;
import com.landelin.cartoon.coloring.util.delegate.PreferencesDelegate;
import com.popkovanton.utils.music.MusicDefault;

import java.util.ArrayList;

public class ColoringActivity extends ColoringLib implements LoadingPictureObserver {
    private static final String TAG = "ColoringActivity";

    /**
     * Kept so that cancelTask can stop the loader on back; initGame replaces it on each retry.
     */
    private InitGameAsync initGameAsync;

    private SharedPreferences prefs;
    /**
     * Created once in initPreference and reused by saveCounters, so initPreference must run before
     * any pause.
     */
    private SharedPreferences.Editor prefsEditor;

    /**
     * Preference key under which the hint badge count is stored; it is read in initConsumers, so
     * initPreference has to run first.
     */
    private String mHintPrefsKey;

    /**
     * Held in a field so that its own button callbacks can dismiss it.
     */
    public DefaultDialog mCleanDialog;

    public ActivityColoringBinding mBinding;

    /**
     * Panel wrapper around the color palette; shown during play and slid away when the picture is
     * finished.
     */
    public MovingView mPaletteLayout;
    /**
     * Panel wrapper around the tools container holding the clean, share and save buttons, shown
     * only for a finished picture.
     */
    public MovingView mShareLayout;

    /**
     * Stays null unless initRewarded creates it; the hint click handler checks for null before
     * using it.
     */
    public RewardedCore mRewardedHint;

    /**
     * Loads a banner request and shows the ad view only when the application flag allows ads;
     * otherwise the view is made INVISIBLE, so it still keeps its layout space.
     */
    public void initAds() {
        if (MyApplication.getInstance().getShowAds()) {
            mBinding.ads.adView.loadAd(AdRequestGetter.getAdRequest());
            mBinding.ads.adView.setVisibility(View.VISIBLE);
        } else {
            mBinding.ads.adView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // A saved model from a recreated activity wins; in every other case the model comes from
        // the application singleton. imageModel is set before the base class onCreate runs.
        if (null != savedInstanceState) {
            if (savedInstanceState.containsKey("image_model")) {
                imageModel = (ImageModel) savedInstanceState.getParcelable("image_model");
            } else {
                imageModel = MyApplication.getInstance().getImageModel();
            }
        } else {
            imageModel = MyApplication.getInstance().getImageModel();
        }

        super.onCreate(savedInstanceState);

        mBinding = ActivityColoringBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Ties the background music player to this activity's lifecycle.
        getLifecycle().addObserver(MusicDefault.getInstance(getApplicationContext(), R.raw.music));

        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Separate from prefs; it is only used at the end of onCreate to clear this picture's
        // flag.
        PreferencesDelegate preferencesDelegate = new PreferencesDelegate(PreferenceManager.getDefaultSharedPreferences(this));

        api = "";
        initToolsButton();

        // Must come before initConsumers, which reads prefs and mHintPrefsKey to seed the hint
        // badge.
        initPreference();

        initAds();

        // Besides wiring the hint button, this assigns coloringView and palette, which the
        // MovingView built just below needs.
        initConsumers();

        // Screen size in pixels, passed to both panels as the bounds they slide within.
        displaySize = new Point();
        getWindowManager().getDefaultDisplay().getSize(displaySize);

        mPaletteLayout = new MovingView(palette, displaySize);

        mShareLayout = new MovingView(mBinding.toolsContainer, displaySize);
        mShareLayout.addChild(mBinding.btnClean);
        mShareLayout.addChild(mBinding.btnShare);
        mShareLayout.addChild(mBinding.btnSave);

        // Loading runs off the main thread; startGameFromAsync is called when it finishes.
        initGame();

        // Stores false under the picture's name once the screen has been set up.
        preferencesDelegate.setValue(imageModel.getPicName(), false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Saving is skipped while the picture is still loading, since there is no coloring state
        // to write yet.
        if (isLoadComplete()) {
            // Hides the highlight before the thumbnail is captured, so highlighting does not end
            // up in the saved image.
            coloring.hideHighlight();
            saveMiniBitmap();
            if (imageModel.isOnline()) {
                // Online pictures get an "online_" prefix so their zone files stay apart from
                // local pictures that share a zone name.
                WriteXML("online_");
            } else {
                WriteXML("");
            }
        }

        // Runs even when loading is not complete, so the hint count is saved on every pause.
        saveCounters();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A current color of 0 is treated as no selection and is not re-applied; a pending
        // highlight is also left alone.
        int currColor = palette.getCurrColor();
        if (currColor != 0 && !coloring.checkHighlighting()) {
            coloring.colorSet(currColor);
        }
        updateImage();

        // Both run on every resume, so the music toggle and the rewarded setup reflect changes
        // made while the screen was away.
        initSoundOnOff();
        initRewarded();
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public void onBackPressed() {
        // cancel(false) does not interrupt a running background step; per AsyncTask rules the
        // task's completion callback is then replaced by its cancel callback.
        super.onBackPressed();
        cancelTask();
        // The interstitial is requested after the activity has begun finishing, using this
        // activity as its host.
        showInterstitial();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        if (null != imageModel) {
            outState.putParcelable("image_model", (ImageModelCustom) imageModel);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public ColoringListener getColoringListener() {
        return mColoringListener;
    }

    private void showInterstitial() {
        InterstitialManager.getInstance(getApplicationContext()).showInterstitial(this);
    }

    /**
     * Wires the back, zoom and music buttons through a builder that shares one tap animation; each
     * click plays a click sound before acting.
     */
    private void initToolsButton() {
        new ButtonsManager.Builder()
                .setHomeButton(mBinding.btnBack)
                .setZoomButton(mBinding.btnZoom)
                .setMusicButton(mBinding.btnMusic)
                .setAnimScale(AnimationUtils.loadAnimation(this, R.anim.tap_palette))
                .setToolsListener(new ButtonsManager.ToolsListener() {
                    @Override
                    public void onZoomClick() {
                        Sound.getInstance(getApplicationContext()).playSound(SoundType.CLICK);
                        onZoomButtonClick();
                    }

                    @Override
                    public void onHomeClick() {
                        Sound.getInstance(getApplicationContext()).playSound(SoundType.CLICK);
                        onBackPressed();
                    }

                    @Override
                    public void onMusicClick() {
                        Sound.getInstance(getApplicationContext()).playSound(SoundType.CLICK);
                        // Toggles music, then re-reads its state so the button's selected look
                        // matches it.
                        MusicDefault.getInstance(getApplicationContext()).soundSwitch();
                        initSoundOnOff();
                    }
                })
                .build()
                .initLogic();
    }

    private void initPreference() {
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefsEditor = prefs.edit();
        // Applies an editor with no changes, so nothing is written at this point.
        prefsEditor.apply();
        mHintPrefsKey = getResources().getString(R.string.hint_prefs_key);
    }

    public void initSoundOnOff() {
        // Selected means sound is on; this is called on resume and after each toggle.
        mBinding.btnMusic.setSelected(MusicDefault.getInstance(getApplicationContext()).isSoundEnable());
    }

    private void initGame() {
        initGameAsync = new InitGameAsync(ColoringActivity.this, this);
        // Uses the shared thread pool rather than the default serial executor, so this load does
        // not queue behind other AsyncTasks.
        initGameAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void startGameFromAsync(boolean init) {
        // A successful load starts play; a failed one hides the spinner and, if an online retry is
        // allowed, shows it again and starts a fresh loader.
        if (init) {
            startGame();
        } else {
            findViewById(R.id.loading_progress).setVisibility(View.INVISIBLE);

            if (isTryLoadFromOnline()) {
                findViewById(R.id.loading_progress).setVisibility(View.VISIBLE);
                initGame();
            }
        }
    }

    @Override
    public void setMaxProgress(int max) {
        mBinding.loadingProgress.setMax(max);
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        mBinding.loadingProgress.setProgress(values[0]);

        // Only values of 1000 or more switch the bar out of indeterminate mode; values from 100 to
        // 999 change nothing beyond the progress itself.
        if (values[0] >= 100) {
            if (values[0] >= 1000) {
                mBinding.loadingProgress.setIndeterminate(false);
            }
        }
    }

    @Override
    public int getFadeDuration() {
        return 35;
    }

    private void initConsumers() {
        mBinding.btnConsumeHint.setConsumeListener(mConsumeListener);
        // The saved count wins; without a saved value the button's own starting value is used.
        mBinding.btnConsumeHint.setBadgeCount(getStartConsumeBadgeValue(mBinding.btnConsumeHint, mHintPrefsKey));
        mBinding.btnConsumeHint.checkForCallback(false);

        coloringView = findViewById(R.id.coloring_view);
        palette = findViewById(R.id.selection_palette);
    }

    private int getStartConsumeBadgeValue(ConsumeLayout consumeLayout, String prefsKey) {
        // prefs is null only if initPreference has not run yet; then the count falls back to 1.
        if (prefs != null) {
            return prefs.getInt(prefsKey, consumeLayout.getBadgeStartingValue());
        } else {
            return 1;
        }
    }

    private void saveCounters() {
        prefsEditor.putInt(mHintPrefsKey, mBinding.btnConsumeHint.getCurrentBadgeValue());
        // commit writes synchronously, so the count is on disk before onPause returns.
        prefsEditor.commit();
    }

    private void cancelTask() {
        if (initGameAsync != null) {
            initGameAsync.cancel(false);
        }
    }

    public void goBack(View v) {
        Sound.getInstance(getApplicationContext()).playSound(SoundType.CLICK);
        onBackPressed();
    }

    /**
     * Routes the coloring engine's events into UI changes: progress bar updates, sounds,
     * vibration, zoom button visibility and the end-of-game transition.
     */
    private final ColoringListener mColoringListener = new ColoringListenerAdapter() {
        @Override
        public void onColoringFirstStart() {
            super.onColoringFirstStart();
        }

        @Override
        public void onAllColorsDisabled() {
            super.onAllColorsDisabled();
            // Reaching zero remaining colors is what triggers the finished-picture layout and
            // panel swap.
            endGame();
        }

        @Override
        public void onOneColorDisabled() {
            super.onOneColorDisabled();
            Sound.getInstance(getApplicationContext()).playSound(SoundType.COLOR_WIN);
        }

        @Override
        public void onColoringStart() {
            super.onColoringStart();
            // Removes the loading cover once coloring actually begins.
            findViewById(R.id.loading_back).setVisibility(View.GONE);
        }

        @Override
        public void onZoneColored(ItemStuff itemStuff) {
            super.onZoneColored(itemStuff);
            // Compared by reference against the BOMB constant; only that item type vibrates.
            if (itemStuff == ConsumeType.BOMB) {
                new VibrationUtils(getApplicationContext()).vibrate();
            }
        }

        @Override
        public void getCountOfZoneGroups(int n) {
            super.getCountOfZoneGroups(n);
            // Max and progress use zone group counts, so with 40 groups and 10 colored the bar
            // reads 10 of 40.
            mBinding.coloringProgressLayout.coloringProgressBar.setMax(n);
        }

        @Override
        public void getCountOfColoredZoneGroups(int n) {
            super.getCountOfColoredZoneGroups(n);
            mBinding.coloringProgressLayout.coloringProgressBar.setProgress(n);
        }

        @Override
        public void getMainColorOfPicture(int mainColor) {
            super.getMainColorOfPicture(mainColor);
            ImageModelCustom imgModel = (ImageModelCustom) imageModel;
            ((LayerDrawable) mBinding.coloringProgressLayout.coloringProgressBar.getProgressDrawable()).getDrawable(1).setColorFilter(imgModel.getMainColor(), PorterDuff.Mode.SRC_IN);
            mBinding.btnConsumeHint.setConsumeMainColor(imgModel.getMainColor());
        }

        @Override
        public void buttonZoomVisibility(boolean setVisible) {
            super.buttonZoomVisibility(setVisible);

            // Visibility and clickability change only when the state differs, so repeated calls do
            // nothing; INVISIBLE keeps the button's layout space.
            if (setVisible) {
                if (mBinding.btnZoom.getVisibility() != View.VISIBLE) {
                    mBinding.btnZoom.setVisibility(View.VISIBLE);
                    mBinding.btnZoom.setClickable(true);
                }
            } else {
                if (mBinding.btnZoom.getVisibility() != View.INVISIBLE) {
                    mBinding.btnZoom.setVisibility(View.INVISIBLE);
                    mBinding.btnZoom.setClickable(false);
                }
            }
        }

        @Override
        public void setSelectedState(ItemStuff itemStuff, boolean isClicked) {
            super.setSelectedState(itemStuff, isClicked);

            if (itemStuff == ConsumeType.HINT) {
                mBinding.btnConsumeHint.setSelectedState(isClicked);
            }

            // Any deselection dismisses the hint toast that may still be on screen.
            if (!isClicked) {
                ToastCustom.getInstance(getApplicationContext()).cancelToast();
            }
        }
    };

    /**
     * Writes the zone nodes from buildXMLNodes to a file named prefix plus the picture's zone
     * name.
     */
    public void WriteXML(String prefix) {
        ArrayList nodes = buildXMLNodes();
        XMLMonk xmlMonk = new XMLMonk();
        xmlMonk.writeXML(this, prefix + imageModel.getZoneName(), null, nodes);
    }

    /**
     * true gives fresh params that place the image above the palette and drop any other rules;
     * false keeps the current params and pins the image between the top bar and the tools
     * container, overwriting any earlier ABOVE rule.
     */
    public void changePictureParamsForEnd(boolean hideColorsList) {
        if (hideColorsList) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ABOVE, palette.getId());
            mBinding.imageContainer.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.imageContainer.getLayoutParams();
            params.addRule(RelativeLayout.ABOVE, mBinding.toolsContainer.getId());
            params.addRule(RelativeLayout.BELOW, mBinding.upGameView.getId());
            mBinding.imageContainer.setLayoutParams(params);
        }
    }

    private void startGame() {

        // A picture that loads already finished opens in the end layout: share panel up, drawing
        // disabled, hint and progress hidden, and back shown with its end-game icon.
        if (coloring.checkColorsEnd()) {
            mShareLayout.show();
            mShareLayout.moveUp();

            coloringView.setEnabled(false);
            mBinding.btnConsumeHint.hide();

            mBinding.coloringProgressLayout.getRoot().setVisibility(View.INVISIBLE);

            mBinding.btnMusic.setVisibility(View.INVISIBLE);
            mBinding.btnBack.setImageDrawable(getResources().getDrawable(R.drawable.btn_back_end_game));

            changePictureParamsForEnd(false);
        } else {
            // Otherwise play starts with the palette panel raised and the hint and progress shown.
            coloringView.setEnabled(true);

            mPaletteLayout.show();
            mPaletteLayout.moveUp();

            mBinding.btnConsumeHint.show();
            mBinding.coloringProgressLayout.getRoot().setVisibility(View.VISIBLE);

            mBinding.btnMusic.setVisibility(View.VISIBLE);
            mBinding.btnBack.setImageDrawable(getResources().getDrawable(R.drawable.btn_back));

        }
        // The hint starts inactive in both branches; picking a palette color activates it.
        mBinding.btnConsumeHint.setActiveState(false);
        // The palette adapter and listener are installed after the layout branch, for both
        // finished and unfinished pictures.
        initCustomPalette();
    }

    private void initCustomPalette() {
        PaletteRVAdapterCustom customAdapter = new PaletteRVAdapterCustom(palette.getPaletteButtonModels(false));
        customAdapter.setAnimationClick(true);
        customAdapter.setColoringChecker(false);
        customAdapter.setProgressWheel(true);
        customAdapter.setCheckerVisible(false);
        palette.setCustomAdapter(customAdapter);
        palette.setPaletteListener(mPaletteListener);
    }

    /**
     * The zoom button handler runs first; then the same widgets as a finished load are hidden and
     * drawing is disabled before the panel swap.
     */
    public void endGame() {
        onZoomButtonClick();
        mBinding.btnConsumeHint.hide();

        mBinding.coloringProgressLayout.getRoot().setVisibility(View.INVISIBLE);

        mBinding.btnMusic.setVisibility(View.INVISIBLE);
        mBinding.btnBack.setImageDrawable(getResources().getDrawable(R.drawable.btn_back_end_game));

        coloringView.setEnabled(false);

        // Chains the animations: the palette slides down, and when it ends the palette is hidden
        // and the share panel slides up. Both start and end keep the palette disabled during the
        // move.
        mPaletteLayout.setListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationStart(Animation animation) {
                super.onAnimationStart(animation);
                mPaletteLayout.disable();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                mPaletteLayout.hide();

                mShareLayout.show();
                mShareLayout.setListener(new AnimationListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        super.onAnimationEnd(animation);
                        mShareLayout.enable();
                    }
                });
                mShareLayout.moveUp();
                // The share panel is enabled right after it starts moving and again when its slide
                // ends.
                mShareLayout.enable();

                changePictureParamsForEnd(false);
            }
        });
        mPaletteLayout.moveDown();
        mPaletteLayout.disable();

        dropConfetti();
    }

    public void dropConfetti() {

    }

    public void clean(View v) {
        Sound.getInstance(getApplicationContext()).playSound(SoundType.CLICK);

        // Asks before resetting; all reset work happens in onOkClick, and cancel only dismisses.
        mCleanDialog = DefaultDialog.createDialog()
                .setMainText(getResources().getString(R.string.reset_message))
                .setOkText(getResources().getString(R.string.reset_yes))
                .setCancelText(getResources().getString(R.string.reset_no))
                .setDialogCallback(new IDefaultDialogCallback() {
                    @Override
                    public void onOkClick() {
                        Sound.getInstance(getApplicationContext()).playSound(SoundType.CLICK);
                        mCleanDialog.dismiss();
                        // The drawing state is reset only when the coloring engine exists, but the
                        // panel swap below runs either way.
                        if (coloring != null) {
                            // Reset coloring
                            coloringView.setEnabled(true);
                            mBinding.btnConsumeHint.show();

                            resetColoring();
                            updColoringView();
                            // true rebuilds the image params to sit above the palette, which is
                            // about to return.
                            changePictureParamsForEnd(true);
                        }
                        // Reverses endGame: the share panel slides down and is hidden, then the
                        // palette shows, slides up and is enabled again at the end of its slide.
                        mShareLayout.setListener(new AnimationListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                super.onAnimationStart(animation);
                                mShareLayout.disable();
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                super.onAnimationEnd(animation);
                                mShareLayout.hide();
                                mShareLayout.disable();

                                mPaletteLayout.setListener(new AnimationListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        super.onAnimationEnd(animation);
                                        mPaletteLayout.enable();
                                    }
                                });
                                mPaletteLayout.show();
                                mPaletteLayout.moveUp();
                                mPaletteLayout.enable();
                            }
                        });

                        mShareLayout.moveDown();
                        mShareLayout.disable();

                        mBinding.btnBack.setImageDrawable(getResources().getDrawable(R.drawable.btn_back));

                        mBinding.btnMusic.setVisibility(View.VISIBLE);

                        mBinding.coloringProgressLayout.getRoot().setVisibility(View.VISIBLE);

                        Toast.makeText(getApplicationContext(), getString(R.string.reset_done_message), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCancelClick() {
                        Sound.getInstance(getApplicationContext()).playSound(SoundType.CLICK);
                        mCleanDialog.dismiss();
                    }
                });
        mCleanDialog.show(this);
    }

    public void save(View v) {
        Sound.getInstance(getApplicationContext()).playSound(SoundType.CLICK);
        save();
    }

    /**
     * Creates a fresh tools helper for each save and hands it the current coloring bitmap.
     */
    private void save() {
        ToolsManagerCustom toolsManager = new ToolsManagerCustom(this);
        toolsManager.save(coloring.getBitmap());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Request code MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE is handled here; any other code
        // goes to the base class. An empty grantResults, which happens when the request is
        // interrupted, counts as not granted.
        if (requestCode != FileUtil.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            FileUtil.setPermissionWriteDenied(false);
            save();
        } else {
            FileUtil.setPermissionWriteDenied(true);
        }
    }

    public void share(View v) {
        Sound.getInstance(getApplicationContext()).playSound(SoundType.CLICK);
        // The share text is the localized comment followed by the app's store page address, built
        // from the package name.
        String message = getString(R.string.share_comment)
                + " https://play.google.com/store/apps/details?id=" + getPackageName();
        ToolsManagerCustom toolsManager = new ToolsManagerCustom(this);
        // The shared image is named with a fixed prefix followed by the picture name.
        toolsManager.share(coloring.getBitmap(), "cbn_bible_" + imageModel.getPicName(), message);
    }

    /**
     * Creates the rewarded hint source only when the ads flag is on after it is set; otherwise the
     * hint badge counter is disabled.
     */
    private void initRewarded() {
        MyApplication.getInstance().setShowAds(false);
        if (MyApplication.getInstance().getShowAds()) {
            mRewardedHint = RewardedFactory.getRewarded(this, mRewardedListener, RewardedType.HINT);
        } else {
            mBinding.btnConsumeHint.disableCounter();
        }
    }

    /**
     * Handles hint button taps; other consume types return right after the click sound.
     */
    private final ConsumeListener mConsumeListener = new ConsumeListenerAdapter() {
        @Override
        public void onValueChange(ConsumeType consumeType, int value) {
            super.onValueChange(consumeType, value);
        }

        @Override
        public void onConsumeViewClick(ConsumeType consumeType, int count, boolean isClicked) {
            super.onConsumeViewClick(consumeType, count, isClicked);
            Sound.getInstance(getApplicationContext()).playSound(SoundType.CLICK);
            if (consumeType != ConsumeType.HINT) {
                return;
            }
            // With no hints left, the rewarded dialog is offered if it exists; without it the hint
            // is still applied, the toast shown and the count decremented.
            if (count <= 0) {
                if (mRewardedHint != null) {
                    mRewardedHint.showRewardedDialog(getActivity());
                } else {
                    onConsumeClick(consumeType, mBinding.btnConsumeHint.isEnableCounter(), mBinding.btnConsumeHint.getCurrentBadgeValue());
                    ToastCustom.getInstance(getApplicationContext()).showToast(getResources().getString(R.string.hint_find_color), palette);
                    mBinding.btnConsumeHint.decCount();
                }
            } else if (isClicked) {
                onConsumeClick(consumeType, mBinding.btnConsumeHint.isEnableCounter(), mBinding.btnConsumeHint.getCurrentBadgeValue());
                ToastCustom.getInstance(getApplicationContext()).showToast(getResources().getString(R.string.hint_find_color), palette);
                mBinding.btnConsumeHint.decCount();
            } else {
                // A tap while the button is inactive, before any color is picked, only prompts the
                // user to choose a color.
                ToastCustom.getInstance(getApplicationContext()).showToast(getResources().getString(R.string.hint_choose_color), palette);
            }
        }
    };

    public void consumersDisable() {
        mBinding.btnConsumeHint.disableCounter();
    }

    /**
     * Connects palette picks to the coloring engine and keeps the hint button's active state in
     * step with the selection.
     */
    private final PaletteListener mPaletteListener = new PaletteListener() {
        @Override
        public void onPaletteItemClick(int colorIndex, int buttonIndex, boolean isAutofill) {
            onColorButtonClick(colorIndex);
            mBinding.btnConsumeHint.setActiveState(true);
            // Autofill picks go through the same path but play no click sound.
            if (!isAutofill) {
                Sound.getInstance(getApplicationContext()).playSound(SoundType.CLICK);
            }
        }

        @Override
        public void allItemsInactive(boolean isInactive) {
            // The hint becomes inactive whenever the palette reports every item inactive.
            mBinding.btnConsumeHint.setActiveState(!isInactive);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bitmap is recycled only if the coloring engine was created, since a load stopped
        // early may leave it null.
        if (coloring != null) {
            coloring.recycleBitmap();
        }
    }


    public Activity getActivity() {
        return this;
    }

    /**
     * Turns rewarded ad results into UI: extra hints on completion, or a dialog when the ad was
     * canceled or not ready.
     */
    private final RewardedListener mRewardedListener = new RewardedListenerAdapter() {
        @Override
        public void onRewardedComplete(RewardedType type) {
            super.onRewardedComplete(type);
            if (type == RewardedType.HINT) {
                // Adds the button's recharge amount to the badge and shows a toast with that same
                // amount.
                mBinding.btnConsumeHint.incCount(mBinding.btnConsumeHint.getRewardedRechargeValue());
                mRewardedHint.showToast(palette, mBinding.btnConsumeHint.getRewardedRechargeValue());
            }
        }

        @Override
        public void showCanceledRewardedDialog(RewardedType type) {
            super.showCanceledRewardedDialog(type);
            RewardedCancelDialog.newInstance().setRewardedType(type).show(ColoringActivity.this);
        }

        @Override
        public void showVideoNotReadyDialog(RewardedType type) {
            super.showVideoNotReadyDialog(type);
            RewardedNotReadyDialog.newInstance().show(ColoringActivity.this);
        }
    };
}
