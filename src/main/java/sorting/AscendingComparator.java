/*
 * A natural-order comparator singleton that rejects null arguments. reversed() returns the
 * DESCENDING singleton instead of a wrapper, so reversing twice gives back ASCENDING.
 */
package sorting;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class AscendingComparator implements Comparator<Comparable<Object>> {
    public static final AscendingComparator ASCENDING = new AscendingComparator();

    public int compare(Comparable<Object> a, Comparable<Object> b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return a.compareTo(b);
    }

    public Comparator<Comparable<Object>> reversed() {
        return DescendingComparator.DESCENDING;
    }
}
