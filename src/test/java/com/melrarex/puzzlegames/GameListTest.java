/*
 * Robolectric tests of the game list screen, opened the way a home tile opens it. The helpers
 * build the screen for a category and lay out a list so its rows exist. They also read back the
 * JSON saved under a preference key as links, and check that the next started activity is the game
 * screen with the expected link. The tests cover taps and favourite buttons on the grid and the
 * banner, and the search.
 */
package com.melrarex.puzzlegames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.BaseHelper;
import app.handlers.SharedPrefsWrapper;
import app.models.DemoItem;

import com.google.gson.Gson;
import com.melrarex.puzzlegames.activity.WebGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameListTest {
    private static MainActivity open(String category) {
        // GameID picks the category, as the home tiles send it.
        Intent intent = new Intent().putExtra("GameID", category);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static View row(MainActivity activity, int list, int position) {
        RecyclerView rv = activity.findViewById(list);
        // A RecyclerView creates its rows only after measure and layout; 1000 by 2000 pixels
        // leaves room for the positions used, since findViewHolderForAdapterPosition returns null
        // for a row that was never laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> saved(String key) {
        List<String> links = new ArrayList<>();
        // BaseHelper supplies the Gson list type for reading the saved games back.
        ArrayList<DemoItem> items = new Gson().fromJson(SharedPrefsWrapper.getString(key), new BaseHelper().getType());
        for (DemoItem item : items) {
            links.add(item.link);
        }
        return links;
    }

    private static void assertOpens(MainActivity activity, String link) {
        // getNextStartedActivity removes the intent it returns, so each check sees a new start.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebGame.class.getName(), intent.getComponent().getClassName());
        assertEquals(link, intent.getStringExtra("GameLink"));
    }

    /** Tapping a game records it in the history and opens it; its button adds it to the favourites once. */
    @Test
    public void gameListTapAndFavourite() {
        MainActivity activity = open("Puzzle");
        String link = activity.games.get(1).link;
        row(activity, R.id.Recycler_id, 1).performClick();
        assertOpens(activity, link);
        // A tap records the game in the history as well as opening it.
        assertEquals(List.of(link), saved("HISTORY"));

        row(activity, R.id.Recycler_id, 1).findViewById(R.id.itemFavourite).performClick();
        // The favourite button is clicked twice, yet only one entry is saved, so a game already in
        // the favourites is not added again.
        row(activity, R.id.Recycler_id, 1).findViewById(R.id.itemFavourite).performClick();
        assertEquals("Added to favourites.", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(link), saved("FAVVIDEOIDS"));
        // Other rows keep their favourite button visible.
        assertEquals(View.VISIBLE, row(activity, R.id.Recycler_id, 0).findViewById(R.id.itemFavourite).getVisibility());
    }

    /** The banner list records history and opens the game on a tap; its button adds a favourite. */
    @Test
    public void bannerTapAndFavourite() {
        // A favourite saved before launch uses the same JSON keys as DemoItem; the new one must be
        // appended after it.
        new SharedPrefsWrapper(RuntimeEnvironment.getApplication()).putString("FAVVIDEOIDS", "[{\"title\":\"Old\",\"image\":0,\"link\":\"old\"}]");
        MainActivity activity = open("Racing");
        String link = activity.bannerItems.get(0).link;
        row(activity, R.id.rvBanner, 0).performClick();
        assertOpens(activity, link);
        assertEquals(List.of(link), saved("HISTORY"));
        row(activity, R.id.rvBanner, 0).findViewById(R.id.itemFavourite).performClick();
        assertEquals("Added to favourites.", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("old", link), saved("FAVVIDEOIDS"));
    }

    /** Search filters both lists by title, case ignored; a tap opens the found game; empty or closed restores. */
    @Test
    public void search() {
        MainActivity activity = open("All Games");
        int all = activity.games.size();
        RecyclerView grid = activity.findViewById(R.id.Recycler_id);
        RecyclerView banner = activity.findViewById(R.id.rvBanner);
        activity.ivSearch.performClick();
        assertEquals(View.VISIBLE, activity.etSearch.getVisibility());
        assertEquals(View.GONE, activity.tvTitle.getVisibility());

        // Uppercase "SUDOKU" matches "Sudoku Daily", so the match ignores case, and it narrows the
        // grid and the banner to one game each.
        activity.etSearch.setText("SUDOKU");
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(1, banner.getAdapter().getItemCount());
        assertEquals("Sudoku Daily", activity.filteredBannerItems.get(0).title);
        // Row 0 of the filtered grid is the found game, so the tap opens its link, not that of the
        // unfiltered row 0.
        row(activity, R.id.Recycler_id, 0).performClick();
        assertOpens(activity, "https://example.com/games/sudoku-daily");

        // An empty query brings back the full counts in both lists.
        activity.etSearch.setText("");
        assertEquals(all, grid.getAdapter().getItemCount());
        assertEquals(all, banner.getAdapter().getItemCount());

        activity.etSearch.setText("jump");
        assertEquals(1, grid.getAdapter().getItemCount());
        // Closing the search while "jump" still filters restores both lists and swaps the title
        // back in.
        activity.ivSearch.performClick();
        assertEquals(View.GONE, activity.etSearch.getVisibility());
        assertEquals(View.VISIBLE, activity.tvTitle.getVisibility());
        assertEquals(all, grid.getAdapter().getItemCount());
        assertEquals(all, banner.getAdapter().getItemCount());
        // More than 40 games show that the one-game results above really narrowed the lists.
        assertTrue(all > 40);
    }
}
