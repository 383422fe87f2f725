/*
 * Shows the picture picker: a pager of image pages with dot tabs, previous and next buttons, a
 * music toggle, rate, share and promo buttons, and privacy and language links. onCreate inflates
 * the binding, loads the background, computes PAGES_N and wires the links, then hands off to the
 * consent flow. Most setup, including ads, music, rate prompt, rewarded helper, sound button,
 * pager and dots, runs only in onConsentInit. The other two consent callbacks hide the banner
 * while the dialog is up and bring it back when it closes. A tapped picture either goes through
 * the rewarded flow or opens ColoringActivity directly, with the model passed through
 * MyApplication.
 */
package com.landelin.cartoon.coloring.ui.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.tabs.TabLayout;
import com.landelin.cartoon.coloring.MyApplication;
import com.landelin.cartoon.coloring.R;
import com.landelin.cartoon.coloring.ads.AdRequestGetter;
import com.landelin.cartoon.coloring.ads.rewarded.RewardedCore;
import com.landelin.cartoon.coloring.ads.rewarded.RewardedFactory;
import com.landelin.cartoon.coloring.ads.rewarded.RewardedType;
import com.landelin.cartoon.coloring.ads.rewarded.listener.RewardedListener;
import com.landelin.cartoon.coloring.ads.rewarded.listener.RewardedListenerAdapter;
import com.landelin.cartoon.coloring.coloringlib.model.ImageModel;
import com.landelin.cartoon.coloring.databinding.ActivitySelectionBinding;
import com.landelin.cartoon.coloring.selection.SelectionImageListener;
import com.landelin.cartoon.coloring.selection.SelectionPagerAdapter;
import com.landelin.cartoon.coloring.sound.Sound;
import com.landelin.cartoon.coloring.sound.SoundType;
import com.landelin.cartoon.coloring.ui.dialog.RewardedCancelDialog;
import com.landelin.cartoon.coloring.ui.dialog.RewardedNotReadyDialog;
import com.landelin.cartoon.coloring.util.AdultConsentAd;
import com.landelin.cartoon.coloring.util.FirstLaunchManager;
import com.landelin.cartoon.coloring.util.Gdpr;
import com.landelin.cartoon.coloring.util.ToolsManagerCustom;
import com.popkovanton.utils.music.MusicDefault;

import hotchemi.android.rate.AppRate;

public class SelectionActivity extends AppCompatActivity implements SelectionImageListener {

    private static final String TAG = "SelectionActivity";
    /**
     * This is static and mutable. computePagesN() overwrites it in onCreate, so 11 only holds until
     * then, and the value is shared by every instance.
     */
    public static int PAGES_N = 11;
    /**
     * With RATE_ME_LAUNCHES, the rate prompt needs at least 3 days since install and 3 launches
     * before showRateMe can display it.
     */
    static final int RATE_ME_DAYS = 3;
    static final int RATE_ME_LAUNCHES = 3;
    /**
     * Every init method reads this binding, so it must be inflated before any of them runs.
     */
    public ActivitySelectionBinding mBinding;
    private ImageModel mImageModel;
    private RewardedCore mRewardedPictureOpen;
    /**
     * Built when the activity is constructed, so it exists by the time initRewarded passes it to
     * RewardedFactory. On completion it opens the picture held in mImageModel.
     */
    private final RewardedListener mRewardedListener = new RewardedListenerAdapter() {

        @Override
        public void onRewardedComplete(RewardedType type) {
            super.onRewardedComplete(type);
            startColoringActivity();
        }

        @Override
        public void showCanceledRewardedDialog(RewardedType type) {
            super.showCanceledRewardedDialog(type);
            RewardedCancelDialog
                    .newInstance()
                    .setRewardedType(type)
                    .show(SelectionActivity.this);
        }

        @Override
        public void showVideoNotReadyDialog(RewardedType type) {
            super.showVideoNotReadyDialog(type);
            RewardedNotReadyDialog
                    .newInstance()
                    .show(SelectionActivity.this);
        }
    };
    /**
     * Page the pager opens on in initPager; it starts at 0 and then follows the user's swipes.
     */
    public int savedPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MyApplication.setLocale(this);
        super.onCreate(savedInstanceState);
        mBinding = ActivitySelectionBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        new Gdpr().make(this);
        initBackground();
        // Must run before initPager, because onPageSelected and onNextPageClick compare against
        // PAGES_N.
        computePagesN();
        initLinks();

