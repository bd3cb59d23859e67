package app.observers;

import com.google.android.datatransport.runtime.TransportContext;

/**
 * Callbacks keyed by the TransportContext item they report on.
 */
public interface ItemListener {
    void onItemProgress(TransportContext item, int progress);

    void onItemStateChanged(TransportContext item, int type, boolean failed);
}
