package bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Sets the button's X translation from bottomAppBar.v, using the mode given at construction, then
 * calls k with a no-op callback.
 */
public final class FabTranslationListener extends FloatingActionButton.a_2 {
    public final BottomAppBar bottomAppBar;
    public final int offset;

    public FabTranslationListener(BottomAppBar bar, int mode) {
        bottomAppBar = bar;
        offset = mode;
    }

    @Override
    public final void a(FloatingActionButton button) {
        button.setTranslationX(bottomAppBar.v(offset));
        button.k(new FloatingActionButton.a_2() {
            @Override
            public final void b() {
                // Nothing to do in this callback.
            }
        }, true);
    }
}
