/*
 * Maps a click to one of two actions of the preview adapter's listener: type 0 calls the primary
 * action and any other value calls the secondary one.
 */
package app.ixritra;

import android.view.View;

public final class PresenterClickListener implements View.OnClickListener {
    public final int type;
    public final IxritraPreviewAdapter adapter;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.adapter.listener.onPrimaryAction();
                return;
            default:
                this.adapter.listener.onSecondaryAction();
                return;
        }
    }

    public PresenterClickListener(final IxritraPreviewAdapter adapter, final int type) {
        this.type = type;
        this.adapter = adapter;
    }
}
