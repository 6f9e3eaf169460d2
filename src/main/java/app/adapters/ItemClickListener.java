/*
 * Runs one of two click actions, chosen by the type code. In a FavouritesAdapter it handles the
 * favourite button by showing a toast and recording "fav". In a HistoryAdapter it handles the row
 * click. That path records "history" except in the "History" and "Favourite" categories, then
 * starts WebGame with the row's link.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.melrarex.puzzlegames.activity.WebGame;

public final class ItemClickListener implements View.OnClickListener {

    // 0: item click in a HistoryAdapter, otherwise: favourite button in a FavouritesAdapter
    public final int type;
    public final RecyclerView.Adapter owner;
    public final int position;

    public ItemClickListener(RecyclerView.Adapter adapter, int i, int type) {
        this.type = type;
        this.owner = adapter;
        this.position = i;
    }

    @Override
    public void onClick(final View view) {

        if (type != 0) {
            final FavouritesAdapter adapter = (FavouritesAdapter) this.owner;
            final int position = this.position;
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            // The text is fixed and does not depend on any current favourite state.
            Toast.makeText(adapter.context, "Added to favourites.", Toast.LENGTH_LONG).show();
            adapter.listener.record(position, "fav");
            return;
        }

        final HistoryAdapter adapter = (HistoryAdapter)this.owner;
        final int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // Any other category string records a visit, while rows opened from the history or
        // favourites lists add no new "history" record.
        if (!adapter.category.equals("History") && !adapter.category.equals("Favourite")) {
            adapter.store.record(position, "history");
        }
        // The game is opened in every category, including the two that skip recording.
        final Intent intent = new Intent(adapter.context, WebGame.class);
        intent.putExtra("GameLink", adapter.items.get(position).link);
        adapter.context.startActivity(intent);
    }
}
