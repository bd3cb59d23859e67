package sorting;

import util.Checks;

import java.util.Comparator;

/**
 * Natural-order comparator. Both arguments must be non-null, and reversed() returns the shared
 * descending instance.
 */
public final class AscendingComparator implements Comparator<Comparable<Object>> {
    public static final AscendingComparator ASCENDING = new AscendingComparator();

    public int compare(Comparable<Object> a, Comparable<Object> b) {
        Checks.checkParameter(a, "a");
        Checks.checkParameter(b, "b");
        return a.compareTo(b);
    }

    public Comparator<Comparable<Object>> reversed() {
        return DescendingComparator.DESCENDING;
    }
}
