/*
 * Settings screen that mirrors the sound state in a switch and wires the rate, share, privacy and
 * language entries. It relies on the host being MainMenuActivity, captured in onCreate, for
 * toggling sound, rating and sharing, while the privacy and language entries start activities
 * themselves. Views are bound in onViewCreated before initLinks attaches their listeners.
 */
package com.landelin.cartoon.coloring.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.landelin.cartoon.coloring.R;
import com.landelin.cartoon.coloring.ui.activity.LanguageActivity;
import com.landelin.cartoon.coloring.ui.activity.MainMenuActivity;
import com.popkovanton.utils.music.MusicDefault;

public class SettingsFragment extends Fragment {

    /**
     * Set in onCreate by casting the host activity; any other host type throws ClassCastException
     * there.
     */
    MainMenuActivity mainMenuActivity;

    TextView rate_us, share, language, privacy;
    Switch simpleSwitch;

    public static SettingsFragment newInstance(String param1, String param2) {
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mainMenuActivity = ((MainMenuActivity) getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Switch simpleSwitch = view.findViewById(R.id.soundModeSwitch);
        rate_us = view.findViewById(R.id.rate_us);
        share = view.findViewById(R.id.share);
        language = view.findViewById(R.id.language);
        privacy = view.findViewById(R.id.privacy);

        // The initial state comes from MusicDefault, not from saved instance state, so it matches
        // the sound setting at the moment the view is created.
        simpleSwitch.setChecked(MusicDefault.getInstance(getContext()).isSoundEnable());


        simpleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The activity toggles the sound, then the switch is set from MusicDefault again
                // so it shows the resulting sound state rather than just the user's tap.
                mainMenuActivity.onBtnSoundClick();
                simpleSwitch.setChecked(MusicDefault.getInstance(getContext()).isSoundEnable());
            }
        });

        // Must run after the four text views above are assigned, since it dereferences each of
        // them.
        initLinks();
    }

    private void initLinks() {
        rate_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainMenuActivity.onRateClick();
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainMenuActivity.onShareClick();
            }
        });
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the privacy policy link from string resources in whatever app handles
                // ACTION_VIEW for that URI.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(getResources().getString(R.string.privacy_policy_link)));
                startActivity(i);
            }
        });
        language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Explicit intent that opens LanguageActivity inside this app.
                Intent i = new Intent(getContext(), LanguageActivity.class);
                startActivity(i);
            }
        });
    }
}
