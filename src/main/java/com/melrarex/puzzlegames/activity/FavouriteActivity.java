/*
 * Shows the saved favourite games. The activity reads a JSON list of DemoItem from shared
 * preferences under FAVVIDEOIDS, parses it with Gson into favouriteList, writes it back, and then
 * shows the list or an empty-state text. Every lateinit-style field is checked through Kotlin
 * Intrinsics before use, and an unset field raises an exception instead of being read as null.
 * Views must be looked up and gson and sharedPreferences created before the stored list is read,
 * because the later steps use those fields.
 */
package com.melrarex.puzzlegames.activity;

import kotlin.jvm.internal.Intrinsics;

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

import com.google.gson.Gson;

public final class FavouriteActivity extends AppCompatActivity {

    /**
     * Starts empty, so when nothing is stored the size check later shows the empty-state view.
     */
    public ArrayList<DemoItem> favouriteList = new ArrayList();
    public Gson gson;
    public HistoryAdapter adapter;
    public AppCompatTextView emptyView;
    public RecyclerView recyclerView;
    public SharedPrefsWrapper sharedPreferences;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_favourite);
        View view = this.findViewById(R.id.rvFavourite);
        // checkNotNullExpressionValue throws, with the quoted expression as its message, if the
        // view is missing from the layout, before the cast is reached.
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.rvFavourite)");
        this.recyclerView = (RecyclerView) view;
        view = this.findViewById(R.id.tvNoFavFound);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tvNoFavFound)");
        this.emptyView = (AppCompatTextView) view;
        this.gson = new Gson();
        this.sharedPreferences = new SharedPrefsWrapper(this);
        // The element type used for parsing comes from BaseHelper's getType().
        Type type = (new BaseHelper()).getType();
        SharedPrefsWrapper prefs = this.sharedPreferences;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            // If throwUninitializedPropertyAccessException returns, throw null raises a NullPointerException, so onCreate never carries on
            // with an unset field.
            throw null;
        }
        // Only a non-empty stored string is parsed. With an empty string, favouriteList keeps its
        // empty starting value.
        if (!prefs.getString("FAVVIDEOIDS").equals("")) {
            Gson gsonInstance = this.gson;
            if (gsonInstance == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gson");
                throw null;
            }

            SharedPrefsWrapper storedPrefs = this.sharedPreferences;
            if (storedPrefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }

            Object parsed = gsonInstance.fromJson(storedPrefs.getString("FAVVIDEOIDS"), type);
            // A null result from Gson is rejected here, so favouriteList never becomes null.
            Intrinsics.checkNotNullExpressionValue(parsed, "gson.fromJson(sharedPref…ences.FavVideoIds), type)");
            this.favouriteList = (ArrayList) parsed;
            storedPrefs = this.sharedPreferences;
            if (storedPrefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }

            Gson serializer = this.gson;
            if (serializer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gson");
                throw null;
            }

            // The parsed list is serialised again and stored under the same key, so the stored
            // text becomes Gson's own output for that list.
            String json = serializer.toJson(this.favouriteList);
            storedPrefs.putString("FAVVIDEOIDS", json);
        }

        // The list size decides which view is visible: the grid for one or more items, otherwise
        // the empty-state text.
        if (this.favouriteList.size() > 0) {
            AppCompatTextView emptyText = this.emptyView;
            if (emptyText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvNoFavFound");
                throw null;
            }

            emptyText.setVisibility(8);
            RecyclerView listView = this.recyclerView;
            if (listView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvFavourite");
                throw null;
            }

            listView.setVisibility(View.VISIBLE);
            // The grid uses two columns.
            RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) (new GridLayoutManager(this, 2));
            listView = this.recyclerView;
            if (listView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvFavourite");
                throw null;
            }

            listView.setLayoutManager(layoutManager);
            // The adapter receives this same list instance, a removal listener that holds this
            // activity, and the Favourite label.
            this.adapter = new HistoryAdapter(this, this.favouriteList, new FavouriteRemoveListener(this), "Favourite");
            listView = this.recyclerView;
            if (listView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvFavourite");
                throw null;
            }
            listView.setAdapter(this.adapter);
        } else {
            RecyclerView listView = this.recyclerView;
            if (listView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvFavourite");
                throw null;
            }

            // The grid is hidden and the empty-state text shown in its place.
            listView.setVisibility(8);
            View emptyText = this.emptyView;
            if (emptyText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvNoFavFound");
                throw null;
            }

            emptyText.setVisibility(View.VISIBLE);
        }

        // The title is set after either branch, so it is the same whether or not favourites exist.
        this.setTitle((CharSequence) "Favourite Games");
    }
}
