/*
 * Static colour and drawable lookups by resource id, each handed to ContextCompat; private
 * constructors leave INSTANCE as the only instance of the outer class and stop the nested holders
 * from being instantiated.
 */
package app.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Resolves colour and drawable resources against a context's theme.
 */
public final class ColorResources {
    public static final ColorResources INSTANCE = new ColorResources();

    /**
     * Shared lock object; reading it only makes sure the class is initialised.
     */
    public static final Object LOCK = new Object();
    /**
     * Second name for the same object as LOCK, so synchronising on either takes one monitor.
     */
    public static final Object lock = LOCK;

    private ColorResources() {
    }

    public static final class ColorResolver {
        private ColorResolver() {
        }

        /**
         * Same result as getColor: a packed ARGB int; an unknown id makes ContextCompat throw
         * Resources.NotFoundException.
         */
        public static int resolve(Context context, int colorRes) {
            return ContextCompat.getColor(context, colorRes);
        }

        public static int getColor(Context context, int colorRes) {
            return ContextCompat.getColor(context, colorRes);
        }
    }

    public static final class DrawableResolver {
        private DrawableResolver() {
        }

        public static Drawable resolve(Context context, int drawableRes) {
            return ContextCompat.getDrawable(context, drawableRes);
        }
    }
}
