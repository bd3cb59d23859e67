/*
 * Hides the soft keyboard for whichever view is clicked, through the hideKeyboard extension.
 */
package addresssignup;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        app.extensions.ExtensionsKt.hideKeyboard(view);
    }
}
