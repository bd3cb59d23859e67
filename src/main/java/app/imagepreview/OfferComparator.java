/*
 * Passes the second offer first to compareValues, which reverses the natural ascending order of
 * item counts.
 */
package app.imagepreview;

import com.tormevan.instabook.model.db.Offer;

import java.util.Comparator;

public final class OfferComparator<T> implements Comparator {
    // Orders offers by item count, largest first
    @Override
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((Offer) second).getItemCount(), ((Offer) first).getItemCount());
    }
}
