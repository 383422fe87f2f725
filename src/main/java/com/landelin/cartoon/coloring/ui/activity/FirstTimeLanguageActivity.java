package com.landelin.cartoon.coloring.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.landelin.cartoon.coloring.MyApplication;
import com.landelin.cartoon.coloring.PrefHelper.PrefHelper;
import com.landelin.cartoon.coloring.databinding.ActivityFirstTimeLanguageBinding;

/**
 * Language choice on the first start. Tapping a card moves the check mark to it; Done stores the
 * language, applies it and opens the main menu.
 */
public class FirstTimeLanguageActivity extends AppCompatActivity {

    /**
     * Language codes in the order of the cards: English, German, Spanish, French, Hindi, Italian,
     * Portuguese.
     */
    static final String[] LANGUAGES = {"en", "de", "es", "fr", "hi", "it", "pt"};

    private ActivityFirstTimeLanguageBinding mBinding;
    private ImageView[] mChecks;
    private String mLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityFirstTimeLanguageBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        View[] cards = {mBinding.englishCard, mBinding.germanCard, mBinding.spanishCard,
                mBinding.frenchCard, mBinding.hindiCard, mBinding.italianCard, mBinding.purtaguesCard};
        mChecks = new ImageView[]{mBinding.englishCheck, mBinding.germanCheck, mBinding.spanishCheck,
                mBinding.frenchCheck, mBinding.hindiCheck, mBinding.italianCheck, mBinding.portaguesCheck};
        for (int i = 0; i < cards.length; i++) {
            final String language = LANGUAGES[i];
            cards[i].setOnClickListener(v -> mLanguage = showCheck(mChecks, language));
        }
        mLanguage = showCheck(mChecks, PrefHelper.getStringVal("locale", "en"));

        mBinding.done.setOnClickListener(v -> {
            saveLanguage(getApplicationContext(), mLanguage);
            startActivity(new Intent(this, MainMenuActivity.class));
            finish();
        });
    }

    /**
     * Shows the check mark of the given language's card only, and returns the language.
     */
    static String showCheck(ImageView[] checks, String language) {
        for (int i = 0; i < checks.length; i++) {
            checks[i].setVisibility(LANGUAGES[i].equals(language) ? View.VISIBLE : View.INVISIBLE);
        }
        return language;
    }

    /**
     * Stores the language under "locale", marks it chosen under "locale_set" and applies it.
     */
    static void saveLanguage(Context context, String language) {
        PrefHelper.setStringVal("locale", language);
        PrefHelper.setBooleanVal("locale_set", true);
        MyApplication.setLocale(context);
    }
}
