package app.imageedit.save;

/**
 * Pair of no-argument callbacks, one to confirm and one to dismiss.
 */
public interface SelectionCallback {
    void onConfirm();

    void onDismiss();
}
