package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Keeps the bar and offset so the button can be positioned whenever the callback fires.
 */
public final class FabTranslationCallback extends FloatingActionButton.a_2 {
    public final BottomAppBar bar;
    public final int offset;

    @Override
    public final void a(FloatingActionButton fab) {
        // The offset goes through the bar's x before it becomes the button's horizontal
        // translation.
        fab.setTranslationX(this.bar.x(this.offset));
        fab.k(new FloatingActionButton.a_2() {
            @Override
            public final void b() {
                // getClass throws only if the bar is null; otherwise nothing happens.
                FabTranslationCallback.this.bar.getClass();
            }
        }, true);
    }

    public FabTranslationCallback(BottomAppBar bar, int offset) {
        super();
        this.bar = bar;
        this.offset = offset;
    }
}
