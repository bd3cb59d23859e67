/*
 * Compares b to a, so larger values come first, for example 5 before 3. It rejects nulls, and
 * reversed() returns the ASCENDING singleton.
 */
package sorting;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class DescendingComparator implements Comparator<Comparable<Object>> {
    public static final DescendingComparator DESCENDING = new DescendingComparator();

    public int compare(Comparable<Object> a, Comparable<Object> b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return b.compareTo(a);
    }

    public Comparator<Comparable<Object>> reversed() {
        return AscendingComparator.ASCENDING;
    }
}
