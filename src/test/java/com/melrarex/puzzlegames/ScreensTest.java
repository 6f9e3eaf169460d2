/*
 * Robolectric tests that drive the app's screens: the favourites and history lists, read from Gson
 * JSON in shared preferences, the WebView game screen and its back dialog, the hand-over to
 * NetworkActivity when offline, the partner games screen and the interstitial ads. Each test seeds
 * data with store before it sets up an activity, since the screens show what is stored when they
 * are created. assertOpensGame and assertGoesOffline each take the next intent off the shadow's
 * queue of started activities, so their calls must follow the order in which a screen starts
 * things. Robolectric gives each test a fresh application, so stored lists and network state do
 * not carry from one test to the next.
 */
package com.melrarex.puzzlegames;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.gson.Gson;
import com.melrarex.puzzlegames.activity.FavouriteActivity;
import com.melrarex.puzzlegames.activity.HistoryActivity;
import com.melrarex.puzzlegames.activity.MainView;
import com.melrarex.puzzlegames.activity.NetworkActivity;
import com.melrarex.puzzlegames.activity.WebGame;
import com.melrarex.puzzlegames.gamezop.GamesActivity;

import java.lang.reflect.Field;
import java.util.Arrays;

import app.handlers.SharedPrefsWrapper;
import app.models.DemoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Two fixtures sharing one drawable; their links are what the open-game assertions compare.
     */
    private final DemoItem a = new DemoItem("Chess", R.drawable.game, "https://g.example/chess");
    private final DemoItem b = new DemoItem("Sudoku", R.drawable.game, "https://g.example/sudoku");

    /**
     * Saves the items as one Gson JSON array in the order given, so store("HISTORY", a, b) puts a
     * at list position 0 and b at 1.
     */
    private static void store(String key, DemoItem... items) {
        new SharedPrefsWrapper(RuntimeEnvironment.getApplication()).putString(key, new Gson().toJson(Arrays.asList(items)));
    }

    private static View row(Activity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.rvFavourite);
        // Forces a measure and layout at a fixed 1000 by 2000 pixels so the adapter binds its view
        // holders; without it, findViewHolderForAdapterPosition can return null and itemView would
        // throw. It runs again on every call, so rows reflect items removed since the last one.
        rv.measure(makeMeasureSpec(1000, EXACTLY), makeMeasureSpec(2000, EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void assertOpensGame(Activity activity, String link) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call checks
        // the next started screen; if nothing started, the null fails here with a
        // NullPointerException rather than an assertion.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebGame.class.getName(), intent.getComponent().getClassName());
        assertEquals(link, intent.getStringExtra("GameLink"));
    }

    private static void assertGoesOffline(Activity activity) {
        assertEquals(NetworkActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static AlertDialog backAndPress(Activity activity, int button) {
        // Back shows a dialog each time, and getLatestAlertDialog picks the newest, so repeated
        // calls press a fresh dialog.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Idles the main looper so work posted by the click, such as dismissing the dialog or
        // finishing, has run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** Favourites are listed, a tap opens the game, the star removes and saves until the screen closes. */
    @Test
    public void favouritesListOpenAndRemove() {
        store("FAVVIDEOIDS", a, b);
        FavouriteActivity activity = Robolectric.setupActivity(FavouriteActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rvFavourite);
        assertEquals(View.VISIBLE, rv.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoFavFound).getVisibility());
        assertEquals(2, rv.getAdapter().getItemCount());

        row(activity, 1).performClick();
        assertOpensGame(activity, b.link);

        View star = row(activity, 0).findViewById(R.id.itemFavourite);
        assertEquals(View.VISIBLE, star.getVisibility());
        star.performClick();
        assertEquals("Removed from favourites.", ShadowToast.getTextOfLatestToast());
        // Removing a leaves only b, saved at once in the same Gson form that store writes, so the
        // strings must match exactly.
        assertEquals(new Gson().toJson(Arrays.asList(b)), SharedPrefsWrapper.getString("FAVVIDEOIDS"));
        assertEquals(1, rv.getAdapter().getItemCount());
        assertFalse(activity.isFinishing());

        // Row 0 is fetched again because after the removal it holds b; removing the last item
        // stores an empty array and closes the screen.
        row(activity, 0).findViewById(R.id.itemFavourite).performClick();
        assertEquals("[]", SharedPrefsWrapper.getString("FAVVIDEOIDS"));
        assertTrue(activity.isFinishing());
    }

    /** History lists played games without a favourite button, and a tap opens the game. */
    @Test
    public void historyListOpensGame() {
        store("HISTORY", a, b);
        HistoryActivity activity = Robolectric.setupActivity(HistoryActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoFavFound).getVisibility());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rvFavourite)).getAdapter().getItemCount());
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.itemFavourite).getVisibility());
        row(activity, 0).performClick();
        assertOpensGame(activity, a.link);
    }

    /** With nothing saved, favourites and history hide the list and show their empty text. */
    @Test
    public void emptyListsShowEmptyText() {
        // Nothing is stored in this test, so both screens find no list and switch to their empty
        // state.
        Activity favourites = Robolectric.setupActivity(FavouriteActivity.class);
        Activity history = Robolectric.setupActivity(HistoryActivity.class);
        for (Activity activity : new Activity[] {favourites, history}) {
            assertEquals(View.GONE, activity.findViewById(R.id.rvFavourite).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoFavFound).getVisibility());
        }
        assertEquals("You did not play any game.", ((TextView) history.findViewById(R.id.tvNoFavFound)).getText().toString());
    }

    /** The game screen loads the link with JavaScript, keeps links inside and hides the progress bar when loaded. */
    @Test
    public void webGameLoadsLink() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebGame.class).putExtra("GameLink", a.link);
        WebGame game = Robolectric.buildActivity(WebGame.class, intent).setup().get();
        WebView web = game.findViewById(R.id.webgame);
        // Robolectric's WebView renders no page and only records the last URL, which is why the
        // client callbacks below are called by hand.
        assertEquals(a.link, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // Returning true while the same WebView loads b.link shows that links stay in the game
        // screen rather than leaving it.
        assertTrue(client.shouldOverrideUrlLoading(web, b.link));
        assertEquals(b.link, shadowOf(web).getLastLoadedUrl());

        assertEquals(View.VISIBLE, game.findViewById(R.id.progressBar).getVisibility());
        client.onPageFinished(web, b.link);
        assertEquals(View.GONE, game.findViewById(R.id.progressBar).getVisibility());
    }

    /** Back asks first: Continue stays, rate opens the store page, Yes closes the game. */
    @Test
    public void webGameBackDialog() {
        // Set up without a GameLink extra; Robolectric's default connected network keeps the
        // screen from handing over to the offline screen.
        WebGame game = Robolectric.setupActivity(WebGame.class);
        AlertDialog dialog = backAndPress(game, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());
        assertNull(shadowOf(game).getNextStartedActivity());

        // The neutral button starts the store page with ACTION_VIEW but leaves the game open; the
        // next back shows a new dialog for the positive button.
        backAndPress(game, AlertDialog.BUTTON_NEUTRAL);
        Intent rate = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.melrarex.puzzlegames", rate.getDataString());
        assertFalse(game.isFinishing());

        backAndPress(game, AlertDialog.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
    }

    /** Try again goes home once a network is there. */
    @Test
    public void tryAgainWithNetworkGoesHome() {
        NetworkActivity activity = Robolectric.setupActivity(NetworkActivity.class);
        activity.findViewById(R.id.btnTryAgen).performClick();
        assertEquals(MainView.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** Offline, Try again stays, and the home, list and game screens hand over to the offline screen. */
    @Test
    public void offlinePaths() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screens count as offline; this lasts for the rest of the
        // test, so every screen set up below starts offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        NetworkActivity activity = Robolectric.setupActivity(NetworkActivity.class);
        activity.findViewById(R.id.btnTryAgen).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        assertGoesOffline(Robolectric.setupActivity(MainView.class));
        assertGoesOffline(Robolectric.setupActivity(MainActivity.class));
        assertGoesOffline(Robolectric.setupActivity(WebGame.class));
    }

    /** The partner games screen opens the partner page in the game screen and closes. */
    @Test
    public void partnerGamesOpenInWebGame() {
        GamesActivity activity = Robolectric.setupActivity(GamesActivity.class);
        // GamesActivity starts WebGame during setup with no user action, so the intent is already
        // queued.
        assertOpensGame(activity, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID");
        assertTrue(activity.isFinishing());
    }

    /** The list and game screens load their interstitial and show it once loaded. */
    @Test
    public void interstitialShownOnLoad() throws Exception {
        for (Activity activity : new Activity[] {Robolectric.setupActivity(MainActivity.class), Robolectric.setupActivity(WebGame.class)}) {
            // getDeclaredField searches only the activity's own class, so renaming the private
            // field or moving it to a superclass makes this throw NoSuchFieldException.
            Field field = activity.getClass().getDeclaredField("interstitialAd");
            field.setAccessible(true);
            MaxInterstitialAd ad = (MaxInterstitialAd) field.get(activity);
            assertNotNull(ad);
            // With the stub ad, a load sets ready and calls onAdLoaded, and a showAd from the
            // screen's listener clears it again; false here alone can mean never loaded or already
            // shown.
            assertFalse(ad.isReady());
            // Loading again decides it: the stub sets ready to true and reports the load, so ready
            // is false afterwards only if the listener called showAd at once.
            ad.loadAd();
            assertFalse(ad.isReady());
        }
    }
}
