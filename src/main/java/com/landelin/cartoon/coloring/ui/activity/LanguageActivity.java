/*
 * Shows the seven language cards on the settings screen, reusing FirstTimeLanguageActivity's card
 * setup and its save step. initCards checks the stored language right away and then reports every
 * tapped card into mLanguage. Done saves the value held at that moment.
 */
package com.landelin.cartoon.coloring.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.landelin.cartoon.coloring.databinding.ActivityLanguageBinding;

/**
 * Language choice from the settings. Works like FirstTimeLanguageActivity, but Done returns to the
 * caller with the new language stored and applied, and imgBack returns without a change.
 */
public class LanguageActivity extends AppCompatActivity {

    private ActivityLanguageBinding mBinding;
    /**
     * Holds the stored locale (en if none) from the start, because initCards reports it
     * immediately, so Done without a tap saves the current language again.
     */
    private String mLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityLanguageBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // The card array and the check array must both follow the order of
        // FirstTimeLanguageActivity.LANGUAGES, since the card and check at index i stand for
        // LANGUAGES[i].
        FirstTimeLanguageActivity.initCards(new View[]{mBinding.englishCard, mBinding.germanCard,
                        mBinding.spanishCard, mBinding.frenchCard, mBinding.hindiCard, mBinding.italianCard,
                        mBinding.purtaguesCard},
                new ImageView[]{mBinding.englishCheck, mBinding.germanCheck, mBinding.spanishCheck,
                        mBinding.frenchCheck, mBinding.hindiCheck, mBinding.italianCheck, mBinding.portaguesCheck},
                language -> mLanguage = language);

        mBinding.imgBack.setOnClickListener(v -> finish());
        mBinding.done.setOnClickListener(v -> {
            // The application context is passed, so the locale is applied to the whole app and not
            // just this closing screen.
            FirstTimeLanguageActivity.saveLanguage(getApplicationContext(), mLanguage);
            finish();
        });
    }
}
