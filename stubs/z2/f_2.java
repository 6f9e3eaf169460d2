// Stand-in for Material's clear-text end icon part, which the served Material keeps
// package-private: it holds the text field that its icon clears.
package z2;

import android.widget.EditText;

public class f_2 {
    public EditText e;

    public f_2(EditText editText) {
        this.e = editText;
    }

    /** Refreshes the field's drawable state. */
    public void q() {
        e.refreshDrawableState();
    }
}
