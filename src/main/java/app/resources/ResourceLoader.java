package app.resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.ResourceManagerInternal;

import androidx.core.content.res.ColorStateListInflaterCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * A utility class to load color state lists and drawables.
 */

@SuppressLint("RestrictedAPI")
public final class ResourceLoader {


    /**
    * Loads a color state list from the specified resource ID.

    * The cached list for the current configuration and theme is used first.
    * Otherwise a non-color resource is inflated from XML and cached;
    * if that yields nothing, the framework loads the list.

    * @param context The context whose resources and theme are used.
    * @param resId The color state list resource ID.
    * @return The loaded color state list.
    */
    public static ColorStateList loadColorStateList(Context context, int resId) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ResourcesCompat.ColorStateListCacheKey key = new ResourcesCompat.ColorStateListCacheKey(resources, theme);
        ColorStateList inflated = null;
        ColorStateList cached = null;
        // A cached entry is used only if its configuration equals the current one and its theme
        // hash matches: 0 with no theme, theme.hashCode() otherwise. Stale entries are removed.
        synchronized (ResourcesCompat.sColorStateCacheLock) {
            SparseArray<ResourcesCompat.ColorStateListCacheEntry> entries = ResourcesCompat.sColorStateCaches.get(key);
            if (entries != null && entries.size() > 0) {
                ResourcesCompat.ColorStateListCacheEntry entry = entries.get(resId);
                if (entry != null) {
                    if (entry.mConfiguration.equals(resources.getConfiguration())
                            && (theme == null && entry.mThemeHash == 0 || theme != null && entry.mThemeHash == theme.hashCode())) {
                        cached = entry.mValue;
                    } else {
                        entries.remove(resId);
                    }
                }
            }
        }
        if (cached != null) {
            return cached;
        }
        // The stored TypedValue is reused instead of allocating one on every call.
        TypedValue value = ResourcesCompat.sTempTypedValue.get();
        if (value == null) {
            value = new TypedValue();
            ResourcesCompat.sTempTypedValue.set(value);
        }
        // Passing true resolves references, so the type checked below is the final value's type.
        resources.getValue(resId, value, true);
        int type = value.type;
        // Plain color values are left to the framework; others are inflated from XML
        if (!(type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT)) {
            XmlResourceParser xml = resources.getXml(resId);
            try {
                inflated = ColorStateListInflaterCompat.createFromXml(resources, xml, theme);
            } catch (Exception e) {
                Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
            } finally {
                xml.close();
            }
        }
        // Only XML-inflated lists are cached here; the framework result below is returned without
        // being cached by this method.
        if (inflated != null) {
            ResourcesCompat.addColorStateListToCache(key, resId, inflated, theme);
            return inflated;
        }
        return resources.getColorStateList(resId, theme);
    }


    /**
     * Loads a drawable through the AppCompat resource manager.
     * @param context Context to use.
     * @param resId   Drawable resource id.
     * @return Drawable loaded.
     */
    public static Drawable loadDrawable(Context context, int resId) {
        return ResourceManagerInternal.get()
         .getDrawable(context, resId);
    }

}
