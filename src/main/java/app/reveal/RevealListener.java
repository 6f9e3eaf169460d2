package app.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;

/**
 * Relays start and end to the view. A cancelled animation still ends, so destroyCircularRevealCache runs then
 * too.
 */
public final class RevealListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget view;

    public RevealListener(CircularRevealWidget view2) {
        this.view = view2;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.view.buildCircularRevealCache();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.view.destroyCircularRevealCache();
    }
}
