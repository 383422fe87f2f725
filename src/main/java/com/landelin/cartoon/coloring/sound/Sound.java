package com.landelin.cartoon.coloring.sound;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.popkovanton.utils.music.MusicDefault;
import com.popkovanton.utils.sound.ISoundType;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays the short sounds mapped in SoundInitializationCBN. Every sound is loaded into one SoundPool
 * when the singleton is created; a sound plays only while MusicDefault has sound switched on.
 */
public class Sound {

    private static final int MAX_STREAMS = 4;

    private static Sound instance;

    private final Context context;
    private final SoundPool soundPool;
    private final Map<ISoundType, Integer> soundIds = new HashMap<>();

    private Sound(Context context) {
        this.context = context.getApplicationContext();
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(MAX_STREAMS)
                .setAudioAttributes(attributes)
                .build();
        for (Map.Entry<ISoundType, Integer> entry : new SoundInitializationCBN().getSoundMap().entrySet()) {
            soundIds.put(entry.getKey(), soundPool.load(this.context, entry.getValue(), 1));
        }
    }

    public static synchronized Sound getInstance(Context context) {
        if (instance == null) {
            instance = new Sound(context);
        }
        return instance;
    }

    /**
     * A type without a mapped sound plays nothing.
     */
    public void playSound(ISoundType soundType) {
        if (!MusicDefault.getInstance(context).isSoundEnable()) {
            return;
        }
        Integer soundId = soundIds.get(soundType);
        if (soundId != null) {
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }
}
