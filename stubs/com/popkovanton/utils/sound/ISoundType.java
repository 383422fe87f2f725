// Stand-in for com.popkovanton.utils' ISoundType: marks the app's sound keys (its SoundType enum).
package com.popkovanton.utils.sound;

public interface ISoundType {
}
