/*
 * Value pair of a color string and a background string, set once in the constructor and compared
 * field by field in equals.
 */
package com.tormevan.instabook.model;

import kotlin.jvm.internal.Intrinsics;

public final class FloralInfo {
    private final String color;
    private final String background;

    public FloralInfo(String color, String background) {
        this.color = color;
        this.background = background;
    }

    public String getBackground() {
        return background;
    }

    public String getColor() {
        return color;
    }

    @Override
    public String toString() {
        return "FloralInfo(color=" + color +
                ", background=" + background +
                ')';
    }

    @Override
    public int hashCode() {
        // Both fields are dereferenced here, so hashing needs a non-null color and background,
        // whereas equals accepts nulls through areEqual.
        int result = color.hashCode();
        result = 31 * result + background.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test also returns false for null.
        if (!(o instanceof FloralInfo)) return false;
        FloralInfo that = (FloralInfo) o;
        if (!Intrinsics.areEqual(color, that.color))
            return false;
        return Intrinsics.areEqual(background, that.background);
    }
}
