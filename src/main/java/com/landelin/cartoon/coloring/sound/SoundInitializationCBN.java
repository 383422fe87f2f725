/*
 * Maps each SoundType to its raw sound resource for the sound utility library and supplies no
 * random sound lists.
 */
package com.landelin.cartoon.coloring.sound;

import com.landelin.cartoon.coloring.R;
import com.popkovanton.utils.sound.ISoundInitialization;
import com.popkovanton.utils.sound.ISoundType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SoundInitializationCBN implements ISoundInitialization {
    @Override
    public Map<ISoundType, Integer> getSoundMap() {
        // A new map is built on every call, so callers never share one instance.
        Map<ISoundType, Integer> map = new HashMap<>();

        map.put(SoundType.CLICK, R.raw.click);
        map.put(SoundType.WIN, R.raw.win);
        map.put(SoundType.TWEET, R.raw.tweet);
        map.put(SoundType.COLOR_WIN, R.raw.colorwin);

        return map;
    }

    @Override
    public ArrayList<Integer> getRandomSoundArray() {
        // Both random sound sets return null rather than an empty list.
        return null;
    }

    @Override
    public ArrayList<Integer> getRandomSoundArrayWithDelay() {
        return null;
    }
}
