package com.dalteria.gkgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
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
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("7", ((TextView) score.findViewById(R.id.score)).getText().toString());
        assertEquals("10", ((TextView) score.findViewById(R.id.total)).getText().toString());

        score.findViewById(R.id.done_btn).performClick();
        assertEquals(QuizActivity.class.getName(),
                shadowOf(score).getNextStartedActivity().getComponent().getClassName());
        assertTrue(score.isFinishing());
    }
}
