package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.tormevan.instabook.R;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * Returns a context carrying R.attr.materialThemeOverlay, with an explicit theme attribute layered
 * on top of it.
 */
public final class ThemeOverlayUtils {
  public static final int[] themeAttrs = {
    android.R.attr.theme, R.attr.theme
  };

  public static final int[] overlayAttrs = {
    R.attr.materialThemeOverlay
  };

  /**
   * Reads {@code R.attr.materialThemeOverlay} from the given {@code AttributeSet}. If it is set and
   * {@code context} is not already wrapped in that overlay, a wrapper using the overlay is returned,
   * with {@code android:attr.theme} or {@code R.attr.theme} applied on top of it. Otherwise the
   * given {@code context} is returned.
   */
  public static Context applyThemeOverlay(
      Context context, AttributeSet set,
      int defStyleAttr, int defStyleRes) {
    TypedArray a = context.obtainStyledAttributes(set, overlayAttrs, defStyleAttr, defStyleRes);
    // A result of 0 means the overlay attribute is absent, and the given context is returned
    // unchanged.
    int themeResId = a.getResourceId(0, 0);
    a.recycle();

    // A ContextThemeWrapper whose theme resource already equals this overlay is returned as is, so
    // repeated calls do not nest another wrapper.
    boolean isWrapped = context instanceof ContextThemeWrapper
        && ((ContextThemeWrapper) context).getThemeResId() == themeResId;
    if (themeResId != 0 && !isWrapped) {
      ContextThemeWrapper wrapper = new ContextThemeWrapper(context, themeResId);
      a = context.obtainStyledAttributes(set, themeAttrs);
      int id1 = a.getResourceId(0, 0);
      int id2 = a.getResourceId(1, 0);
      a.recycle();

      // android.R.attr.theme wins over R.attr.theme; if both are 0, the wrapper keeps only the
      // overlay.
      final int theme = id1 != 0 ? id1 : id2;
      if (theme != 0) {
        wrapper.getTheme().applyStyle(theme, true);
      }
      return wrapper;
    }
    return context;
  }
}
