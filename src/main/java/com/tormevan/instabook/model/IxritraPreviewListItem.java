/*
 * Holds an untyped payload paired with an IxritraPreviewType tag as one immutable entry. Both
 * fields are set once in the constructor and together decide equality, hash code and string form.
 */
package com.tormevan.instabook.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * value may be null. equals compares it through Intrinsics.areEqual, and hashCode treats null as 0.
 */
public final class IxritraPreviewListItem {
    private final Object value;
    private final IxritraPreviewType type;

    public IxritraPreviewListItem( Object value, IxritraPreviewType type) {
        // A null type throws here, before any field is set, so hashCode can call type.hashCode()
        // without guarding it.
        Intrinsics.checkNotNullParameter(type, "type");
        this.value = value;
        this.type = type;
    }
    public final Object getValue() {
        return this.value;
    }

    public final IxritraPreviewType getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IxritraPreviewListItem)) {
            return false;
        }
        IxritraPreviewListItem ixritraPreviewListItem = (IxritraPreviewListItem) obj;
        // The type comparison uses == because enum constants are singletons.
        if (Intrinsics.areEqual(this.value, ixritraPreviewListItem.value) && this.type == ixritraPreviewListItem.type) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object value = this.value;
        // The order differs from the usual 31 * first + second: the value hash is scaled by 31 and
        // the type hash is added unscaled. A null value therefore yields exactly type.hashCode().
        return this.type.hashCode() + (value == null ? 0 : value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("IxritraPreviewListItem(value=");
        sb.append(this.value);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(')');
        return sb.toString();
    }
}
