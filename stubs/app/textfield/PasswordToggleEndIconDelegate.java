// Stand-in for Material's password-toggle end icon part, which the served Material keeps
// package-private: it holds the text field whose password it shows or masks.
package app.textfield;

import android.widget.EditText;

public class PasswordToggleEndIconDelegate {
    public EditText editText;

    public PasswordToggleEndIconDelegate(EditText editText) {
        this.editText = editText;
    }

    /** Refreshes the field's drawable state. */
    public void refreshIconState() {
        editText.refreshDrawableState();
    }
}
