package com.landelin.cartoon.coloring.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Consumer;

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
    private String mLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityFirstTimeLanguageBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        initCards(new View[]{mBinding.englishCard, mBinding.germanCard, mBinding.spanishCard,
                        mBinding.frenchCard, mBinding.hindiCard, mBinding.italianCard, mBinding.purtaguesCard},
                new ImageView[]{mBinding.englishCheck, mBinding.germanCheck, mBinding.spanishCheck,
                        mBinding.frenchCheck, mBinding.hindiCheck, mBinding.italianCheck, mBinding.portaguesCheck},
                language -> mLanguage = language);

        mBinding.done.setOnClickListener(v -> {
            saveLanguage(getApplicationContext(), mLanguage);
            startActivity(new Intent(this, MainMenuActivity.class));
            finish();
        });
    }

    /**
     * Checks the stored language, and makes a tap on a card check that card's language; each
     * checked language goes to onCheck.
     */
    static void initCards(View[] cards, ImageView[] checks, Consumer<String> onCheck) {
        for (int i = 0; i < cards.length; i++) {
            final String language = LANGUAGES[i];
            cards[i].setOnClickListener(v -> onCheck.accept(showCheck(checks, language)));
        }
        onCheck.accept(showCheck(checks, PrefHelper.getStringVal("locale", "en")));
    }

    /**
     * Shows the check mark of the given language's card only, and returns the language.
     */
    private static String showCheck(ImageView[] checks, String language) {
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
