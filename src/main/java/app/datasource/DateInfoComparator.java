/*
 * Reverses the natural order of DateInfo dates by comparing the second argument's date against the
 * first's.
 */
package app.datasource;

import com.tormevan.instabook.model.DateInfo;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/** Orders DateInfo items by date, newest first. */
public final class DateInfoComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Kotlin's compareValues ranks a null date lowest, so undated items sort last here.
        DateInfo dateInfo = (DateInfo) second;
        DateInfo dateInfo2 = (DateInfo) first;
        return ComparisonsKt.compareValues(dateInfo.getDate(), dateInfo2.getDate());
    }
}
