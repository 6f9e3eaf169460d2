// Stand-in for Material's drop-down end icon part, which the served Material keeps
// package-private: it holds the text view whose drop-down its icon opens and closes.
package z2;

import android.widget.AutoCompleteTextView;

public class n {
    public final AutoCompleteTextView textView;

    public n(AutoCompleteTextView textView) {
        this.textView = textView;
    }

    /** Opens the drop-down, or closes it when it shows. */
    public void u() {
        if (textView.isPopupShowing()) {
            textView.dismissDropDown();
        } else {
            textView.showDropDown();
        }
    }
}
