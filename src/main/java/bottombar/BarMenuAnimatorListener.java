/*
 * After a bottom app bar menu animation completes, swaps in any pending menu resource and then
 * positions the action menu view at the stored index; a cancelled animation does neither.
 */
package bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BarMenuAnimatorListener extends AnimatorListenerAdapter {
    public boolean cancelled;
    public final BottomAppBar bottomAppBar;
    public final ActionMenuView menuView;
    public final int index;
    public final boolean animate;

    public BarMenuAnimatorListener(BottomAppBar bar, ActionMenuView view, int position, boolean animated) {
        bottomAppBar = bar;
        menuView = view;
        index = position;
        animate = animated;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Android calls onAnimationEnd after onAnimationCancel, so this flag is what makes that
        // end call skip the work.
        cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!cancelled) {
            // Taken before the id is reset, so translateActionMenuView still learns whether a new
            // menu was inflated.
            boolean menuPending = bottomAppBar.pendingMenuResId != 0;
            int pendingMenu = bottomAppBar.pendingMenuResId;
            if (pendingMenu != 0) {
                bottomAppBar.pendingMenuResId = 0;
                bottomAppBar.getMenu().clear();
                bottomAppBar.inflateMenu(pendingMenu);
            }

            bottomAppBar.translateActionMenuView(menuView, index, animate, menuPending);
        }

    }
}
