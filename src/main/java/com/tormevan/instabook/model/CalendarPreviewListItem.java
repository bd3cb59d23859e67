/*
 * Pairs a value of any type with a CalendarPreviewType and gives the pair value equality: equals,
 * hashCode and toString all read both fields, so two items with equal values (nulls included) and
 * the same type constant behave as the same entry in maps and lists.
 */
package com.tormevan.instabook.model;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarPreviewListItem {

    private Object value;

    private CalendarPreviewType type;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarPreviewListItem)) {
            return false;
        }
        CalendarPreviewListItem calendarPreviewListItem = (CalendarPreviewListItem) obj;
        if (!Intrinsics.areEqual(this.value, calendarPreviewListItem.value)) {
            return false;
        }
        // Enum constants are singletons, so comparing by identity is enough; two null types also
        // count as equal.
        return this.type == calendarPreviewListItem.type;
    }

    @Override
    public final int hashCode() {
        Object value = this.value;
        // A null value adds 0 here to match areEqual in equals. A null type likewise adds 0.
        return (this.type == null ? 0 : this.type.hashCode()) + ((value == null ? 0 : value.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "CalendarPreviewListItem(value=" + this.value + ", type=" + this.type + ")";
    }
}
