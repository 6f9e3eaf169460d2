package app.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Relays start and end to the view. A cancelled animation still ends, so onRevealEnd runs then
 * too.
 */
public final class RevealListener extends AnimatorListenerAdapter {
    public final RevealableView view;

    public RevealListener(RevealableView view2) {
        this.view = view2;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.view.onRevealStart();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.view.onRevealEnd();
    }
}
