/*
 * Holds the next value of an Instagram paging block as a string that may be null. equals and
 * hashCode use only that value, and a null next hashes to 0, so two pagings without a next are
 * equal.
 */
package com.tormevan.instabook.model.instagram;


import kotlin.jvm.internal.Intrinsics;

public final class InstagramPaging {
    private String next;

    public final String getNext() {
        return this.next;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InstagramPaging)) return false;

        InstagramPaging that = (InstagramPaging) o;

        if (!Intrinsics.areEqual(this.next, that.next)) return false;

        return true;
    }

    public String toString() {
        StringBuilder p = new StringBuilder("InstagramPaging(next=");
        return p.append(this.next).append(')').toString();
    }

    public int hashCode() {
        return this.next == null ? 0 : this.next.hashCode();
    }

}
