package app.listeners;

import a4.e_2;

import app.adapters.FavouritesAdapter;
import app.adapters.HistoryAdapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.melrarex.puzzlegames.MainActivity;

import app.base.d;

import java.util.ArrayList;

import models.DemoItem;
import models.FavouriteItem;

/**
 * Filters both lists on every edit to the search field. Only afterTextChanged does any work.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final MainActivity activity;

    public SearchTextWatcher(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        e_2.b(editable);
        // An empty query restores the full lists, each one only if it has entries.
        if (editable.length() <= 0) {
            if (this.activity.games.size() > 0) {
                HistoryAdapter historyAdapter = this.activity.demoAdapter;
                if (historyAdapter == null) {
                    e_2.h("demoAdapter");
                    throw null;
                }
                ArrayList<DemoItem> arrayList = this.activity.games;
                e_2.e(arrayList, "list");
                historyAdapter.items = arrayList;
                historyAdapter.d();
            }
            if (this.activity.bannerItems.size() <= 0) {
                return;
            }
            FavouritesAdapter favouritesAdapter = this.activity.demoAdapterTwo;
            if (favouritesAdapter != null) {
                favouritesAdapter.setItems(this.activity.bannerItems);
                return;
            } else {
                e_2.h("demoAdapterTwo");
                throw null;
            }
        }
        // Matching runs only when games is non-empty. Candidates are read from favorites, and each
        // title is compared with the query through d.J.
        if (this.activity.games.size() > 0) {
            MainActivity mainActivity = this.activity;
            mainActivity.getClass();
            // A fresh list is made on each edit, so the list handed to the adapter last time is
            // not changed in place before the new one is assigned.
            mainActivity.filteredGames = new ArrayList<>();
            int size = this.activity.favorites.size();
            for (int i = 0; i < size; i++) {
                if (d.J(this.activity.favorites.get(i).title, editable.toString())) {
                    MainActivity matchOwner = this.activity;
                    matchOwner.filteredGames.add(matchOwner.favorites.get(i));
                }
            }
            MainActivity listOwner = this.activity;
            HistoryAdapter historyAdapter = listOwner.demoAdapter;
            if (historyAdapter == null) {
                e_2.h("demoAdapter");
                throw null;
            }
            ArrayList<DemoItem> filtered = listOwner.filteredGames;
            e_2.e(filtered, "list");
            historyAdapter.items = filtered;
            historyAdapter.d();
        }
        if (this.activity.bannerItems.size() <= 0) {
            return;
        }
        MainActivity bannerOwner = this.activity;
        bannerOwner.getClass();
        // Banner matches are built as new FavouriteItem objects with an empty first argument and
        // the matching entry's image, title and url.
        bannerOwner.filteredBannerItems = new ArrayList<>();
        int gameCount = this.activity.favorites.size();
        for (int index = 0; index < gameCount; index++) {
            if (d.J(this.activity.favorites.get(index).title, editable.toString())) {
                MainActivity matchOwner = this.activity;
                matchOwner.filteredBannerItems.add(new FavouriteItem("", matchOwner.favorites.get(index).image, this.activity.favorites.get(index).title, this.activity.favorites.get(index).url));
            }
        }
        MainActivity adapterOwner = this.activity;
        FavouritesAdapter favouritesAdapter = adapterOwner.demoAdapterTwo;
        if (favouritesAdapter == null) {
            e_2.h("demoAdapterTwo");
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
