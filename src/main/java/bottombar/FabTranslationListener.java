/*
 * When the floating action button finishes hiding, moves it sideways to the bar's translation for
 * the stored mode value and shows it again, so it reappears in the new position.
 */
package bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabTranslationListener extends FloatingActionButton.OnVisibilityChangedListener {
    public final BottomAppBar bottomAppBar;
    public final int offset;

    public FabTranslationListener(BottomAppBar bar, int mode) {
        bottomAppBar = bar;
        offset = mode;
    }

    @Override
    public final void onHidden(FloatingActionButton button) {
        button.setTranslationX(bottomAppBar.getFabTranslationX(offset));
        // The listener passed to show handles nothing when the button is shown.
        button.show(new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public final void onShown(FloatingActionButton fab) {
                // Nothing to do in this callback.
            }
        });
    }
}
