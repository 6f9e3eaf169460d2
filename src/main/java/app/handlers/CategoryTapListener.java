/*
 * Turns a tap into navigation by branching on a type fixed at construction. For types 5 and 6 the
 * activity is cast to MainView, so it must be one.
 */
package app.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.melrarex.puzzlegames.MainActivity;
import com.melrarex.puzzlegames.activity.MainView;

/**
 * Types 0 to 9 are home tiles: 5 and 6 open the partner page in a custom tab, the others open the
 * game list of a category. Type 10 is the offline screen's retry: once a network is there it goes
 * back to the home screen and closes.
 */
public final class CategoryTapListener implements View.OnClickListener {
    /**
     * Indexed by type: type 3 sends "Board". Entries 5 and 6 are never read, since those types
     * branch off first. A type below 0, or above 9 other than 10, would index past the array.
     */
    private static final String[] CATEGORIES = {"Sports", "Shooting", "Adventure", "Board", "Cards", "", "", "Kids", "Word", "Memory"};
    public final Activity activity;
    public final int type;

    public CategoryTapListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // With no active network the tap does nothing and the offline screen stays open.
        if (type == 10) {
            ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm.getActiveNetworkInfo() != null) {
                activity.startActivity(new Intent(activity, MainView.class));
                activity.finish();
            }
        } else if (type == 5 || type == 6) {
            ((MainView) activity).openInCustomTab("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID");
        } else {
            // The activity doubles as the owner that gets the null check, so a null activity
            // throws here, naming this$0.
            ActivityStarter.start(activity, "this$0", activity, MainActivity.class, "GameID", CATEGORIES[type]);
        }
    }
}
