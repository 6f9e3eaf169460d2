/*
 * Removes one game from the history screen when a remove action reports its position, then saves
 * and redraws. record uses the activity's historyList, SharedPrefsWrapper, Gson and adapter in
 * that order: remove the entry, store the remaining list as JSON, refresh the adapter, and finish
 * the activity when no entries remain.
 */
package app.handlers;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melrarex.puzzlegames.activity.HistoryActivity;
import kotlin.jvm.internal.Intrinsics;
import storage.GameStatusStore;

public final class HistoryRemoveListener implements GameStatusStore {
    public final HistoryActivity activity;

    @Override
    public final void record(int position, String gameId) {
        // Only a gameId equal to "history" skips the removal; a null gameId would throw
        // NullPointerException on equals.
        if (!gameId.equals("history")) {
            activity.historyList.remove(position);
            HistoryActivity historyActivity = activity;
            SharedPrefsWrapper sharedPreferences = historyActivity.sharedPreferences;
            if (sharedPreferences == null) {
                // If throwUninitializedPropertyAccessException returns, throw null still ends this path with a
                // NullPointerException.
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            Gson gson = historyActivity.gson;
            if (gson == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gson");
                throw null;
            }
            // The list is serialised after the remove, so the stored JSON already lacks the
            // dropped entry.
            sharedPreferences.putString("FAVVIDEOIDS", gson.toJson(historyActivity.historyList));
            RecyclerView.Adapter adapter = activity.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("demoAdapter");
                throw null;
            }
            adapter.notifyDataSetChanged();
            if (activity.historyList.size() < 1) {
                activity.finish();
            }
        }
    }

    public HistoryRemoveListener(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }
}
