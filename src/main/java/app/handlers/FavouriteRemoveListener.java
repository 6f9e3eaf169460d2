/*
 * Removes one favourite game when a remove action reports its position, then saves and redraws the
 * list. record drops the entry from the activity's favouriteList, writes the whole shortened list
 * as JSON through the activity's SharedPrefsWrapper, tells the adapter to redraw, and closes the
 * screen once nothing is left. It reads and changes the activity's fields directly, so those must
 * be set before the first call.
 */
package app.handlers;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melrarex.puzzlegames.activity.FavouriteActivity;
import kotlin.jvm.internal.Intrinsics;
import storage.GameStatusStore;

public final class FavouriteRemoveListener implements GameStatusStore {
    public final FavouriteActivity activity;

    @Override
    public final void record(int position, String gameId) {
        // A gameId of "history" leaves everything unchanged; a null gameId throws
        // NullPointerException here.
        if (!gameId.equals("history")) {
            activity.favouriteList.remove(position);
            FavouriteActivity favouriteActivity = activity;
            SharedPrefsWrapper sharedPreferences = favouriteActivity.sharedPreferences;
            if (sharedPreferences == null) {
                // If throwUninitializedPropertyAccessException returns, throw null still ends this path with a
                // NullPointerException.
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            Gson gson = favouriteActivity.gson;
            if (gson == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gson");
                throw null;
            }
            // Serialises after the removal, so the saved JSON matches what is shown.
            sharedPreferences.putString("FAVVIDEOIDS", gson.toJson(favouriteActivity.favouriteList));
            RecyclerView.Adapter adapter = activity.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("demoAdapter");
                throw null;
            }
            adapter.notifyDataSetChanged();
            if (activity.favouriteList.size() < 1) {
                activity.finish();
            }
        }
    }

    public FavouriteRemoveListener(FavouriteActivity favouriteActivity) {
        this.activity = favouriteActivity;
    }
}
