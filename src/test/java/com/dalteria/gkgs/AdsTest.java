/*
 * Robolectric tests of how screens use ad unit ids stored in a JSON file and how they leave
 * afterwards. database() writes the ids to a temporary file and publishes its path in the
 * firebase.data system property, and noDatabase clears it after each test. start builds a screen
 * and drains the main looper, so posted work has run before the assertions.
 */
package com.dalteria.gkgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Writes the banner id "banner-unit" and the interstitial id "inter-unit" under
     * RailwayGKadmobAd. deleteOnExit removes the file when the test JVM ends.
     */
    private static void database() throws Exception {
        File data = File.createTempFile("firebase", ".json");
        data.deleteOnExit();
        Files.write(data.toPath(), ("{\"RailwayGKadmobAd\": {\"interstial\": \"inter-unit\","
                + " \"bannerad\": \"banner-unit\"}}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.data", data.getPath());
    }

    /**
     * Without this, the property would carry into later tests and remove their no-ad case.
     */
    @After
    public void noDatabase() {
        System.clearProperty("firebase.data");
    }

    /**
     * setup() runs create, start and resume; idling the main looper then runs any posted callbacks
     * before the caller asserts.
     */
    private static Activity start(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Expects exactly one child in banner_container: an AdView that carries the stored banner id.
     */
    private static void assertOneBanner(Activity activity) {
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        assertEquals(1, banner.getChildCount());
        assertEquals("banner-unit", ((AdView) banner.getChildAt(0)).getAdUnitId());
    }

    @Test
    public void screensReadTheAdIdsFromTheDatabase() throws Exception {
        database();
        assertOneBanner(start(ChemistryActivity.class));
        assertOneBanner(start(Onelinerchemistry.class));
        assertOneBanner(start(ScoreActivity.class));
        // StudyActivity gets no banner, even when ids are available.
        assertEquals(0, ((ViewGroup) start(StudyActivity.class).findViewById(R.id.banner_container)).getChildCount());

        // The interstitial loaded from the database id is shown on the list's first Back.
        Activity list = start(OnelinerMidIndHistActivity.class);
        // A first Back that neither starts a screen nor finishes the list shows that the
        // interstitial took the Back.
        list.onBackPressed();
        assertNull(shadowOf(list).getNextStartedActivity());
        assertFalse(list.isFinishing());
    }

    @Test
    public void listBackShowsTheInterstitialOnceThenLeaves() throws Exception {
        database();
        List<Class<? extends Activity>> lists = Arrays.asList(OnelinerOldIndianHistActivity.class,
                OnelinerWorldgeographyActivity.class, Onelinerbiology.class, Onelinerchemistry.class,
                OnelinerindiangeographyActivity.class, Onelinerphysics.class);
        for (Class<? extends Activity> type : lists) {
            Activity list = start(type);
            // Each list gets two Backs: the interstitial consumes the first, and the second
            // finishes the list and starts the screen it returns to.
            list.onBackPressed();
            assertNull(type.getSimpleName(), shadowOf(list).getNextStartedActivity());
            list.onBackPressed();
            assertTrue(type.getSimpleName(), list.isFinishing());
            assertNotNull(type.getSimpleName(), shadowOf(list).getNextStartedActivity());
        }
    }

    /** A screen left before its ad ids arrive gets no banner from them once it is destroyed. */
    @Test
    public void destroyedScreenGetsNoBanner() throws Exception {
        database();
        List<Class<? extends Activity>> screens = Arrays.asList(AllcatActivity.class,
                BiologyActivity.class, ChemistryActivity.class, HistoryWorld.class,
                IndiageographyActivity.class, WorldgeographyActivity.class, oldhist.class,
                midhist.class, newhist.class, ScoreActivity.class,
                OnelinerOldIndianHistActivity.class, OnelinerMidIndHistActivity.class,
                OnelinerModernIndHistActivity.class, OnelinerWorldgeographyActivity.class,
                Onelinerbiology.class, Onelinerchemistry.class,
                OnelinerindiangeographyActivity.class, Onelinerphysics.class,
                OnelinervividhActivity.class);
        for (Class<? extends Activity> type : screens) {
            // The screen is only created, never resumed. The banner container is taken before
            // destroy so it can be checked afterwards, and idling after destroy lets any late work
            // run against the destroyed screen.
            ActivityController<? extends Activity> screen =
                    Robolectric.buildActivity(type).create();
            ViewGroup banner = screen.get().findViewById(R.id.banner_container);
            screen.destroy();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(type.getSimpleName(), 0, banner.getChildCount());
        }
    }

    /** Done and Back start QuizActivity exactly once, with and without a loaded interstitial. */
    @Test
    public void quizMenuIsStartedOnceWithAndWithoutAnAd() throws Exception {
        // The false pass runs before any database exists, so it covers the no-ad path. The true
        // pass sets the property, which stays set for the rest of this test.
        for (boolean withAd : new boolean[] {false, true}) {
            if (withAd) {
                database();
            }
            Activity score = start(ScoreActivity.class);
            score.findViewById(R.id.done_btn).performClick();
            assertStartedQuizOnce(score);
            assertBackStartsQuizOnce(ScoreActivity.class);
            assertBackStartsQuizOnce(BiologyActivity.class);
            assertBackStartsQuizOnce(WorldgeographyActivity.class);
        }
    }

    private static void assertBackStartsQuizOnce(Class<? extends Activity> type) {
        Activity activity = start(type);
        activity.onBackPressed();
        assertStartedQuizOnce(activity);
    }

    private static void assertStartedQuizOnce(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a null on the second call
        // proves QuizActivity was started exactly once.
        Intent first = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), first.getComponent().getClassName());
        assertNull(activity.getClass().getSimpleName(), shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
