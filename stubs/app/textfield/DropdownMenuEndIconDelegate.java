// Stand-in for Material's drop-down end icon part, which the served Material keeps
// package-private: it holds the text view whose drop-down its icon opens and closes.
package app.textfield;

import android.widget.AutoCompleteTextView;

public class DropdownMenuEndIconDelegate {
    public final AutoCompleteTextView textView;

    public DropdownMenuEndIconDelegate(AutoCompleteTextView textView) {
        this.textView = textView;
    }

    /** Opens the drop-down, or closes it when it shows. */
    public void showHideDropdown() {
        if (textView.isPopupShowing()) {
            textView.dismissDropDown();
        } else {
            textView.showDropDown();
        }
    }
}
