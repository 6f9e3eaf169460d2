/*
 * Handles clicks for the main screen's search button and for three text-field end icons, which
 * clear the text, open a dropdown, or show and hide a password. Each instance fixes its action and
 * target when it is constructed and keeps no other state, so one class serves many views. The
 * search branch uses the search field's visibility as its only open-or-closed flag and swaps the
 * button icon and the title to match. The password branch swaps the field's transformation method,
 * keeps the cursor in place, and then asks the delegate to redraw its icon.
 */
package app.listeners;

import androidx.appcompat.content.res.AppCompatResources;
import kotlin.jvm.internal.Intrinsics;

import app.adapters.FavouritesAdapter;
import app.adapters.HistoryAdapter;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.melrarex.puzzlegames.MainActivity;
import com.melrarex.puzzlegames.R;

import java.util.ArrayList;

import app.models.DemoItem;

import app.textfield.ClearTextEndIconDelegate;
import app.textfield.DropdownMenuEndIconDelegate;
import app.textfield.PasswordToggleEndIconDelegate;

/**
 * One click handler shared by several views. kind picks the action, and target must match the type
 * that kind casts it to (0 MainActivity, 1 ClearTextEndIconDelegate, 2 DropdownMenuEndIconDelegate,
 * any other PasswordToggleEndIconDelegate), or the cast throws ClassCastException.
 */
public final class ViewActionListener implements View.OnClickListener {
    public final int kind;
    /**
     * The target is kept as Object and cast on every click, so a target that does not match kind
     * fails only when its view is clicked, not at construction.
     */
    public final Object target;

    public ViewActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Toggles the search field; closing it restores the full lists.
                MainActivity activity = (MainActivity) this.target;
                View etSearch = activity.etSearch;
                if (etSearch == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etSearch");
                    throw null;
                }
                // Only VISIBLE counts as open. A field that is INVISIBLE or GONE is treated as
                // closed, so the click opens it.
                if (etSearch.getVisibility() == View.VISIBLE) {
                    AppCompatImageView ivSearch = activity.ivSearch;
                    if (ivSearch == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivSearch");
                        throw null;
                    }
                    // Closing swaps the button back to the search icon, replacing the cancel icon
                    // that was set when the field opened.
                    ivSearch.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.search));
                    View searchField = activity.etSearch;
                    if (searchField == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etSearch");
                        throw null;
                    }
                    searchField.setVisibility(View.GONE);
                    View tvTitle = activity.tvTitle;
                    if (tvTitle == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
                        throw null;
                    }
                    tvTitle.setVisibility(View.VISIBLE);
                    // The lists are restored directly and the text left in etSearch is not cleared
                    // here. Each adapter is skipped when its source list is empty.
                    if (activity.games.size() > 0) {
                        HistoryAdapter historyAdapter = activity.demoAdapter;
                        if (historyAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("demoAdapter");
                            throw null;
                        }
                        ArrayList<DemoItem> games = activity.games;
                        // As in the watcher's empty-query path, the adapter receives the games
                        // list itself rather than a copy.
                        historyAdapter.items = games;
                        historyAdapter.notifyDataSetChanged();
                    }
                    if (activity.bannerItems.size() > 0) {
                        FavouritesAdapter favouritesAdapter = activity.demoAdapterTwo;
                        if (favouritesAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("demoAdapterTwo");
                            throw null;
                        }
                        favouritesAdapter.setItems(activity.bannerItems);
                    }
                } else {
                    AppCompatImageView ivSearch = activity.ivSearch;
                    if (ivSearch == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivSearch");
                        throw null;
                    }
                    // While the field is open, the same button shows the cancel icon, so the next
                    // click takes the closing branch.
                    ivSearch.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.cancel));
                    View tvTitle = activity.tvTitle;
                    if (tvTitle == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
                        throw null;
                    }
                    tvTitle.setVisibility(View.GONE);
                    View searchField = activity.etSearch;
                    if (searchField == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etSearch");
                        throw null;
                    }
                    // Opening leaves the contents of both adapters as they are.
                    searchField.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 1:
                // Nothing happens when the field is absent. Otherwise the text is cleared before
                // refreshIconState runs.
                EditText editText = ((ClearTextEndIconDelegate) this.target).editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    // A null Editable skips the clear, but refreshIconState still runs.
                    if (text != null) {
                        text.clear();
                    }
                    ((ClearTextEndIconDelegate) this.target).refreshIconState();
                    return;
                }
                return;
            case 2:
                ((DropdownMenuEndIconDelegate) this.target).showHideDropdown();
                return;
            default:
                // Without an attached field the click does nothing, not even an icon refresh.
                if (((PasswordToggleEndIconDelegate) this.target).editText != null) {
                    boolean passwordHidden = false;
                    // The selection end is read before the transformation is swapped and put back
                    // after it, so the cursor stays where the user left it.
                    int selectionEnd = ((PasswordToggleEndIconDelegate) this.target).editText.getSelectionEnd();
                    TextView textView = ((PasswordToggleEndIconDelegate) this.target).editText;
                    TransformationMethod instance = null;
                    if (textView != null) {
                        TransformationMethod transformationMethod = textView.getTransformationMethod();
                        // Only a PasswordTransformationMethod counts as hidden. A null or any
                        // other method counts as visible, so a field with no method, for example,
                        // gets masked by this click.
                        if (transformationMethod instanceof PasswordTransformationMethod) {
                            passwordHidden = true;
                        }
                    }
                    // Setting the method to null shows plain text.
                    if (passwordHidden) {
                        ((PasswordToggleEndIconDelegate) this.target).editText.setTransformationMethod(instance);
                    } else {
                        ((PasswordToggleEndIconDelegate) this.target).editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when the field has no selection, and in that case
                    // no selection is restored.
                    if (selectionEnd >= 0) {
                        ((PasswordToggleEndIconDelegate) this.target).editText.setSelection(selectionEnd);
                    }
                    ((PasswordToggleEndIconDelegate) this.target).refreshIconState();
                }
                return;
        }
    }
}
