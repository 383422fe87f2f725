/*
 * Robolectric tests of FirstTimeLanguageActivity and LanguageActivity. Tapping a language card
 * moves the single visible check mark. Done stores the locale code and locale_set through
 * PrefHelper. checked() turns the visible check mark into an index in CHECKS. The first-start test
 * follows the started intent into MainMenuActivity and reads a settings label to see the new
 * language applied.
 */
package com.landelin.cartoon.coloring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.landelin.cartoon.coloring.PrefHelper.PrefHelper;
import com.landelin.cartoon.coloring.ui.activity.FirstTimeLanguageActivity;
import com.landelin.cartoon.coloring.ui.activity.LanguageActivity;
import com.landelin.cartoon.coloring.ui.activity.MainMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Choosing the language on the first start and from the settings. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    /**
     * The order fixes the indexes the tests assert: 0 English, 1 German, 3 French, 5 Italian.
     */
    private static final int[] CHECKS = {R.id.englishCheck, R.id.germanCheck, R.id.spanishCheck,
            R.id.frenchCheck, R.id.hindiCheck, R.id.italianCheck, R.id.portaguesCheck};

    /** Index of the only visible check mark. */
    static int checked(View root) {
        int found = -1;
        for (int i = 0; i < CHECKS.length; i++) {
            if (root.findViewById(CHECKS[i]).getVisibility() == View.VISIBLE) {
                // Fails if a second check mark is visible. Returns -1 when none is.
                assertEquals(-1, found);
                found = i;
            }
        }
        return found;
    }

    /** A tapped card gets the check mark, Done stores it and the main menu speaks German. */
    @Test
    public void firstTimeChoiceOpensMainMenuInThatLanguage() {
        FirstTimeLanguageActivity first = Robolectric.buildActivity(FirstTimeLanguageActivity.class).setup().get();
        View root = first.findViewById(android.R.id.content);
        // On a first start with nothing stored, English at index 0 is checked.
        assertEquals(0, checked(root));
        first.findViewById(R.id.germanCard).performClick();
        assertEquals(1, checked(root));
        first.findViewById(R.id.done).performClick();

        assertEquals("de", PrefHelper.getStringVal("locale", null));
        assertTrue(PrefHelper.getBooleanVal("locale_set", false));
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, next).setup().get();
        // Reuses MainMenuTest's helper to show the settings tab, where the language label is
        // found.
        MainMenuTest.openSettings(menu);
        assertEquals("Sprache", ((TextView) menu.findViewById(R.id.language)).getText().toString());
    }

    /** Settings → Language → French → Done stores it and returns. */
    @Test
    public void settingsLanguageChoiceIsStored() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        MainMenuTest.openSettings(menu);
        menu.findViewById(R.id.language).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());

        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, next).setup().get();
        language.findViewById(R.id.frenchCard).performClick();
        // French is index 3 in CHECKS.
        assertEquals(3, checked(language.findViewById(android.R.id.content)));
        language.findViewById(R.id.done).performClick();
        assertTrue(language.isFinishing());
        assertEquals("fr", PrefHelper.getStringVal("locale", null));
        assertTrue(PrefHelper.getBooleanVal("locale_set", false));
        // Strings read from the application context now come out in French, so the choice applies
        // app-wide, not only to this screen.
        assertEquals("Langue", language.getApplicationContext().getString(R.string.language));
    }

    /** The stored language is checked on opening; back leaves it unchanged. */
    @Test
    public void backKeepsStoredLanguage() {
        PrefHelper.setStringVal("locale", "it");
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        View root = language.findViewById(android.R.id.content);
        // The stored "it" selects Italian, index 5.
        assertEquals(5, checked(root));
        // Tapping Portuguese and then leaving by back stores nothing. locale stays "it" and
        // locale_set, never set here, stays false.
        language.findViewById(R.id.purtaguesCard).performClick();
        language.findViewById(R.id.imgBack).performClick();
        assertTrue(language.isFinishing());
        assertEquals("it", PrefHelper.getStringVal("locale", null));
        assertFalse(PrefHelper.getBooleanVal("locale_set", false));
    }
}
