/*
 * Finishes a menu swap on a bottom bar once an animator ends. Unless the animation was cancelled,
 * it inflates any pending menu resource and then asks the bar to reposition the stored action menu
 * view using the stored gravity and cutout flag. The cancel flag belongs to one listener and is
 * never reset.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;


public final class MenuSwapListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;
    public final boolean animateCutout;
    public final int gravity;
    public final ActionMenuView menuView;
    public boolean cancelled;

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Android calls onAnimationEnd after onAnimationCancel, so this flag is what stops a
        // cancelled run from swapping the menu.
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            // enoughSpace is read first. A non-zero pendingMenuResId is used once: it is zeroed,
            // the menu is cleared, then the menu of that id is inflated.
            boolean enoughSpace = this.bar.pendingMenuResId != 0;
            int i = this.bar.pendingMenuResId;
            if (i != 0) {
                this.bar.pendingMenuResId = 0;
                this.bar.getMenu().clear();
                this.bar.inflateMenu(i);
            }
            // Example: with pendingMenuResId 5, enoughSpace is true, the menu is rebuilt from 5
            // and then moved. With 0, the menu is left as is and enoughSpace is false.
            this.bar.translateActionMenuView(this.menuView, this.gravity, this.animateCutout, enoughSpace);
        }
    }

    public MenuSwapListener(BottomAppBar bar, ActionMenuView menuView, int gravity, boolean animateCutout2) {
        super();
        this.bar = bar;
        this.menuView = menuView;
        this.gravity = gravity;
        this.animateCutout = animateCutout2;
    }
}
