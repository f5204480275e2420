/*
 * Opens ScoreActivity with a score of 7 out of 10 and checks that both numbers are shown as text.
 * It also checks that the score, total and Done views have height and end inside the window once
 * the banner is in. Clicking Done must start QuizActivity and finish the screen.
 */
package com.dalteria.gkgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScoreTest {

    @Test
    public void showsScoreAndTotalAndDoneOpensQuizMenu() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreActivity.class)
                .putExtra("score", 7).putExtra("total", 10);
        Activity score = Robolectric.buildActivity(ScoreActivity.class, intent).setup().get();
        // Runs the callbacks posted during setup, including the one that adds the banner, before
        // the layout is measured.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("7", ((TextView) score.findViewById(R.id.score)).getText().toString());
        assertEquals("10", ((TextView) score.findViewById(R.id.total)).getText().toString());
        // The banner added from the database callback leaves room for the rest of the screen.
        View window = score.getWindow().getDecorView();
        for (int id : new int[] {R.id.score, R.id.total, R.id.done_btn}) {
            View view = score.findViewById(id);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            assertTrue(view.getHeight() > 0);
            // at[1] is the view's top in window coordinates, so its bottom must not pass the
            // window's height; a positive height rules out a view squeezed to nothing.
            assertTrue(at[1] + view.getHeight() <= window.getHeight());
        }

        score.findViewById(R.id.done_btn).performClick();
        assertEquals(QuizActivity.class.getName(),
                shadowOf(score).getNextStartedActivity().getComponent().getClassName());
        assertTrue(score.isFinishing());
    }
}
