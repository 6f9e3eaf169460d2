/*
 * Binds a list of FavouriteItem rows into item_view layouts for a RecyclerView. Each bound row
 * gets two listeners. A row click goes to HistoryItemClickListener, which records "history" and
 * opens the game. The favourite button goes to ItemClickListener with type 1, which shows "Added
 * to favourites." and records "fav". Those listeners read the public context, items and listener
 * fields directly at click time. setItems replaces the list and redraws every row.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrarex.puzzlegames.FavouriteActionListener;
import com.melrarex.puzzlegames.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.models.FavouriteItem;
import storage.GameStatusStore;

public final class FavouritesAdapter extends RecyclerView.Adapter<FavouritesAdapter.FavouriteViewHolder> {
    public Context context;
    /**
     * Read at click time with positions captured at bind; replaced wholesale by setItems.
     */
    public ArrayList<FavouriteItem> items;
    /**
     * The store that both row listeners call record on; the constructor fills it from its
     * FavouriteActionListener argument.
     */
    public GameStatusStore listener;

    /**
     * Looks up the three child views once per inflated row; each checkNotNullExpressionValue
     * throws if the layout lacks that id.
     */
    public static final class FavouriteViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView favouriteButton;
        public TextView title;

        public FavouriteViewHolder(View view) {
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

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(FavouriteViewHolder holder, int position) {
        // The title is shown unformatted, unlike HistoryAdapter, which passes it through
        // StringsKt.trim.
        holder.title.setText(this.items.get(position).title);
        holder.image.setImageResource(this.items.get(position).image);
        // Fresh listeners are made on every bind, so each one holds the position from its most
        // recent bind.
        holder.itemView.setOnClickListener(new HistoryItemClickListener(this, position));
        // Type 1 selects the FavouritesAdapter branch of ItemClickListener.
        holder.favouriteButton.setOnClickListener(new ItemClickListener(this, position, 1));
    }

    public FavouritesAdapter(Context context2, ArrayList<FavouriteItem> arrayList, FavouriteActionListener favouriteActionListener) {
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(arrayList, "list");
        this.items = arrayList;
        this.context = context2;
        // Unlike context and list, the listener is not null-checked here.
        this.listener = favouriteActionListener;
    }

    @Override
    public FavouriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; parent supplies only
        // the layout params.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_view, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new FavouriteViewHolder(view);
    }

    public final void setItems(ArrayList<FavouriteItem> items) {
        Intrinsics.checkNotNullParameter(items, "list");
        this.items = items;
        // Rebinding every row also replaces the listeners, so their captured positions match the
        // new list.
        notifyDataSetChanged();
    }
}
