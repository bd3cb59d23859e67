package app.observer;

/**
 * Default values of the activity-result callbacks.
 */
public final class ActivityResultHelper {
    public static final int DEFAULT_INT = 0;

    private ActivityResultHelper() {
    }
}
