package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;


public final class BottomAppBarAnimListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    @Override
    public final void onAnimationStart(Animator animator) {
        this.bar.getClass();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.bar.getClass();
        // modeAnimator is cleared only when the animation ends; starting it changes nothing
        // on the bar.
        this.bar.modeAnimator = null;
    }

    public BottomAppBarAnimListener(BottomAppBar bar) {
        super();
        this.bar = bar;
    }
}
