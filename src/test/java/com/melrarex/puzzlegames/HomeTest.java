/*
 * Robolectric tests of the home screen. They cover its tiles and titles, the rate prompt driven by
 * a launch count in preferences, the options menu, the navigation drawer and the exit dialog. Each
 * test launches the home screen and inspects the intents it starts; the helpers click alert
 * buttons and let the main looper run the work that follows.
 */
package com.melrarex.puzzlegames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.melrarex.puzzlegames.activity.FavouriteActivity;
import com.melrarex.puzzlegames.activity.HistoryActivity;
import com.melrarex.puzzlegames.activity.MainView;
import com.melrarex.puzzlegames.gamezop.GamesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The store app's URI for this app's package; the rate buttons open it.
     */
    private static final String STORE = "market://details?id=com.melrarex.puzzlegames";

    private static String text(View tile) {
        // The first child of a tile is its label.
        return ((TextView) ((ViewGroup) tile).getChildAt(0)).getText().toString();
    }

    private static Intent next(MainView home) {
        return shadowOf(home).getNextStartedActivity();
    }

    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Runs the work the click posted, such as dismissing the dialog, before anything is
        // asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void settle(DrawerLayout drawer) {
        // Each frame steps the drawer's scroll and moves the clock 16 ms ahead, so 60 frames cover
        // about a second, enough for the drawer to finish opening or closing.
        for (int frame = 0; frame < 60; frame++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** The launcher opens the home screen with its drawer toggle, worded tiles and options menu. */
    @Test
    public void startShowsHomeScreen() {
        MainView home = Robolectric.setupActivity(MainView.class);
        assertTrue(home.drawerToggle.isDrawerIndicatorEnabled());
        assertEquals("All Games", text(home.category1Layout));
        assertEquals("Partner Games", text(home.c17Layout));
        Menu menu = new MenuBuilder(home);
        assertTrue(home.onCreateOptionsMenu(menu));
        // The menu has four items and the first is cat1, the store link tested in optionsMenu.
        assertEquals(4, menu.size());
        assertEquals(R.id.cat1, menu.getItem(0).getItemId());
    }

    /** The rate prompt shows on reads 2, 4, 6, 8, 10, 12 and 15 of the launch count only. */
    @Test
    public void ratePromptShowsOnItsCounts() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("RateDialog", 0);
        for (int read = 1; read <= 17; read++) {
            // The count is written before each launch; every launch then raises it by one, as the
            // check after it shows.
            prefs.edit().putInt("OpneTime", read).commit();
            // Shown dialogs add up across launches, so the count is compared before and after each
            // launch.
            int shown = ShadowDialog.getShownDialogs().size();
            Robolectric.setupActivity(MainView.class);
            boolean expected = read == 2 || read == 4 || read == 6 || read == 8 || read == 10 || read == 12 || read == 15;
            assertEquals("read " + read, expected, ShadowDialog.getShownDialogs().size() > shown);
            assertEquals(read + 1, prefs.getInt("OpneTime", 0));
        }
    }

    /** "rate" opens the store page and stops the prompts; the close image dismisses the prompt. */
    @Test
    public void ratePromptButtons() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("RateDialog", 0);
        prefs.edit().putInt("OpneTime", 2).commit();
        MainView home = Robolectric.setupActivity(MainView.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvRate).performClick();
        assertEquals(STORE, next(home).getDataString());
        assertFalse(dialog.isShowing());
        // "rate" sets the count to 25, past the last prompting value of 15 and past 17, the
        // highest count checked in ratePromptShowsOnItsCounts.
        assertEquals(25, prefs.getInt("OpneTime", 0));

        // Resetting the count to 4 makes the next launch prompt again, so the close image can be
        // tested.
        prefs.edit().putInt("OpneTime", 4).commit();
        Robolectric.setupActivity(MainView.class);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ivClose).performClick();
        assertFalse(dialog.isShowing());
    }

    /** Every tile opens a category that has games, the partner page in a custom tab, or GamesActivity. */
    @Test
    public void tilesOpenTheirScreens() {
        MainView home = Robolectric.setupActivity(MainView.class);
        // The "\A" delimiter reads the whole raw games file as one token; the leading newline
        // makes every line, the first one included, start with a newline.
        String games = "\n" + new Scanner(home.getResources().openRawResource(R.raw.games)).useDelimiter("\\A").next();
        // All tiles are children of the layout that holds category1Layout.
        ViewGroup grid = (ViewGroup) home.category1Layout.getParent();
        int lists = 0;
        int tabs = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            tile.performClick();
            Intent intent = next(home);
            String word = text(tile);
            if (word.equals("Partner Games")) {
                assertEquals(GamesActivity.class.getName(), intent.getComponent().getClassName());
            } else if (word.equals("Play Online")) {
                assertEquals("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", intent.getDataString());
                assertTrue(intent.hasExtra("android.support.customtabs.extra.SESSION"));
                tabs++;
            } else {
                assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
                String category = intent.getStringExtra("GameID");
                // Each tile sends its own label as the category, except "ATM Games", which is sent
                // as "ATMGAME".
                assertEquals(word.replace("ATM Games", "ATMGAME"), category);
                // More than two parts after splitting on a newline, the category and a tab means
                // at least two lines start with that category; "All Games" is exempt.
                assertTrue(category, category.equals("All Games") || games.split("\n" + category + "\t").length > 2);
                lists++;
            }
        }
        // Besides the 22 category tiles and the 5 partner tabs, the Partner Games tile opens
        // GamesActivity.
        assertEquals(22, lists);
        assertEquals(5, tabs);

        // This tile opens the Puzzle list, which holds 2 games, the first one "Sliding Puzzle".
        home.category5Layout.performClick();
        MainActivity list = Robolectric.buildActivity(MainActivity.class, next(home)).setup().get();
        assertEquals("Puzzle", list.tvTitle.getText().toString());
        RecyclerView rv = list.findViewById(R.id.Recycler_id);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Sliding Puzzle", list.games.get(0).title);
    }

    /** The options menu opens the store page, a share chooser and the two partner pages. */
    @Test
    public void optionsMenu() {
        MainView home = Robolectric.setupActivity(MainView.class);
        shadowOf(home).clickMenuItem(R.id.cat1);
        // Unlike the rate buttons, cat1 opens the store's web page directly.
        assertEquals("http://play.google.com/store/apps/details?id=com.melrarex.puzzlegames", next(home).getDataString());
        shadowOf(home).clickMenuItem(R.id.cat2);
        Intent chooser = next(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text carries the app's name inside a chooser.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Puzzle Games"));
        shadowOf(home).clickMenuItem(R.id.cat3);
        Intent tab = next(home);
        assertEquals("https://www.gamezop.com/?id=GAMEZOP_PARTNER_ID", tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        shadowOf(home).clickMenuItem(R.id.cat4);
        assertEquals("https://quizzop.com/?id=QUIZZOP_PARTNER_ID", next(home).getDataString());
    }

    /** The toggle opens the drawer; its items open the favourites and history screens and close it. */
    @Test
    public void drawer() {
        MainView home = Robolectric.setupActivity(MainView.class);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // android.R.id.home is the id of the drawer toggle in the action bar.
        assertTrue(home.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        NavigationView nav = home.findViewById(R.id.nav_view);
        // performIdentifierAction runs the item's selection listener, as a tap would.
        nav.getMenu().performIdentifierAction(R.id.nav_favourite, 0);
        assertEquals(FavouriteActivity.class.getName(), next(home).getComponent().getClassName());
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        nav.getMenu().performIdentifierAction(R.id.nav_history, 0);
        assertEquals(HistoryActivity.class.getName(), next(home).getComponent().getClassName());
    }

    /** Back asks to exit: "No" stays, "rate" opens the store page, "Yes" closes the app. */
    @Test
    public void backAsksToExit() {
        MainView home = Robolectric.setupActivity(MainView.class);
        // Each back press opens a new exit dialog, so the three buttons are tested one after
        // another.
        home.onBackPressed();
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        press(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(STORE, next(home).getDataString());
        // Opening the store page leaves the home screen running.
        assertFalse(home.isFinishing());
        home.onBackPressed();
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }
}
