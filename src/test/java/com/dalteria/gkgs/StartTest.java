/*
 * Takes the launch intent that the package manager builds from the manifest and checks that it
 * opens HomeActivity. The test then clicks the quiz and one-liner buttons, each on a freshly built
 * HomeActivity, and checks which screen each starts.
 */
package com.dalteria.gkgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherFromManifestOpensQuizMenuAndOneLinerMenu() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());

        Activity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        home.findViewById(R.id.quiz_btn).performClick();
        assertEquals(QuizActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());

        // A new HomeActivity is built because the first one is finishing after the quiz click.
        home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        home.findViewById(R.id.oneliner_btn).performClick();
        assertEquals(OnelinerCategory_Activity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
