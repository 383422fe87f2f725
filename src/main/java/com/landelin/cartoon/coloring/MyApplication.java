/*
 * Application entry that initializes preferences, forces the light theme and sets up the consent
 * helper at startup, then exposes itself through a static instance. Screens read ad flags, the
 * shared image model and the parsed image list from it, and route consent through
 * ShowConsentDialogIfNeeded, which ends by either showing the dialog with the callback or invoking
 * the callback directly. setLocale reads preferences, so it works only after onCreate has run.
 */
package com.landelin.cartoon.coloring;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.landelin.cartoon.coloring.PrefHelper.PrefHelper;
import com.landelin.cartoon.coloring.coloringlib.model.ImageModel;
import com.landelin.cartoon.coloring.imageloader.ImageLoadSingleton;
import com.landelin.cartoon.coloring.util.AdultConsentAd;

import java.util.ArrayList;
import java.util.Locale;

public class MyApplication extends MultiDexApplication {

    /**
     * Null until onCreate runs; it is set before any other startup step.
     */
    public static MyApplication instance;
    private boolean NPA = false;//非个性化广告
    private boolean noAds = false; //是否去除、关闭广告

    private boolean showAds = true;

    private AdultConsentAd adultConsentAd;

    private ImageModel imageModel;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Initialized early so that later PrefHelper reads, such as the one in setLocale, find it
        // ready.
        PrefHelper.initHelper(this);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        initConsent();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public ArrayList<ImageModel> getImageModels() {
        // Parses again on every call; nothing is cached here.
        return ImageLoadSingleton.getInstance().parseJSON(this);
    }

    public ImageModel getImageModel() {
        return imageModel;
    }

    public void setImageModel(ImageModel imageModel) {
        this.imageModel = imageModel;
    }

    //广告开关
    public boolean getShowAds() {
        return showAds;
    }

    public void setShowAds(boolean showAds) {
        this.showAds = showAds;
    }

    public void setNoAds(boolean noAds) {
        this.noAds = noAds;
    }

    public boolean getNoAds() {
        return noAds;
    }

    public void setNPA(boolean NPA) {
        this.NPA = NPA;
    }

    public boolean isNPA() {
        return NPA;
    }

    private void initConsent() {
        adultConsentAd = new AdultConsentAd();
        adultConsentAd.init();
    }

    public void ShowConsentDialogIfNeeded(Activity activity, AdultConsentAd.ConsentCallback callback) {
        // When no dialog is needed the callback fires at once, so callers can continue from it
        // either way.
        if (adultConsentAd.needShowConsent) {
            adultConsentAd.showDialog(activity, callback);
        } else {
            callback.onConsentInit();
        }
    }

    //设置语言
    public static void setLocale(Context context) {
        // Uses the stored "locale" value, defaulting to "en"; for example, "fr" yields a French
        // locale that becomes both the process default and the resources' configuration.
        Locale locale = new Locale(PrefHelper.getStringVal("locale", "en"));
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }
}
