// Stand-in for Material's password-toggle end icon part, which the served Material keeps
// package-private: it holds the text field whose password it shows or masks.
package z2;

import android.widget.EditText;

public class v_2 {
    public EditText f;

    public v_2(EditText editText) {
        this.f = editText;
    }

    /** Refreshes the field's drawable state. */
    public void q() {
        f.refreshDrawableState();
    }
}
