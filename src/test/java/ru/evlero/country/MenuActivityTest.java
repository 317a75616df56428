/*
 * Checks the main menu: where each button leads, how a language choice is saved and applied by
 * restarting the menu, the exit confirmation on back, and the privacy link. open() builds the menu
 * from an optional intent. opened() clicks a button and returns the class the click started. Each
 * started intent is read once, so every check sees only the latest click.
 */
package ru.evlero.country;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /**
     * A null intent builds the menu as a plain launch, under whatever language preference is
     * saved.
     */
    private MenuActivity open(Intent intent) {
        return Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
    }

    private String opened(MenuActivity menu, int buttonId) {
        menu.findViewById(buttonId).performClick();
        return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void buttonsOpenCountriesFactsAndTheQuizOfTheSavedLanguage() {
        MenuActivity menu = open(null);
        assertEquals(MainActivity.class.getName(), opened(menu, R.id.btn_start));
        assertEquals(ru.evlero.country.activites.MainActivity.class.getName(), opened(menu, R.id.btn_level));
        // With no language chosen yet, the quiz button opens the English quiz.
        assertEquals(ru.evlero.country.quiz.en.MainActivity.class.getName(), opened(menu, R.id.btn_quiz));

        menu.findViewById(R.id.btn_ru).performClick();
        // Switching to Russian restarts the menu; building the restarted menu from that intent
        // shows its quiz button now opens the Russian quiz.
        MenuActivity russian = open(shadowOf(menu).getNextStartedActivity());
        assertEquals(ru.evlero.country.quiz.ru.MainActivity.class.getName(), opened(russian, R.id.btn_quiz));
    }

    @Test
    public void switchingLanguageSavesItAndRestartsTheMenuInIt() {
        MenuActivity menu = open(null);
        menu.findViewById(R.id.btn_ru).performClick();
        // The choice is saved in the "lang" preferences under "selected-lang" before the restart.
        assertEquals("ru", menu.getSharedPreferences("lang", 0).getString("selected-lang", null));
        Intent restart = shadowOf(menu).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(menu.isFinishing());
        MenuActivity russian = open(restart);
        assertEquals("Страны", ((Button) russian.findViewById(R.id.btn_start)).getText().toString());

        // Choosing the language already in use only shows a toast: nothing is started and the menu
        // keeps running.
        russian.findViewById(R.id.btn_ru).performClick();
        assertEquals("Already selected", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(russian).getNextStartedActivity());
        assertFalse(russian.isFinishing());

        russian.findViewById(R.id.btn_en).performClick();
        MenuActivity english = open(shadowOf(russian).getNextStartedActivity());
        assertEquals("Countries", ((Button) english.findViewById(R.id.btn_start)).getText().toString());
    }

    @Test
    public void backAsksBeforeExitingYesClosesTheAppNoOnlyTheDialog() {
        MenuActivity menu = open(null);
        menu.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // No closes the dialog and leaves the menu running; Yes, below, also finishes the menu.
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());

        menu.onBackPressed();
        // Each back press builds a new dialog, so the latest one is fetched again.
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void privacyButtonOpensThePolicyLink() {
        MenuActivity menu = open(null);
        menu.findViewById(R.id.btn_privacy_policy).performClick();
        Intent view = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The link is compared as a Uri parsed from the same string resource the menu reads.
        assertEquals(Uri.parse(menu.getString(R.string.privacy_policy_link)), view.getData());
    }
}
