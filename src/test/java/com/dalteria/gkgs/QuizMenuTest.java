/*
 * Checks the app's menu screens under Robolectric by building each one, clicking every Button
 * under its content view and recording which activity each click starts. clickAll returns those
 * screens' class names without the package, in the order that collect meets the buttons, so a list
 * comparison also checks the layout order. The tests compare these names to the expected
 * categories and quiz sets. They also check that Back, or the Up item on one menu, starts the
 * expected parent screen and finishes the current one.
 */
package com.dalteria.gkgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class QuizMenuTest {

    /** Clicks every button of the screen and returns the simple names of the screens started. */
    private static List<String> clickAll(Class<? extends Activity> menu) {
        Activity activity = Robolectric.buildActivity(menu).setup().get();
        List<Button> buttons = new ArrayList<>();
        collect(activity.findViewById(android.R.id.content), buttons);
        List<String> started = new ArrayList<>();
        for (Button button : buttons) {
            button.performClick();
            // getNextStartedActivity takes the oldest intent from the shadow's queue, so reading
            // it straight after each click keeps the list matched one to one with the buttons.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // The intent must resolve to an activity the manifest declares, and the message names
            // the menu and the button text so a failure points to the button.
            assertNotNull(activity.getClass().getSimpleName() + " " + button.getText(),
                    activity.getPackageManager().resolveActivity(intent, 0));
            // For a class in the app's package the short class name keeps a leading dot, as in
            // ".History", so substring(1) gives "History".
            started.add(intent.getComponent().getShortClassName().substring(1));
        }
        return started;
    }

    /**
     * A depth-first walk in child order, so buttons come out in the order the layout nests them;
     * Button subclasses count too, and a view that is neither a Button nor a ViewGroup is skipped.
     */
    private static void collect(View view, List<Button> buttons) {
        if (view instanceof Button) {
            buttons.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), buttons);
            }
        }
    }

    @Test
    public void quizMenuOpensEachCategoryMenu() {
        // These are the quiz menu's eight buttons in layout order; History and HistoryWorld are
        // named without an Activity suffix.
        assertEquals(Arrays.asList("AllcatActivity", "BiologyActivity", "ChemistryActivity", "History",
                "HistoryWorld", "IndiageographyActivity", "WorldgeographyActivity", "PhysicsActivity"),
                clickAll(QuizActivity.class));
        // History is itself a menu whose three buttons open the old, middle and new history menus.
        assertEquals(Arrays.asList("oldhist", "midhist", "newhist"), clickAll(History.class));
    }

    @Test
    public void everyMenuButtonOpensAQuizSetOfTheApp() {
        // The TreeSet drops duplicates and sorts, so a single name here means every button of that
        // menu opens the same quiz set.
        assertEquals("[AllcatActivity4]", new TreeSet<>(clickAll(AllcatActivity.class)).toString());
        assertEquals("[BiologyActivity13]", new TreeSet<>(clickAll(BiologyActivity.class)).toString());
        assertEquals("[Chemistry2]", new TreeSet<>(clickAll(ChemistryActivity.class)).toString());
        assertEquals("[HistoryWorld1, HistoryWorld2]", new TreeSet<>(clickAll(HistoryWorld.class)).toString());
        assertEquals("[IndiageographyActivity9]", new TreeSet<>(clickAll(IndiageographyActivity.class)).toString());
        // Kept unsorted so single positions can be checked: index 6 is the seventh button and
        // index 12 the thirteenth.
        List<String> world = clickAll(WorldgeographyActivity.class);
        assertEquals("WorldgeographyActivity7", world.get(6));
        assertEquals("WorldgeographyActivity13", world.get(12));
        // The sort is by string, so "WorldgeographyActivity13" comes before
        // "WorldgeographyActivity5" because '1' sorts before '5'.
        assertEquals("[WorldgeographyActivity13, WorldgeographyActivity5, WorldgeographyActivity7]",
                new TreeSet<>(world).toString());
        assertEquals("[History9]", new TreeSet<>(clickAll(oldhist.class)).toString());
        assertEquals("[History19]", new TreeSet<>(clickAll(midhist.class)).toString());
        assertEquals("[HistoryNewIndian1, HistoryNewIndian4, HistoryNewIndian5, HistoryNewIndian9]",
                new TreeSet<>(clickAll(newhist.class)).toString());
        assertEquals("[PhysicsActivity4]", new TreeSet<>(clickAll(PhysicsActivity.class)).toString());
    }

    /** Back and Up go where each screen's code says, finishing the screen. */
    @Test
    public void backAndUpGoWhereTheCodeSays() {
        assertBack(QuizActivity.class, HomeActivity.class);
        assertBack(History.class, QuizActivity.class);
        assertBack(ChemistryActivity.class, QuizActivity.class);
        assertBack(oldhist.class, History.class);
        assertBack(Chemistry2.class, ChemistryActivity.class);
        assertBack(History19.class, midhist.class);
        assertBack(HistoryWorld1.class, QuizActivity.class);

        // BiologyActivity is checked through the home item, which reaches the activity's
        // onOptionsItemSelected, rather than through Back.
        Activity menu = Robolectric.buildActivity(BiologyActivity.class).setup().get();
        shadowOf(menu).clickMenuItem(android.R.id.home);
        assertEquals(QuizActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }

    /**
     * onBackPressed is called directly on a screen that has gone through setup; the first activity
     * it starts must be the given one, and the screen must be finishing.
     */
    private static void assertBack(Class<? extends Activity> screen, Class<? extends Activity> to) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        activity.onBackPressed();
        assertEquals(to.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
