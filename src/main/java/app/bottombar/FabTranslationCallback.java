/*
 * Waits for a floating action button to finish hiding, then shifts it sideways by the amount the
 * bar computes for the stored offset, and shows it again. The callback passed to show only touches
 * the bar.
 */
package app.bottombar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabTranslationCallback extends FloatingActionButton.OnVisibilityChangedListener {
    public final BottomAppBar bar;
    public final int offset;

    @Override
    public final void onHidden(FloatingActionButton fab) {
        // The offset goes through getFabTranslationX before it becomes the button's horizontal
        // translation.
        fab.setTranslationX(this.bar.getFabTranslationX(this.offset));
        // The shift is applied while the button is hidden, so it reappears already in its new
        // position.
        fab.show(new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public final void onShown(FloatingActionButton fab) {
                FabTranslationCallback.this.bar.getClass();
            }
        });
    }

    /**
     * Both values are kept until onHidden, where offset is handed to getFabTranslationX.
     */
    public FabTranslationCallback(BottomAppBar bar, int offset) {
        super();
        this.bar = bar;
        this.offset = offset;
    }
}
