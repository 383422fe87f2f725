/*
 * Names the four sounds that SoundInitializationCBN binds to raw resources.
 */
package com.landelin.cartoon.coloring.sound;

import com.popkovanton.utils.sound.ISoundType;

public enum SoundType implements ISoundType {
    CLICK,
    WIN,
    TWEET,
    COLOR_WIN;
}
