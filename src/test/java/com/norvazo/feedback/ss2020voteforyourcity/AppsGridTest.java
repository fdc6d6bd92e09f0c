/*
 * Opens the apps grid as the start screen does and checks it against the shipped apps.json. One
 * test switches to the Trending category, compares the grid's size with category two and follows
 * the first card to its store page. The other empties category four and expects its grid to have
 * no adapter.
 */
package com.norvazo.feedback.ss2020voteforyourcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.norvazo.feedback.ss2020voteforyourcity.apps.AppsActivity;
import com.norvazo.feedback.ss2020voteforyourcity.apps.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The apps grid as the start screen opens it: one category at a time, from the shipped data.
 */
@RunWith(RobolectricTestRunner.class)
public class AppsGridTest {

    private static GridView grid(AppsActivity activity) {
        // Fragment commits run on the main looper, so it must be drained before the grid inside
        // the new fragment exists.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.applist);
    }

    @Test
    public void cardsShowTheShippedAppsAndOpenTheirStorePage() {
        AppsActivity activity = Robolectric.buildActivity(AppsActivity.class).setup().get();
        activity.findViewById(R.id.trending_apps).performClick();
        GridView grid = grid(activity);
        // The test expects the Trending button to set the screen title to Trending.
        assertEquals("Trending", activity.getTitle().toString());
        ListAdapter adapter = grid.getAdapter();
        // The grid size is compared with the shared list that AppsActivity.onCreate just reloaded.
        assertEquals(Utils.getInstance().getCategoryTwo().size(), adapter.getCount());

        View card = adapter.getView(0, null, grid);
        // The first Trending entry in apps.json is expected to be this app itself, named City
        // Feedback, which is why the store URL ends in its own package name.
        assertEquals("City Feedback", ((TextView) card.findViewById(R.id.appname)).getText().toString());
        card.findViewById(R.id.cardView).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), intent.getDataString());
    }

    @Test
    public void anEmptyCategoryLeavesTheGridBlank() {
        AppsActivity activity = Robolectric.buildActivity(AppsActivity.class).setup().get();
        // Runs after setup, because AppsActivity.onCreate has already refilled the lists; the next
        // AppsActivity created refills this one.
        Utils.getInstance().getCategoryFour().clear();
        activity.findViewById(R.id.new_apps).performClick();
        // An empty category is expected to leave the grid with no adapter at all, not an adapter
        // with no items.
        assertNull(grid(activity).getAdapter());
    }
}
