/*
 * Robolectric tests of the one-liner path: category menu to section list, list row to
 * StudyActivity, and the page each row names. tapRow binds a single row by hand and returns the
 * intent its tap starts. page reads an asset as UTF-8 text, so a row's title can be looked up in
 * the page it opens.
 */
package com.dalteria.gkgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OnelinerTest {
    /**
     * The order matters: entries 0 to 5 match the category buttons in the first test, and entries
     * 6 to 8 match the three history buttons.
     */
    private static final List<Class<? extends Activity>> SECTIONS = Arrays.asList(
            OnelinervividhActivity.class, OnelinerindiangeographyActivity.class,
            OnelinerWorldgeographyActivity.class, Onelinerphysics.class, Onelinerbiology.class,
            Onelinerchemistry.class, OnelinerOldIndianHistActivity.class,
            OnelinerMidIndHistActivity.class, OnelinerModernIndHistActivity.class);

    /**
     * getNextStartedActivity returns and removes the latest intent, so each call checks a fresh
     * start; if nothing was started it returns null and this throws.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Binds row i of the section's list, taps it and returns the intent it starts. */
    private static Intent tapRow(Activity section, int i, StringBuilder title) {
        RecyclerView list = section.findViewById(R.id.recyclerview);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creating and binding the holder by hand works for any row index, even for rows the
        // RecyclerView has not laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        // Clears the builder so it holds only this row's title, trimmed so it can be found inside
        // the page.
        title.setLength(0);
        title.append(((TextView) holder.itemView).getText().toString().trim());
        holder.itemView.performClick();
        return shadowOf(section).getNextStartedActivity();
    }

    private static String page(Activity activity, String name) throws Exception {
        try (InputStream in = activity.getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void categoryButtonOpensSectionWhoseRowOpensItsPage() throws Exception {
        Activity category = Robolectric.buildActivity(OnelinerCategory_Activity.class).setup().get();
        int[] buttons = {R.id.onlinervividh, R.id.onlinergeo, R.id.onlinerwgeo, R.id.onlinerphysics,
                R.id.onlinerbio, R.id.onlinerchem};
        for (int i = 0; i < buttons.length; i++) {
            category.findViewById(buttons[i]).performClick();
            assertEquals(SECTIONS.get(i).getName(), started(category));
        }
        category.findViewById(R.id.onlinerhistory).performClick();
        assertEquals(OnelinerHistoryActivity.class.getName(), started(category));
        Activity history = Robolectric.buildActivity(OnelinerHistoryActivity.class).setup().get();
        int[] historyButtons = {R.id.onlineroldhist, R.id.onlinermidhist, R.id.onlinernewhist};
        for (int i = 0; i < historyButtons.length; i++) {
            history.findViewById(historyButtons[i]).performClick();
            // History buttons map to SECTIONS 6 to 8, e.g. onlineroldhist to
            // OnelinerOldIndianHistActivity.
            assertEquals(SECTIONS.get(6 + i).getName(), started(history));
        }
        // Each list's Back starts a new submenu, so this one must not stay below it.
        assertTrue(history.isFinishing());

        Activity section = Robolectric.buildActivity(OnelinerOldIndianHistActivity.class).setup().get();
        StringBuilder title = new StringBuilder();
        // Row 1 is the second row, and its key must arrive trimmed as "IndOldHist 2".
        Intent open = tapRow(section, 1, title);
        assertEquals("IndOldHist 2", open.getStringExtra("file"));
        Activity study = Robolectric.buildActivity(StudyActivity.class, open).setup().get();
        String url = shadowOf((WebView) study.findViewById(R.id.webView)).getLastLoadedUrl();
        // StudyActivity turns the file extra into an asset URL by adding the asset prefix and
        // ".html", keeping the space.
        assertEquals("file:///android_asset/IndOldHist 2.html", url);
        // Cutting off the prefix gives back the asset name "IndOldHist 2.html", and that page's
        // text must contain the row's title.
        assertTrue(page(study, url.substring("file:///android_asset/".length())).contains(title));

        // The Up arrow goes straight to the category menu, not back to the section.
        shadowOf(study).clickMenuItem(android.R.id.home);
        assertEquals(OnelinerCategory_Activity.class.getName(), started(study));
        section.onBackPressed();
        // The looper is drained before checking, so anything Back posted has already run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OnelinerHistoryActivity.class.getName(), started(section));
        assertTrue(section.isFinishing());
    }

    @Test
    public void everyRowOfEverySectionHasItsPage() throws Exception {
        StringBuilder title = new StringBuilder();
        for (Class<? extends Activity> type : SECTIONS) {
            Activity section = Robolectric.buildActivity(type).setup().get();
            // Draining the looper lets the list lay out its rows, so a section with no rows fails
            // the child-count check below.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = section.findViewById(R.id.recyclerview);
            assertTrue(type.getSimpleName(), list.getChildCount() > 0);
            int rows = list.getAdapter().getItemCount();
            for (int i = 0; i < rows; i++) {
                Intent open = tapRow(section, i, title);
                assertEquals(StudyActivity.class.getName(), open.getComponent().getClassName());
                String file = open.getStringExtra("file");
                // A key that still had stray whitespace in the extra would fail here.
                assertEquals(file.trim(), file);
                assertTrue(type.getSimpleName() + " " + file, page(section, file + ".html").contains(title));
            }
        }
    }
}