        initConsent();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        rewardedRelease();
        super.onDestroy();
    }

    private void initConsent() {
        MyApplication.getInstance().ShowConsentDialogIfNeeded(this, new AdultConsentAd.ConsentCallback() {
            @Override
            public void onConsentInit() {
                // The order matters: initPager sets the adapter before initTabDotLayout ties the
                // dots to the pager, and initRateMe registers with AppRate before showRateMe
                // checks its conditions.
                MyApplication.getInstance().setShowAds(true);
                initAds();
                getLifecycle().addObserver(MusicDefault.getInstance(getApplicationContext(), R.raw.music));
                SelectionActivity.this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
                initRateMe();
                showRateMe();
                initRewarded();
                initSoundOnOff();
                initPager();
                initTabDotLayout();
            }

            @Override
            public void onConsentShowed() {
                // Hides the banner while the consent dialog is showing, but only if ads are
                // currently on, so no redundant reload happens.
                if (MyApplication.getInstance().getShowAds()) {
                    MyApplication.getInstance().setShowAds(false);
                    initAds();
                }
            }

            @Override
            public void onConsentClosed() {
                // Mirrors onConsentShowed: ads come back only if they were switched off, which
                // triggers one fresh banner load.
                if (!MyApplication.getInstance().getShowAds()) {
                    MyApplication.getInstance().setShowAds(true);
                    initAds();
                }
            }
        });
    }

    private void initBackground() {
        // Uses the application context, so the load is tied to the app rather than to this
        // activity; the ALL strategy caches both the source and the transformed image on disk.
        Glide.with(getApplicationContext())
                .load(R.drawable.background_selection)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mBinding.background);
    }

    /// ADS
    public void initAds() {
        if (MyApplication.getInstance().getShowAds() && !MyApplication.getInstance().getNoAds()) {
            mBinding.ads.adView.setVisibility(View.VISIBLE);
            mBinding.ads.adView.loadAd(AdRequestGetter.getAdRequest());
        } else {
            // INVISIBLE rather than GONE, so the layout keeps the banner's space.
            mBinding.ads.adView.setVisibility(View.INVISIBLE);
        }
    }

    /// RATE ME
    public void initRateMe() {
        // monitor() records this launch against the thresholds, which is why initConsent calls it
        // before showRateMe.
        AppRate.with(this)
                .setInstallDays(RATE_ME_DAYS)
                .setLaunchTimes(RATE_ME_LAUNCHES)
                .monitor();
    }

    public void showRateMe() {
        AppRate.showRateDialogIfMeetsConditions(this);
    }

    public void initPager() {
        SelectionPagerAdapter adapter = new SelectionPagerAdapter(getSupportFragmentManager());
        // The jump to savedPosition happens before the listener is added, so only later page
        // changes update savedPosition and the arrow buttons.
        mBinding.pager.setAdapter(adapter);
        // Set current item to saved position
        mBinding.pager.setCurrentItem(savedPosition);
        mBinding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Update saved position when user swipes
                savedPosition = position;
                // The arrows hide at the two ends: with PAGES_N = 3, prev hides on page 0 and next
                // hides on page 2.
                mBinding.pagePrev.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
                mBinding.pageNext.setVisibility(position == PAGES_N - 1 ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }

    public void initTabDotLayout() {
        // Passing true makes the tabs rebuild when the adapter's data changes. setupTabView then
        // gives the custom dot view to each tab that exists at this moment.
        mBinding.tabDots.setupWithViewPager(mBinding.pager, true);
        setupTabView();
    }

    public void setupTabView() {
        for (int i = 0; i < mBinding.tabDots.getTabCount(); i++) {
            TabLayout.Tab tabItem = mBinding.tabDots.getTabAt(i);
            // getTabAt returns null for an index with no tab, so the null check skips that slot.
            if (tabItem != null) {
                tabItem.setCustomView(R.layout.custom_tab);
            }
        }
    }

    private void showMarket(final String appId) {
        // Opens a view intent whose query carries the promoted appId and this app's package name.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://promo.example/redirect.php?toID=" + appId + "&fromID=" + getPackageName()));
        startActivity(intent);
    }

    public void onBtnSoundClick(View v) {
        Sound.getInstance(getApplicationContext()).playSound(SoundType.CLICK);
        MusicDefault.getInstance(getApplicationContext()).soundSwitch();
        // Refreshes the button after the switch, so its selected state shows the new sound
        // setting.
        initSoundOnOff();
    }

    public void initSoundOnOff() {
        mBinding.btnMusic.setSelected(MusicDefault.getInstance(getApplicationContext()).isSoundEnable());
    }

    private void initLinks() {
        mBinding.privacyPolicyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The privacy address comes from a string resource, so changing it needs no code
                // change.
                Intent intentPrivacyPolicy = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getResources().getString(R.string.privacy_policy_link)));
                startActivity(intentPrivacyPolicy);
            }
        });

        mBinding.settingLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent languageIntent = new Intent(SelectionActivity.this, LanguageActivity.class);
                startActivity(languageIntent);
            }
        });
    }

    // OPEN FIRST PICTURE
    public void initFirstLaunch() {
        new FirstLaunchManager(new FirstLaunchManager.FirstLaunchListener() {
            @Override
            public void pictureOpen(ImageModel model) {
                // The model is stored before startColoringActivity reads mImageModel; this path
                // skips the rewarded check that onImageClick makes.
                mImageModel = model;
                startColoringActivity();
            }
        }).openPicture();
    }

    // MENU
    private void computePagesN() {
        if (MyApplication.getInstance().getImageModels() != null) {
            // Four images per page plus one: 10 models give 10 / 4 + 1 = 3 pages, and 8 models
            // give 3 as well. A null list sets 0.
            PAGES_N = MyApplication.getInstance().getImageModels().size() / 4 + 1;
        }
        else
            PAGES_N = 0;
    }

    public void onPrevPageClick(View v) {
        Sound.getInstance(getApplicationContext()).playSound(SoundType.CLICK);
        int currentItem = mBinding.pager.getCurrentItem();
        // The guard stops prev at page 0; from page 2 it animates to page 1.
        if (currentItem > 0) {
            mBinding.pager.setCurrentItem(currentItem - 1, true);
        }
    }

    public void onNextPageClick(View v) {
        Sound.getInstance(getApplicationContext()).playSound(SoundType.CLICK);
        int currentIndex = mBinding.pager.getCurrentItem();
        // With PAGES_N = 3, next moves from page 1 to 2 and does nothing on page 2.
        if (currentIndex < PAGES_N - 1) {
            mBinding.pager.setCurrentItem(currentIndex + 1, true);
        }
    }

    // IMAGE CLICK
    @Override
    public void onImageClick(final ImageModel model) {
        Sound.getInstance(getApplicationContext()).playSound(SoundType.CLICK);
        mImageModel = model;
        // mRewardedPictureOpen is set in onConsentInit, so a rewarded tap here relies on that
        // callback having run.
        if (mImageModel.isRewarded() && MyApplication.getInstance().getShowAds()) {
            mRewardedPictureOpen.showRewardedDialog(SelectionActivity.this);
        } else {
            startColoringActivity();
        }
    }

    public void startColoringActivity() {
        Intent intentColoring = new Intent(this, ColoringActivity.class);
        // The model has to be in MyApplication before startActivity, since ColoringActivity reads
        // it from there.
        MyApplication.getInstance().setImageModel(mImageModel);
        MusicDefault.getInstance(getApplicationContext()).setContinueMusic(true);
        startActivity(intentColoring);
    }

    // RATE
    public void onRateClick(View v) {
        Sound.getInstance(getApplicationContext()).playSound(SoundType.CLICK);
        new ToolsManagerCustom(this).setAppCompatActivity(this).rate();
    }

    public void onShareClick(View v) {
        Sound.getInstance(getApplicationContext()).playSound(SoundType.CLICK);
        String shareSubject = getString(R.string.share_subject);
        String shareBody =
                getString(R.string.share_body)
                        + " "
                        + getString(R.string.market_url_details_prefix)
                        + getPackageName();
        new ToolsManagerCustom(this)
                .share(shareSubject, shareBody);
    }

    // CROSS PROMO
    public void onPromoClick(String appId) {
        Sound.getInstance(getApplicationContext()).playSound(SoundType.CLICK);
        showMarket(appId);
    }


    /// REWARDED
    private void rewardedRelease() {
        if (mRewardedPictureOpen != null) {
            // Dropping the reference is the only release step taken here.
            mRewardedPictureOpen = null;
        }
    }

    public void initRewarded() {
        mRewardedPictureOpen = RewardedFactory.getRewarded(this, mRewardedListener, RewardedType.PICTURE_OPEN);
    }
}
