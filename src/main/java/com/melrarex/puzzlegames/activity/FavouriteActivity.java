package com.melrarex.puzzlegames.activity;

import a4.e_2;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrarex.puzzlegames.R;

import app.adapters.HistoryAdapter;
import app.handlers.BaseHelper;
import app.handlers.FavouriteRemoveListener;
import app.handlers.SharedPrefsWrapper;
import app.models.DemoItem;

import java.lang.reflect.Type;
import java.util.ArrayList;

import k3.i_2;

/**
 * Lists favourites stored as JSON under "FAVVIDEOIDS", or shows the empty text when there are
 * none.
 */
public final class FavouriteActivity extends AppCompatActivity {

    public ArrayList<DemoItem> favouriteList = new ArrayList();
    public i_2 gson;
    public HistoryAdapter adapter;
    public AppCompatTextView emptyView;
    public RecyclerView recyclerView;
    public SharedPrefsWrapper sharedPreferences;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_favourite);
        View view = this.findViewById(R.id.rvFavourite);
        e_2.d(view, "findViewById(R.id.rvFavourite)");
        this.recyclerView = (RecyclerView) view;
        view = this.findViewById(R.id.tvNoFavFound);
        e_2.d(view, "findViewById(R.id.tvNoFavFound)");
        this.emptyView = (AppCompatTextView) view;
        this.gson = new i_2();
        this.sharedPreferences = new SharedPrefsWrapper(this);
        // The element type used for parsing comes from BaseHelper's b.
        Type type = (new BaseHelper()).b;
        SharedPrefsWrapper prefs = this.sharedPreferences;
        if (prefs == null) {
            e_2.h("sharedPreferences");
            // If h returns, throw null raises a NullPointerException, so onCreate never carries on
            // with an unset field.
            throw null;
        }
        // An empty stored string skips parsing and leaves the list empty, which leads to the empty
        // view below.
        if (!prefs.getString("FAVVIDEOIDS").equals("")) {
            i_2 gsonInstance = this.gson;
            if (gsonInstance == null) {
                e_2.h("gson");
                throw null;
            }

            SharedPrefsWrapper storedPrefs = this.sharedPreferences;
            if (storedPrefs == null) {
                e_2.h("sharedPreferences");
                throw null;
            }

            Object parsed = gsonInstance.b(storedPrefs.getString("FAVVIDEOIDS"), type);
            e_2.d(parsed, "gson.fromJson(sharedPref…ences.FavVideoIds), type)");
            // The parsed result replaces the initial empty list; a result that is not an ArrayList
            // fails at this cast.
            this.favouriteList = (ArrayList) parsed;
            storedPrefs = this.sharedPreferences;
            if (storedPrefs == null) {
                e_2.h("sharedPreferences");
                throw null;
            }

            i_2 serializer = this.gson;
            if (serializer == null) {
                e_2.h("gson");
                throw null;
            }

            // The list is written back under the same key, so the stored string is rewritten on
            // every open.
            String json = serializer.f(this.favouriteList);
            storedPrefs.putString("FAVVIDEOIDS", json);
        }

        if (this.favouriteList.size() > 0) {
            AppCompatTextView emptyText = this.emptyView;
            if (emptyText == null) {
                e_2.h("tvNoFavFound");
                throw null;
            }

            // 8 is View.GONE, so the hidden view takes no layout space.
            emptyText.setVisibility(8);
            RecyclerView listView = this.recyclerView;
            if (listView == null) {
                e_2.h("rvFavourite");
                throw null;
            }

            listView.setVisibility(View.VISIBLE);
            RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) (new GridLayoutManager());
            listView = this.recyclerView;
            if (listView == null) {
                e_2.h("rvFavourite");
                throw null;
            }

            listView.setLayoutManager(layoutManager);
            // The adapter receives this same list instance; removals go through a listener bound
            // to this activity.
            this.adapter = new HistoryAdapter(this, this.favouriteList, new FavouriteRemoveListener(this), "Favourite");
            listView = this.recyclerView;
            if (listView == null) {
                e_2.h("rvFavourite");
                throw null;
            }
            listView.setAdapter(this.adapter);
        } else {
            RecyclerView listView = this.recyclerView;
            if (listView == null) {
                e_2.h("rvFavourite");
                throw null;
            }

            // With no entries only the empty text is shown.
            listView.setVisibility(8);
            View emptyText = this.emptyView;
            if (emptyText == null) {
                e_2.h("tvNoFavFound");
                throw null;
            }

            emptyText.setVisibility(View.VISIBLE);
        }

        // The title is set on both paths, after the views are configured.
        this.setTitle((CharSequence) "Favourite Games");
    }
}
