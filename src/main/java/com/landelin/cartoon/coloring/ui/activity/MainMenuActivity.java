/*
 * Runs the main menu: it applies the locale, lays the screen out edge to edge, starts banner ads,
 * music and the rewarded helper through initConsent, and shows a home fragment that the bottom bar
 * swaps for settings. Fragments report picture taps through onImageClick. A rewarded picture goes
 * through mRewardedPictureOpen, whose listener calls startColoringActivity once the reward
 * completes. Any other picture opens at once. The chosen ImageModel reaches ColoringActivity
 * through the MyApplication singleton, not through the Intent.
 */
package com.landelin.cartoon.coloring.ui.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.landelin.cartoon.coloring.MyApplication;
import com.landelin.cartoon.coloring.R;
import com.landelin.cartoon.coloring.ads.AdRequestGetter;
import com.landelin.cartoon.coloring.ads.rewarded.RewardedCore;
import com.landelin.cartoon.coloring.ads.rewarded.RewardedFactory;
import com.landelin.cartoon.coloring.ads.rewarded.RewardedType;
import com.landelin.cartoon.coloring.ads.rewarded.listener.RewardedListener;
import com.landelin.cartoon.coloring.ads.rewarded.listener.RewardedListenerAdapter;
import com.landelin.cartoon.coloring.coloringlib.model.ImageModel;
import com.landelin.cartoon.coloring.selection.SelectionImageListener;
import com.landelin.cartoon.coloring.sound.Sound;
import com.landelin.cartoon.coloring.sound.SoundType;
import com.landelin.cartoon.coloring.ui.dialog.RewardedCancelDialog;
import com.landelin.cartoon.coloring.ui.dialog.RewardedNotReadyDialog;
import com.landelin.cartoon.coloring.ui.fragment.HomeFragment;
import com.landelin.cartoon.coloring.ui.fragment.SettingsFragment;
import com.landelin.cartoon.coloring.util.Gdpr;
import com.landelin.cartoon.coloring.util.ToolsManagerCustom;
import com.popkovanton.utils.music.MusicDefault;

import nl.joery.animatedbottombar.AnimatedBottomBar;

public class MainMenuActivity extends AppCompatActivity implements SelectionImageListener {

    private static final String TAG = "MainMenuActivity";
    /**
     * Looked up in onCreate before initConsent runs, because initAds dereferences it; if the order
     * were swapped, initAds would hit a null view.
     */
    AdView adView;


    /**
     * Created with the activity and placed once in onCreate; tab switches build fresh fragments
     * instead of reusing this instance.
     */
    Fragment homeFragment = new HomeFragment();

