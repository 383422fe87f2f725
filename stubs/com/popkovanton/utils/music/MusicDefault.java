// Stand-in for com.popkovanton.utils' MusicDefault: background music for the screens that observe it.
// One player loops the raw music while an observing screen is resumed and pauses when that screen
// pauses, unless setContinueMusic(true) was called before it: then the music goes on into the next
// screen. Sound on/off is kept in SharedPreferences.
package com.popkovanton.utils.music;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class MusicDefault implements DefaultLifecycleObserver {

    private static final String PREFS_NAME = "music_default";
    private static final String KEY_SOUND_ENABLE = "sound_enable";

    private static MusicDefault instance;

    private final Context context;
    private final SharedPreferences prefs;
    private int rawRes;
    private MediaPlayer player;
    // True while a screen that wants the music is showing.
    private boolean active;
    private boolean continueMusic;

    private MusicDefault(Context context) {
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The music player, set to play rawRes. */
    public static MusicDefault getInstance(Context context, int rawRes) {
        MusicDefault music = getInstance(context);
        if (music.rawRes != rawRes) {
            music.release();
            music.rawRes = rawRes;
        }
        return music;
    }

    public static MusicDefault getInstance(Context context) {
        if (instance == null) {
            instance = new MusicDefault(context);
        }
        return instance;
    }

    /** With true, the music keeps playing through the next pause of an observing screen. */
    public void setContinueMusic(boolean continueMusic) {
        this.continueMusic = continueMusic;
    }

    public boolean isSoundEnable() {
        return prefs.getBoolean(KEY_SOUND_ENABLE, true);
    }

    /** Turns the sound off, or on again, and remembers it. */
    public void soundSwitch() {
        boolean enable = !isSoundEnable();
        prefs.edit().putBoolean(KEY_SOUND_ENABLE, enable).apply();
        if (enable && active) {
            play();
        } else {
            pause();
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        active = true;
        if (isSoundEnable()) {
            play();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        if (continueMusic) {
            continueMusic = false;
        } else {
            active = false;
            pause();
        }
    }

    private void play() {
        if (player == null && rawRes != 0) {
            // null when the raw file can't be played on this device
            player = MediaPlayer.create(context, rawRes);
            if (player != null) {
                player.setLooping(true);
            }
        }
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
