// Stand-in for Material's clear-text end icon part, which the served Material keeps
// package-private: it holds the text field that its icon clears.
package app.textfield;

import android.widget.EditText;

public class ClearTextEndIconDelegate {
    public EditText editText;

    public ClearTextEndIconDelegate(EditText editText) {
        this.editText = editText;
    }

    /** Refreshes the field's drawable state. */
    public void refreshIconState() {
        editText.refreshDrawableState();
    }
}
