package app.observers;

import g5.s_2;

/**
 * Callbacks keyed by the s_2 item they report on.
 */
public interface ItemListener {
    void onItemProgress(s_2 item, int progress);

    void onItemStateChanged(s_2 item, int type, boolean failed);
}