    private ImageModel mImageModel;
    /**
     * Assigned by initRewarded and cleared by rewardedRelease in onDestroy; onImageClick
     * dereferences it for rewarded pictures while ads are on.
     */
    private RewardedCore mRewardedPictureOpen;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate and setContentView, so whatever it changes is already in
        // effect when the layout and strings are loaded.
        MyApplication.setLocale(this);
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main_menu);
        // EdgeToEdge lets content draw under the system bars, so the root is padded by their
        // insets; returning the insets unconsumed still lets child views read them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        new Gdpr().make(this);

        adView = findViewById(R.id.adView);

        // Must follow the adView lookup above, since it ends in initAds.
        initConsent();

        // replace removes whatever fragment the container already holds, so one restored after
        // recreation is swapped out rather than stacked under the new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, homeFragment).commit();

        // Bottom navbar actions
        AnimatedBottomBar bottomBar = findViewById(R.id.btn_nav);

        // Runs before the listener below is attached, so this selection does not start a second
        // HomeFragment transaction.
        bottomBar.selectTabById(R.id.home_menu, true);

        bottomBar.setOnTabSelectListener(new AnimatedBottomBar.OnTabSelectListener() {
            @Override
            public void onTabSelected(
                    int lastIndex,
                    @Nullable AnimatedBottomBar.Tab lastTab,
                    int newIndex,
                    @NonNull AnimatedBottomBar.Tab newTab) {

                final int tabId = newTab.getId();
                // An unknown tab id leaves it null, which is logged and causes no transaction.
                Fragment fragment = null;
                if (tabId == R.id.home_menu) {
                    fragment = new HomeFragment();
                } else if(tabId == R.id.settings_menu) {
                    fragment = new SettingsFragment();
                }
                if (fragment != null) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.frame_layout, fragment)
                            .commit();
                } else {
                    Log.e(TAG, "Error in creating Fragment");
                }
            }

            // Tapping the tab that is already active does nothing, so the current fragment and its
            // state stay.
            @Override
            public void onTabReselected(int index, @NonNull AnimatedBottomBar.Tab tab) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Releases the rewarded helper before the framework tears the activity down.
        rewardedRelease();
        super.onDestroy();
    }

    private void initConsent() {
        // Ads are switched on here with no consent callback, unlike SelectionActivity, which waits
        // for one.
        MyApplication.getInstance().setShowAds(true);
        initAds();
        getLifecycle().addObserver(MusicDefault.getInstance(getApplicationContext(), R.raw.music));
        // Makes the hardware volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        initRewarded();
    }

    /// ADS
    public void initAds()
    {
        // The banner loads only when ads are on and the no-ads flag is off; INVISIBLE hides it but
        // keeps its layout space.
        if(MyApplication.getInstance().getShowAds() && !MyApplication.getInstance().getNoAds())
        {
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(AdRequestGetter.getAdRequest());
        }
        else
        {
            adView.setVisibility(View.INVISIBLE);
        }
    }

    /// REWARDED
    @Override
    public void onImageClick(ImageModel model)
    {
        Sound.getInstance(getApplicationContext()).playSound(SoundType.CLICK);
        mImageModel = model;

        // The reward gate applies only while ads are shown; with ads off, a rewarded picture opens
        // directly like any other.
        if(mImageModel.isRewarded() && MyApplication.getInstance().getShowAds())
        {
            mRewardedPictureOpen.showRewardedDialog(this);
        }
        else
        {
            startColoringActivity();
        }
    }

    public void startColoringActivity()
    {
        Intent intentColoring = new Intent(this, ColoringActivity.class);
        // The model must be stored before startActivity, because the coloring screen reads it from
        // the application object, not from the Intent.
        MyApplication.getInstance().setImageModel(mImageModel);
        MusicDefault.getInstance(getApplicationContext()).setContinueMusic(true);
        startActivity(intentColoring);
    }

    private void rewardedRelease()
    {
        if(mRewardedPictureOpen != null)
        {
            mRewardedPictureOpen = null;
        }
    }

    public void initRewarded()
    {
        // mRewardedListener is a field initializer, so it already exists when initConsent reaches
        // this call from onCreate.
        mRewardedPictureOpen = RewardedFactory.getRewarded(this, mRewardedListener, RewardedType.PICTURE_OPEN);
    }

    public void onRateClick(){
        Sound.getInstance(getApplicationContext()).playSound(SoundType.CLICK);
        new ToolsManagerCustom(this).setAppCompatActivity(this).rate();
    }

    public void onShareClick(){
        Sound.getInstance(getApplicationContext()).playSound(SoundType.CLICK);
        String shareSubject = getString(R.string.share_subject);
        // Joins the share_body text, one space, the market_url_details_prefix string and this
        // app's package name into a single message.
        String shareBody =
                getString(R.string.share_body)
                        + " "
                        + getString(R.string.market_url_details_prefix)
                        + getPackageName();
        new ToolsManagerCustom(this)
                .share(shareSubject, shareBody);
    }

    public void onBtnSoundClick(){
        Sound.getInstance(getApplicationContext()).playSound(SoundType.CLICK);
        MusicDefault.getInstance(getApplicationContext()).soundSwitch();
    }

    /**
     * onRewardedComplete reads the mImageModel stored by onImageClick, so the picture that opens
     * is the one tapped before the ad. The two dialog hooks show the cancel or not-ready dialog
     * over this activity.
     */
    private final RewardedListener mRewardedListener = new RewardedListenerAdapter()
    {

        @Override
        public void onRewardedComplete(RewardedType type)
        {
            super.onRewardedComplete(type);
            startColoringActivity();
        }

        @Override
        public void showCanceledRewardedDialog(RewardedType type)
        {
            super.showCanceledRewardedDialog(type);
            RewardedCancelDialog
                    .newInstance()
                    .setRewardedType(type)
                    .show(MainMenuActivity.this);
        }

        @Override
        public void showVideoNotReadyDialog(RewardedType type)
        {
            super.showVideoNotReadyDialog(type);
            RewardedNotReadyDialog
                    .newInstance()
                    .show(MainMenuActivity.this);
        }
    };
}
