/*
 * Filters the activity's game list by the search text and passes the results to two adapters after
 * each edit. An empty query puts games back into demoAdapter and bannerItems into demoAdapterTwo.
 * Any other query rebuilds filteredGames and filteredBannerItems on MainActivity and passes those
 * lists instead. All lists live on the activity, which this watcher only reads and reassigns. Each
 * adapter must be set before an edit reaches it, or an uninitialized-property exception is thrown.
 * An adapter is reached only when its gating list is non-empty.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import app.adapters.FavouritesAdapter;
import app.adapters.HistoryAdapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.melrarex.puzzlegames.MainActivity;

import kotlin.text.StringsKt;

import java.util.ArrayList;

import app.models.DemoItem;
import app.models.FavouriteItem;

public final class SearchTextWatcher implements TextWatcher {
    public final MainActivity activity;

    public SearchTextWatcher(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNull(editable);
        // An empty query, for example after the user deletes the last character, restores the
        // unfiltered lists and skips all matching.
        if (editable.length() <= 0) {
            if (this.activity.games.size() > 0) {
                HistoryAdapter historyAdapter = this.activity.demoAdapter;
                if (historyAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("demoAdapter");
                    throw null;
                }
                ArrayList<DemoItem> arrayList = this.activity.games;
                Intrinsics.checkNotNullParameter(arrayList, "list");
                // The adapter gets the activity's games list itself, not a copy, so the adapter
                // and the activity share that list.
                historyAdapter.items = arrayList;
                historyAdapter.notifyDataSetChanged();
            }
            if (this.activity.bannerItems.size() <= 0) {
                return;
            }
            FavouritesAdapter favouritesAdapter = this.activity.demoAdapterTwo;
            if (favouritesAdapter != null) {
                favouritesAdapter.setItems(this.activity.bannerItems);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("demoAdapterTwo");
                throw null;
            }
        }
        // Matching runs only when games is non-empty. Candidates are read from games, and a title
        // matches when it contains the query, case ignored.
        if (this.activity.games.size() > 0) {
            MainActivity mainActivity = this.activity;
            mainActivity.getClass();
            // A new list on each edit keeps matches from earlier queries from piling up.
            mainActivity.filteredGames = new ArrayList<>();
            int size = this.activity.games.size();
            for (int i = 0; i < size; i++) {
                // For the query "puz", a title of "Jigsaw Puzzle" matches because the last
                // argument turns on case-insensitive comparison.
                if (StringsKt.contains(this.activity.games.get(i).title, editable.toString(), true)) {
                    MainActivity matchOwner = this.activity;
                    matchOwner.filteredGames.add(matchOwner.games.get(i));
                }
            }
            MainActivity listOwner = this.activity;
            HistoryAdapter historyAdapter = listOwner.demoAdapter;
            if (historyAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("demoAdapter");
                throw null;
            }
            ArrayList<DemoItem> filtered = listOwner.filteredGames;
            Intrinsics.checkNotNullParameter(filtered, "list");
            historyAdapter.items = filtered;
            historyAdapter.notifyDataSetChanged();
        }
        // This step depends only on bannerItems being non-empty, not on games. With games empty,
        // the loop below runs zero times and demoAdapterTwo is given an empty list.
        if (this.activity.bannerItems.size() <= 0) {
            return;
        }
        MainActivity bannerOwner = this.activity;
        bannerOwner.getClass();
        // Banner matches are built as new FavouriteItem objects with an empty first argument and
        // the matching entry's image, title and link.
        bannerOwner.filteredBannerItems = new ArrayList<>();
        // The count comes from games because banner candidates are read from games, not from
        // bannerItems.
        int gameCount = this.activity.games.size();
        for (int index = 0; index < gameCount; index++) {
            if (StringsKt.contains(this.activity.games.get(index).title, editable.toString(), true)) {
                MainActivity matchOwner = this.activity;
                matchOwner.filteredBannerItems.add(new FavouriteItem("", matchOwner.games.get(index).image, this.activity.games.get(index).title, this.activity.games.get(index).link));
            }
        }
        MainActivity adapterOwner = this.activity;
        FavouritesAdapter favouritesAdapter = adapterOwner.demoAdapterTwo;
        if (favouritesAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("demoAdapterTwo");
            throw null;
        }
        favouritesAdapter.setItems(adapterOwner.filteredBannerItems);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
