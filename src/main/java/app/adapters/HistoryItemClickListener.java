/*
 * Handles a row click in a FavouritesAdapter by recording the captured position under "history" in
 * the adapter's store and then starting WebGame with that row's link as the "GameLink" extra.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.melrarex.puzzlegames.activity.WebGame;

public final class HistoryItemClickListener implements View.OnClickListener {
    public final FavouritesAdapter owner;
    public final int position;

    public HistoryItemClickListener(FavouritesAdapter adapter, int i) {
        this.owner = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        FavouritesAdapter adapter = this.owner;
        int i = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // The record call comes first, so it runs even if starting the activity then throws.
        adapter.listener.record(i, "history");
        Intent intent = new Intent(adapter.context, WebGame.class);
        intent.putExtra("GameLink", adapter.items.get(i).link);
        adapter.context.startActivity(intent);
    }
}
