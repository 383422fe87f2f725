package com.landelin.cartoon.coloring.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.landelin.cartoon.coloring.PrefHelper.PrefHelper;
import com.landelin.cartoon.coloring.databinding.ActivityLanguageBinding;

/**
 * Language choice from the settings. Works like FirstTimeLanguageActivity, but Done returns to the
 * caller with the new language stored and applied, and imgBack returns without a change.
 */
public class LanguageActivity extends AppCompatActivity {

    private ActivityLanguageBinding mBinding;
    private ImageView[] mChecks;
    private String mLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityLanguageBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        View[] cards = {mBinding.englishCard, mBinding.germanCard, mBinding.spanishCard,
                mBinding.frenchCard, mBinding.hindiCard, mBinding.italianCard, mBinding.purtaguesCard};
        mChecks = new ImageView[]{mBinding.englishCheck, mBinding.germanCheck, mBinding.spanishCheck,
                mBinding.frenchCheck, mBinding.hindiCheck, mBinding.italianCheck, mBinding.portaguesCheck};
        for (int i = 0; i < cards.length; i++) {
            final String language = FirstTimeLanguageActivity.LANGUAGES[i];
            cards[i].setOnClickListener(v -> mLanguage = FirstTimeLanguageActivity.showCheck(mChecks, language));
        }
        mLanguage = FirstTimeLanguageActivity.showCheck(mChecks, PrefHelper.getStringVal("locale", "en"));

        mBinding.imgBack.setOnClickListener(v -> finish());
        mBinding.done.setOnClickListener(v -> {
            FirstTimeLanguageActivity.saveLanguage(getApplicationContext(), mLanguage);
            finish();
        });
    }
}
