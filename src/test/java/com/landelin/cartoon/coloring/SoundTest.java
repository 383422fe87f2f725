/*
 * Tests that Sound plays its click and colour-win resources through its SoundPool and stays silent
 * while MusicDefault's sound is off. Both singletons are cleared before each test, then the pool
 * is read by reflection from a fresh Sound so Robolectric's shadow can report which raw resources
 * were played.
 */
package com.landelin.cartoon.coloring;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.SoundPool;

import com.landelin.cartoon.coloring.sound.Sound;
import com.landelin.cartoon.coloring.sound.SoundType;
import com.popkovanton.utils.music.MusicDefault;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/** The click and colour-win sounds mapped in SoundInitializationCBN. */
@RunWith(RobolectricTestRunner.class)
public class SoundTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private ShadowSoundPool pool;

    @Before
    public void reset() {
        ReflectionHelpers.setStaticField(MusicDefault.class, "instance", null);
        ReflectionHelpers.setStaticField(Sound.class, "instance", null);
        // Plays are checked on this pool only, so the tests rely on later getInstance calls
        // returning the Sound created here.
        pool = shadowOf((SoundPool) ReflectionHelpers.getField(Sound.getInstance(app), "soundPool"));
    }

    @Test
    public void playsTheMappedSounds() {
        Sound.getInstance(app).playSound(SoundType.CLICK);
        assertTrue(pool.wasResourcePlayed(R.raw.click));
        assertFalse(pool.wasResourcePlayed(R.raw.colorwin));
        Sound.getInstance(app).playSound(SoundType.COLOR_WIN);
        assertTrue(pool.wasResourcePlayed(R.raw.colorwin));
    }

    @Test
    public void silentWhileSoundIsOff() {
        // soundSwitch toggles: the first call turns sound off, so the click is not played, and the
        // second call turns it back on.
        MusicDefault.getInstance(app).soundSwitch();
        Sound.getInstance(app).playSound(SoundType.CLICK);
        assertFalse(pool.wasResourcePlayed(R.raw.click));
        MusicDefault.getInstance(app).soundSwitch();
        Sound.getInstance(app).playSound(SoundType.CLICK);
        assertTrue(pool.wasResourcePlayed(R.raw.click));
    }
}
