/*
 * Builds a circular reveal animation for a CircularRevealWidget toward a centre (x, y) and a
 * target radius. It pairs an ObjectAnimator on the widget's reveal property with a platform
 * ViewAnimationUtils reveal from the widget's current radius to the target. Both run together in
 * the returned AnimatorSet, which the caller must start.
 */
package app.reveal;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class RevealAnimations {
    public static AnimatorSet createRevealAnimation(CircularRevealWidget view, float x, float y, float radius) {
        ObjectAnimator revealInfoAnimator = ObjectAnimator.ofObject(view, CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL, CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL, new CircularRevealWidget.RevealInfo[]{new CircularRevealWidget.RevealInfo(x, y, radius)});
        // The current reveal info must already be set, and its radius becomes the start radius of
        // the platform reveal.
        CircularRevealWidget.RevealInfo currentRevealValue = view.getRevealInfo();
        if (currentRevealValue != null) {
            // The platform call takes int coordinates, so the centre is truncated, for example
            // 10.7 becomes 10, while the property animator keeps floats.
            Animator circularReveal = ViewAnimationUtils.createCircularReveal((View) view, (int) x, (int) y, currentRevealValue.radius, radius);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(new Animator[]{revealInfoAnimator, circularReveal});
            return set;
        }
        // Thrown when getRevealInfo returns null, after the property animator is built but before
        // anything is started.
        throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
    }
}
