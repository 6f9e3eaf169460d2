// Stand-in for the members of Material's BottomAppBar that the served Material keeps private or
// lacks: it extends the real bar and hands on to it where the bar has the work.
package app.bottombar;

import android.animation.Animator;
import android.content.Context;

import androidx.appcompat.widget.ActionMenuView;

public class BottomAppBar extends com.google.android.material.bottomappbar.BottomAppBar {
    /** The running mode animator, or null. */
    public Animator modeAnimator;
    /** The id of the menu waiting to be swapped in, or 0. */
    public int pendingMenuResId;

    public BottomAppBar(Context context) {
        super(context);
    }

    /** Moves the menu view to where the bar puts it for this FAB gravity. */
    public void translateActionMenuView(ActionMenuView menuView, int gravity, boolean animateCutout, boolean enoughSpace) {
        menuView.setTranslationX(getActionMenuViewTranslationX(menuView, gravity, animateCutout));
    }

    /** The FAB's horizontal translation for an alignment mode: none at the centre. */
    public float getFabTranslationX(int mode) {
        if (mode != FAB_ALIGNMENT_MODE_END) {
            return 0;
        }
        int offset = getResources().getDimensionPixelOffset(com.google.android.material.R.dimen.mtrl_bottomappbar_fabOffsetEndMode);
        float translation = getMeasuredWidth() / 2f - offset;
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL ? -translation : translation;
    }
}
