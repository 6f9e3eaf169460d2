/*
 * Shows DemoItem rows in item_view layouts, with behaviour set by one category string per adapter.
 * In "History" the favourite button is hidden; in any other category it is visible and wired to
 * FavouriteToggleListener. Row clicks go to ItemClickListener with type 0, which opens the game
 * and records "history" unless the category is "History" or "Favourite". Both listeners read the
 * public context, items, store and category fields directly when clicked.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrarex.puzzlegames.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import storage.GameStatusStore;
import app.models.DemoItem;

public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    public ArrayList<DemoItem> items;
    public Context context;
    public GameStatusStore store;
    /**
     * Not null-checked in the constructor, but onBindViewHolder calls equals on it, so a null
     * category throws when the first row binds.
     */
    public String category;

    public HistoryAdapter(Context context, ArrayList<DemoItem> arrayList, GameStatusStore store, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arrayList, "list");
        this.items = arrayList;
        this.context = context;
        this.category = str;
        this.store = store;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        HistoryViewHolder viewHolder = holder;
        // Leading and trailing whitespace is removed; for example "  Sudoku \n" is shown as
        // "Sudoku".
        viewHolder.title.setText(StringsKt.trim(this.items.get(position).title).toString());
        viewHolder.image.setImageResource(this.items.get(position).image);
        if (this.category.equals("History")) {
            // 8 is View.GONE, so the button also takes no layout space; 0 below is View.VISIBLE.
            viewHolder.favouriteButton.setVisibility(8);
        } else {
            viewHolder.favouriteButton.setVisibility(0);
        }
        // Both listeners use type 0, which selects their HistoryAdapter branches.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 0));
        viewHolder.favouriteButton.setOnClickListener(new FavouriteToggleListener(this, position, 0));
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_view, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new HistoryViewHolder(inflate);
    }

    /**
     * Performs the same three id lookups and null checks as FavouritesAdapter's holder.
     */
    public static final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView image;
        public ImageView favouriteButton;

        public HistoryViewHolder(View view) {
            super(view);
            ImageView imageView = (ImageView) view.findViewById(R.id.item_image);
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.item_image");
            this.image = imageView;
            ImageView imageView2 = (ImageView) view.findViewById(R.id.itemFavourite);
            Intrinsics.checkNotNullExpressionValue(imageView2, "itemView.itemFavourite");
            this.favouriteButton = imageView2;
            TextView textView = (TextView) view.findViewById(R.id.item_text);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.item_text");
            this.title = textView;
        }
    }
}
