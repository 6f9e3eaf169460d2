package app.handlers;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.GameStatusStore;
import checks.NullChecks;
import com.melrarex.puzzlegames.activity.HistoryActivity;
import json.JsonConverter;

public final class HistoryRemoveListener implements GameStatusStore {
    public final HistoryActivity activity;

    @Override
    public final void onItemRemoved(int position, String gameId) {
        // An id of "history" is ignored: the list, stored ids and screen stay untouched.
        if (!gameId.equals("history")) {
            // position must be a valid index, or remove throws before anything is saved.
            activity.historyList.remove(position);
            HistoryActivity historyActivity = activity;
            SharedPrefsWrapper sharedPreferences = historyActivity.sharedPreferences;
            if (sharedPreferences == null) {
                // If throwUninitialized returns, throw null still ends this path with a
                // NullPointerException.
                NullChecks.throwUninitialized("sharedPreferences");
                throw null;
            }
            JsonConverter gson = historyActivity.gson;
            if (gson == null) {
                NullChecks.throwUninitialized("gson");
                throw null;
            }
            // Stores the whole remaining list, so the saved ids match the list shown.
            sharedPreferences.putString("FAVVIDEOIDS", gson.toJson(historyActivity.historyList));
            RecyclerView.g_2 adapter = activity.adapter;
            if (adapter == null) {
                NullChecks.throwUninitialized("demoAdapter");
                throw null;
            }
            adapter.d();
            // Closes the screen once the last entry is gone.
            if (activity.historyList.size() < 1) {
                activity.finish();
            }
        }
    }

    public HistoryRemoveListener(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }
}
