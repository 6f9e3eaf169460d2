/*
 * Shows the games played before, in the same way as the favourites screen, reusing the
 * activity_favourite layout and its view ids. It reads a JSON list of DemoItem from shared
 * preferences under HISTORY, parses it with Gson into historyList, writes the list back, and then
 * shows either a two-column grid or the empty-state text. Fields are checked through Kotlin
 * Intrinsics before each use, so an unset one raises an exception. The views, gson and
 * sharedPreferences are set first, because the loading and display steps use them.
 */
package com.melrarex.puzzlegames.activity;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrarex.puzzlegames.R;

import app.adapters.HistoryAdapter;
import app.handlers.BaseHelper;
import app.handlers.HistoryRemoveListener;
import app.handlers.SharedPrefsWrapper;
import app.models.DemoItem;

import java.lang.reflect.Type;
import java.util.ArrayList;

import com.google.gson.Gson;

public final class HistoryActivity extends AppCompatActivity {

    /**
     * Starts empty, so with no stored history the empty-state branch runs.
     */
    public ArrayList<DemoItem> historyList = new ArrayList();
    public Gson gson;
    public HistoryAdapter adapter;

    public AppCompatTextView emptyView;

    public RecyclerView recyclerView;

    public SharedPrefsWrapper sharedPreferences;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_favourite);
        View view = (View) this.findViewById(R.id.rvFavourite);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.rvFavourite)");
        recyclerView = (RecyclerView) view;
        view = (View) this.findViewById(R.id.tvNoFavFound);
        // If the view is missing, the check throws with this message before the cast.
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tvNoFavFound)");
        emptyView = (AppCompatTextView) view;
        gson = new Gson();
        sharedPreferences = new SharedPrefsWrapper(this);
        Type type = (new BaseHelper()).getType();
        SharedPrefsWrapper prefs = sharedPreferences;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            // If throwUninitializedPropertyAccessException returns, throw null raises a NullPointerException, so onCreate never carries on
            // with an unset field.
            throw null;
        }
        // Only a non-empty stored string is parsed. With an empty string, historyList stays empty.
        if (!prefs.getString("HISTORY").equals("")) {
            Gson gsonInstance = gson;
            if (gsonInstance == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gson");
                throw null;
            }

            // The field is read directly here; it was assigned a few lines above in this same
            // method.
            Object parsed = gsonInstance.fromJson(sharedPreferences.getString("HISTORY"), type);
            // A null parse result is rejected, so historyList never becomes null.
            Intrinsics.checkNotNullExpressionValue(parsed, "gson.fromJson(sharedPref…eferences.History), type)");
            historyList = (ArrayList) parsed;
            prefs = sharedPreferences;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }

            Gson serializer = gson;
            if (serializer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gson");
                throw null;
            }

            // The parsed list is serialised again and stored back under HISTORY, replacing the
            // stored text with Gson's output for it.
            String json = serializer.toJson(historyList);
            prefs.putString("HISTORY", json);
        }

        // One or more entries show the grid; zero entries show the empty-state text.
        if (historyList.size() > 0) {
            AppCompatTextView emptyText = emptyView;
            if (emptyText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvNoFavFound");
                throw null;
            }

            emptyText.setVisibility(8);
            RecyclerView listView = recyclerView;
            if (listView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvFavourite");
                throw null;
            }

            listView.setVisibility(View.VISIBLE);
            RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) (new GridLayoutManager(this, 2));
            listView = recyclerView;
            if (listView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvFavourite");
                throw null;
            }

            listView.setLayoutManager(layoutManager);
            // The adapter shares historyList, and its removal listener holds this activity. The
            // History label differs from the favourites screen's.
            adapter = new HistoryAdapter(this, historyList, new HistoryRemoveListener(this), "History");
            listView = recyclerView;
            if (listView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvFavourite");
                throw null;
            }
            listView.setAdapter(adapter);
        } else {
            RecyclerView listView = recyclerView;
            if (listView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvFavourite");
                throw null;
            }

            listView.setVisibility(8);
            View emptyText = emptyView;
            if (emptyText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvNoFavFound");
                throw null;
            }

            emptyText.setVisibility(View.VISIBLE);
            TextView messageView = emptyView;
            if (messageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvNoFavFound");
                throw null;
            }

            // The empty-state text comes from the favourites layout, so it is replaced with a
            // message for history.
            messageView.setText((CharSequence) "You did not play any game.");
        }

        // The title is set on both paths.
        setTitle((CharSequence) "History Games");
    }
}
