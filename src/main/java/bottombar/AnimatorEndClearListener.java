/*
 * Nulls the bottom app bar's modeAnimator field when the watched animator ends; Android also calls
 * onAnimationEnd after a cancel, so the field is cleared either way.
 */
package bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class AnimatorEndClearListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public AnimatorEndClearListener(BottomAppBar bar) {
        bottomAppBar = bar;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Nothing to do when the animation starts.
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        bottomAppBar.modeAnimator = null;
    }
}
