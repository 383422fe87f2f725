/*
 * Tracks whether the user has accepted the consent terms and shows a full-screen dialog to collect
 * that consent. init must be called first: it opens the "PrefFile" preferences, reads the stored
 * consent flag and either marks the dialog as needed or, when consent exists, fetches a remote
 * timestamp with OkHttp to see whether the terms changed. The needShow flags are written on the
 * network callback thread and read by callers, which then call showDialog; confirming stores
 * consent with the timestamp and runs initConsent, which notifies the ConsentCallback.
 */
package com.landelin.cartoon.coloring.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;

import com.landelin.cartoon.coloring.MyApplication;
import com.landelin.cartoon.coloring.R;
import com.popkovanton.utils.music.MusicDefault;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AdultConsentAd {

    private static final String PREF_FILE_NAME = "PrefFile";
    private static final String TIMESTAMP_FOLDER = "values/";


    private MyApplication myApplication;
    public SharedPreferences sharedPref;
    private boolean consentProvided;
    /**
     * loadedConsentTimestamp holds the fetched remote value and is what confirming stores; it
     * stays 0 when no fetch has succeeded, as on first consent, where checkConsentRelevance never
     * runs.
     */
    public long loadedConsentTimestamp, savedConsentTimestamp;
    /**
     * volatile because the OkHttp callback sets these on a background thread while UI code reads
     * them.
     */
    public volatile boolean needShowConsent, needShowUpdatedConsent;

    private String TERMS_DOCS_TIMESTAMP_URL;
    private static final int API_CONNECTION_TIME_OUT = 5000;

    private ConsentCallback consentCallback;

    public void init() {
        myApplication = MyApplication.getInstance();
        sharedPref = myApplication.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        consentProvided = sharedPref.getBoolean(getConsentProvidedPrefKey(), false);
        TERMS_DOCS_TIMESTAMP_URL = myApplication.getString(R.string.terms_docs_timestamp_url_link);
        checkConsent();
    }

    /**
     * Both keys are prefixed with the package name, which keeps them apart from other keys in the
     * same preferences file.
     */
    public String getConsentProvidedPrefKey() {
        return myApplication.getPackageName() + myApplication.getString(R.string.consent_pref_key);
    }
    public String getConsentTimestampPrefKey() {
        return myApplication.getPackageName() + myApplication.getString(R.string.consent_timestamp_pref_key);
    }


    /**
     * Call order: onConsentShowed when the dialog opens, then onConsentInit followed by
     * onConsentClosed after the user confirms.
     */
    public interface ConsentCallback {
        void onConsentShowed();
        void onConsentInit();
        void onConsentClosed();
    }

    public AdultConsentAd() {
    }

    public AdultConsentAd(ConsentCallback consentCallback) {
        this.consentCallback = consentCallback;
    }

    /**
     * Without stored consent the dialog is needed at once; with consent, the need is decided later
     * by the asynchronous timestamp check.
     */
    private void checkConsent() {
        if (consentProvided) {
            checkConsentRelevance();
        } else {
            needShowConsent = true;
        }
    }

    private void checkConsentRelevance() {
        SendHtmlPageRequest(TERMS_DOCS_TIMESTAMP_URL, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //Network error
                Log.d("Consent", e.toString());
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                try {
                    // The whole response body must parse as a decimal long; anything else throws
                    // into the outer catch and leaves both flags unchanged.
                    loadedConsentTimestamp = Long.parseLong(response.body().string());
                    savedConsentTimestamp = sharedPref.getLong(getConsentTimestampPrefKey(), 0);
                    // A stored 0, as after a confirmation made before any fetch, falls back to the
                    // timestamp bundled in the R.xml.timestamp resource.
                    if (savedConsentTimestamp == 0) {
                        XmlResourceParser parser;
                        parser = MyApplication.getInstance().getResources().getXml(R.xml.timestamp);
                        try {
                            int eventType= parser.getEventType();
                            // Each TEXT event overwrites the value, so the last text node in the
                            // resource wins; a parse failure keeps whatever was read before it.
                            while (eventType != XmlPullParser.END_DOCUMENT) {
                                switch (eventType) {
                                    case XmlPullParser.TEXT:
                                        savedConsentTimestamp = Long.parseLong(parser.getText());
                                        break;
                                }

                                eventType = parser.next();
                            }
                        } catch (Exception e) {
                        } finally {
                            parser.close();
                        }
                    }
                    // Example: saved 1000 and loaded 1200 means the terms are newer, so both flags
                    // turn true and the dialog shows the update text; saved 1200 and loaded 1000
                    // needs nothing.
                    if (savedConsentTimestamp >= loadedConsentTimestamp) { // no need update
                        Log.d("Consent", "Loaded timestamp: " + loadedConsentTimestamp + ". No update required");
                    } else { // update required
                        Log.d("Consent", "Loaded timestamp: " + loadedConsentTimestamp + ". Update required");
                        needShowUpdatedConsent = true;
                        needShowConsent = true;
                    }
                } catch (Exception e) {}
            }
        });
    }

    /**
     * Replaces any callback passed to the constructor, pauses music and reports onConsentShowed
     * before the dialog is built.
     */
    public void showDialog(final Activity activity, ConsentCallback consentCallback) {
        this.consentCallback = consentCallback;

        MusicDefault.getInstance(activity).pause();
        consentCallback.onConsentShowed();

        final Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_adult_consent);
        // Neither back nor an outside touch closes the dialog, so it stays until the confirm
        // handler dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        LinearLayout updateTextBlock = dialog.findViewById(R.id.updateTextBlock);
        Button confirmButton = dialog.findViewById(R.id.confirmButton);
        final FrameLayout confirmButtonLayout = dialog.findViewById(R.id.confirmButtonLayout);

        ImageButton privacyButton = dialog.findViewById(R.id.privacyButton);
        ImageButton termsButton = dialog.findViewById(R.id.termsButton);

        Space additionalSpace = dialog.findViewById(R.id.additionalSpace);

        // The update wording takes the spacer's place only when consent is asked again for changed
        // terms.
        if (needShowUpdatedConsent) {
            updateTextBlock.setVisibility(View.VISIBLE);
            additionalSpace.setVisibility(View.GONE);
        } else {
            updateTextBlock.setVisibility(View.GONE);
            additionalSpace.setVisibility(View.VISIBLE);
        }
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                needShowConsent = false;
                needShowUpdatedConsent = false;
                // The in-memory flags are cleared first so callers stop requesting the dialog;
                // apply then writes the flag and the fetched timestamp asynchronously.
                SharedPreferences.Editor prefEditor = sharedPref.edit();
                prefEditor.putBoolean(getConsentProvidedPrefKey(), true);
                prefEditor.putLong(getConsentTimestampPrefKey(), loadedConsentTimestamp);
                prefEditor.apply();
                initConsent();
                dialog.dismiss();
            }
        });

        // Shrinks the button container to 90% on press and restores it on release, 100 ms each;
        // returning false lets the click listener still fire.
        confirmButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(confirmButtonLayout, "scaleX", 0.9f);
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(confirmButtonLayout, "scaleY", 0.9f);
                    scaleX.setDuration(100L);
                    scaleY.setDuration(100L);

                    AnimatorSet scaleDown = new AnimatorSet();
                    scaleDown.play(scaleX).with(scaleY);
                    scaleDown.start();
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(confirmButtonLayout, "scaleX", 1f);
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(confirmButtonLayout, "scaleY", 1f);
                    scaleX.setDuration(100L);
                    scaleY.setDuration(100L);

                    AnimatorSet scaleUp = new AnimatorSet();
                    scaleUp.play(scaleX).with(scaleY);
                    scaleUp.start();
                }
                return false;
            }
        });

        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getResources().getString(R.string.privacy_policy_link)));
                activity.startActivity(intent);
            }
        });

        termsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getResources().getString(R.string.terms_of_use_link)));
                activity.startActivity(intent);
            }
        });

        dialog.show();
    }

    /**
     * Calls setNPA(false) on the application and, if a callback is set, reports init and then
     * closed.
     */
    public void initConsent() {
        ((MyApplication) myApplication.getApplicationContext()).setNPA(false);
        if (consentCallback != null) {
            consentCallback.onConsentInit();
            consentCallback.onConsentClosed();
        }
    }

    private void SendHtmlPageRequest(String url, Callback callback) {
        // A new client for each request; enqueue runs the callback on an OkHttp worker thread, not
        // on the main thread.
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(url)
                .build();

        Call call = client.newCall(request);
        call.enqueue(callback);
    }

}
