// Stand-in for com.popkovanton.utils' ISoundInitialization: where an app names its sounds.
package com.popkovanton.utils.sound;

import java.util.ArrayList;
import java.util.Map;

public interface ISoundInitialization {

    /** Raw resource of each sound key. */
    Map<ISoundType, Integer> getSoundMap();

    ArrayList<Integer> getRandomSoundArray();

    ArrayList<Integer> getRandomSoundArrayWithDelay();
}
