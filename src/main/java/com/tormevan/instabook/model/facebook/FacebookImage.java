/*
 * Describes one rendition of an image: its source string plus its integer width and height.
 * equals, hashCode and toString all walk the fields in the order height, source, width.
 */
package com.tormevan.instabook.model.facebook;


import kotlin.jvm.internal.Intrinsics;

public final class FacebookImage {

    private String source;

    private int width;

    private int height;

    /**
     * @return A human-readable representation of [FacebookImage].
     */
    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("FacebookImage(height=");
        builder.append(this.height);
        builder.append(", source=");
        builder.append(this.source);
        builder.append(", width=");
        builder.append(this.width);
        builder.append(")");
        return builder.toString();
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int height = this.height;
        // source is dereferenced directly, so it must be non-null to hash even though equals
        // compares it null-safely. Example: height 2 and width 3 give (62 + source.hashCode()) *
        // 31 + 3.
        return (height * 31 + this.source.hashCode()) * 31 + this.width;
    }

    public final String getSource() {
        return this.source;
    }

    public final int getWidth() {
        return this.width;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FacebookImage)) {
            return false;
        }
        FacebookImage facebookImage = (FacebookImage) obj;
        return this.height == facebookImage.height && Intrinsics.areEqual(this.source, facebookImage.source) && this.width == facebookImage.width;
    }
}
