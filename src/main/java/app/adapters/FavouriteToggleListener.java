/*
 * Handles clicks for rows of two adapters, with the branch chosen by a type code fixed at
 * construction. With a FavouritesAdapter owner, it starts the WebGame activity with the row's
 * link. With a HistoryAdapter owner, it shows a toast chosen by the adapter's category and records
 * the row position under "fav" in the adapter's store. The position is fixed at construction, so
 * it indexes the list as it stood when the listener was made.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.melrarex.puzzlegames.activity.WebGame;

public final class FavouriteToggleListener implements View.OnClickListener {

    // 0: favourite button in a HistoryAdapter, otherwise: item click in a FavouritesAdapter
    public final int type;
    public final RecyclerView.Adapter owner;
    public final int position;

    public FavouriteToggleListener(RecyclerView.Adapter adapter, int i, int type) {
        this.type = type;
        this.owner = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {

        // A non-zero type casts the owner to FavouritesAdapter. This path only opens the game and
        // records nothing.
        if (type != 0) {
            final FavouritesAdapter activity = (FavouritesAdapter) this.owner;
            final int position = this.position;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            final Intent intent = new Intent(activity.context, WebGame.class);
            // items.get throws IndexOutOfBoundsException if the list has shrunk below the captured
            // position since binding.
            intent.putExtra("GameLink", activity.items.get(position).link);
            activity.context.startActivity(intent);
            return;
        }

        final HistoryAdapter adapter = (HistoryAdapter)this.owner;
        final int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // Only the message depends on the category; the record call below is the same whichever
        // message is shown.
        if (adapter.category.equals("Favourite")) {
            Toast.makeText(adapter.context, "Removed from favourites.", Toast.LENGTH_LONG).show();
        }
        else {
            Toast.makeText(adapter.context, "Added to favourites.", Toast.LENGTH_LONG).show();
        }
        // The store receives the row position, not an identifier taken from the item.
        adapter.store.record(position, "fav");
    }
}
