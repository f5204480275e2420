/*
 * Plays the HistoryWorld1 quiz set through its ten questions under Robolectric, checking option
 * enabling, green and red tints, toasts, the question counter and the hand-off to ScoreActivity.
 * The helpers find option buttons by their exact text, read the latest toast's text and read a
 * view's tint. settle is called after start and after each Next, so work posted to the main
 * looper, which fills the question and its options, runs before the checks.
 */
package com.dalteria.gkgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QuizSetTest {
    /**
     * The tints expected on a right pick and on a wrong pick.
     */
    private static final int GREEN = Color.parseColor("#00b300");
    private static final int RED = Color.parseColor("#ff0000");

    private static void settle() {
        // idleFor runs every main-looper task due within two seconds of simulated time; work due
        // later would not have run yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Only the first four children are searched, and the text must match exactly, including the
     * leading space the options carry, as in " स्पेन".
     */
    private static Button option(Activity quiz, String text) {
        LinearLayout options = quiz.findViewById(R.id.options_layout);
        for (int i = 0; i < 4; i++) {
            Button button = (Button) options.getChildAt(i);
            if (button.getText().toString().equals(text)) {
                return button;
            }
        }
        throw new AssertionError("no option " + text);
    }

    /**
     * There is no upper bound, so at least one option must differ from the text; the first one
     * that differs is returned.
     */
    private static Button otherThan(Activity quiz, String text) {
        LinearLayout options = quiz.findViewById(R.id.options_layout);
        for (int i = 0; ; i++) {
            Button button = (Button) options.getChildAt(i);
            if (!button.getText().toString().equals(text)) {
                return button;
            }
        }
    }

    private static String toast() {
        // Toasts from StyleableToast.makeText carry a TextView as their view, which is why the
        // cast holds.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static boolean optionsEnabled(Activity quiz) {
        LinearLayout options = quiz.findViewById(R.id.options_layout);
        for (int i = 0; i < 4; i++) {
            if (options.getChildAt(i).isEnabled()) {
                return true;
            }
        }
        return false;
    }

    private static int tint(View view) {
        // This reads the colour that the quiz set gave the button's background tint; a button with
        // no tint list would have nothing to read.
        return view.getBackgroundTintList().getDefaultColor();
    }

    @Test
    public void rightAndWrongPicksScoreAndLastQuestionOpensScore() {
        // Only onCreate has run, so the options must stay disabled until the posted work fills
        // them.
        ActivityController<HistoryWorld1> controller =
                Robolectric.buildActivity(HistoryWorld1.class).create();
        // No option takes a tap before it holds the question's text and tag.
        assertFalse(optionsEnabled(controller.get()));
        Activity quiz = controller.start().postCreate(null).resume().visible().get();
        settle();
        assertTrue(optionsEnabled(quiz));
        TextView question = quiz.findViewById(R.id.question);
        Button next = quiz.findViewById(R.id.next_btn);
        assertTrue(question.getText().toString().startsWith("द्वितीय विश्व युद्ध"));
        assertEquals("1/10", ((TextView) quiz.findViewById(R.id.no_counter)).getText().toString());
        assertFalse(next.isEnabled());

        // Right pick: scores, turns green, toasts, and enables Next.
        Button right = option(quiz, " स्पेन");
        right.performClick();
        assertEquals(GREEN, tint(right));
        assertEquals("Right Answer", toast());
        assertTrue(next.isEnabled());
        // A picked option stops taking taps, so the same answer can't be scored twice.
        assertFalse(right.isEnabled());
        next.performClick();
        // Next disables all options until the next question has been posted in.
        assertFalse(optionsEnabled(quiz));
        settle();
        assertTrue(question.getText().toString().startsWith("पृथ्वी शिखर सम्मेलन"));
        assertEquals("2/10", ((TextView) quiz.findViewById(R.id.no_counter)).getText().toString());

        // Wrong pick: turns red, the right option turns green, toasts.
        Button wrong = otherThan(quiz, " यूएनसीईडी ने");
        wrong.performClick();
        assertEquals(RED, tint(wrong));
        assertEquals(GREEN, tint(option(quiz, " यूएनसीईडी ने")));
        assertEquals("Wrong Answer", toast());
        next.performClick();
        settle();
        // The red tint is cleared when the next question loads.
        assertNotEquals(RED, tint(wrong));

        // Option A for the other eight is right only for the last: the score screen gets 2 of 10.
        for (int i = 2; i < 10; i++) {
            ((Button) ((LinearLayout) quiz.findViewById(R.id.options_layout)).getChildAt(0)).performClick();
            // After the tenth answer, Next opens the score screen instead of a new question.
            next.performClick();
            settle();
        }
        // The first right pick and the last give a score of 2; the defaults 0 and -1 make a
        // missing extra fail the checks.
        Intent score = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ScoreActivity.class.getName(), score.getComponent().getClassName());
        assertTrue(quiz.isFinishing());
        assertEquals(10, score.getIntExtra("total", 0));
        assertEquals(2, score.getIntExtra("score", -1));
    }
}
