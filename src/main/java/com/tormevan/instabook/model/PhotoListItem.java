/*
 * Models the rows of a photo list as two final kinds under one abstract base. DateItem carries a
 * date string, an index, a photo count and a mutable enabled flag. PhotoItem carries a thumbnail
 * Uri, a PhotoType, two indexes, and mutable selected and low-resolution flags. Both classes
 * include their mutable flags in equals and hashCode, so toggling a flag changes the item's hash.
 * An item kept in a HashSet or used as a HashMap key must be removed before it is toggled and
 * added back afterwards.
 */
package com.tormevan.instabook.model;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public abstract class PhotoListItem {

    /**
     * The constructor takes (index, photoCount, date, isEnabled), but equals, hashCode and
     * toString use the order date, index, isEnabled, photoCount.
     */
    public static final class DateItem  extends PhotoListItem{
        private final String date;
        private final int index;
        /**
         * isEnabled is the only mutable field of DateItem.
         */
        private boolean isEnabled;
        private final int photoCount;

        public DateItem(int index, int photoCount, String date, boolean isEnabled) {
            // A null date throws here; hashCode relies on date being non-null.
            Intrinsics.checkNotNullParameter(date, "date");
            this.date = date;
            this.index = index;
            this.isEnabled = isEnabled;
            this.photoCount = photoCount;
        }

        public final String getDate() {
            return this.date;
        }
        public final int getIndex() {
            return this.index;
        }
        public final int getPhotoCount() {
            return this.photoCount;
        }
        public final boolean isEnabled() {
            return this.isEnabled;
        }
        public final void setEnabled( boolean isEnabled) {
            this.isEnabled = isEnabled;
        }
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DateItem)) {
                return false;
            }
            DateItem dateItem = (DateItem) obj;
            // isEnabled is part of equality, so the same date row before and after setEnabled
            // compares unequal.
            if (Intrinsics.areEqual(this.date, dateItem.date) && this.index == dateItem.index && this.isEnabled == dateItem.isEnabled && this.photoCount == dateItem.photoCount) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            int dateHash = this.date.hashCode();
            // Example: with a date hash of 1, index 2, enabled true and photoCount 3, the result
            // is ((1*31+2)*31+1)*31+3 = 31747.
            int i = ((dateHash * 31) + this.index) * 31;
            int enabledHash = this.isEnabled ? 1 : 0;
            return ((i + enabledHash) * 31) + this.photoCount;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("DateItem(date=");
            sb.append(this.date);
            sb.append(", index=");
            sb.append(this.index);
            sb.append(", isEnabled=");
            sb.append(this.isEnabled);
            sb.append(", photoCount=");
            sb.append(this.photoCount);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class PhotoItem extends PhotoListItem{
        private final int index;
        /**
         * isLowResImage and isSelected are the two mutable fields; both take part in equals and
         * hashCode.
         */
        private boolean isLowResImage;
        private boolean isSelected;
        private final PhotoType type;
        private final Uri thumbnailUrl;
        private final int uiDateIndex;

        public PhotoItem( Uri thumbnailUrl, boolean isSelected, int uiDateIndex, int index, boolean isLowResImage, PhotoType type) {
            // Both non-null checks run before any field is assigned, and hashCode dereferences
            // both fields unguarded.
            Intrinsics.checkNotNullParameter(thumbnailUrl, "thumbnailUrl");
            Intrinsics.checkNotNullParameter(type, "type");
            this.thumbnailUrl = thumbnailUrl;
            this.isSelected = isSelected;
            this.uiDateIndex = uiDateIndex;
            this.index = index;
            this.isLowResImage = isLowResImage;
            this.type = type;
        }

        public final int getIndex() {
            return this.index;
        }
        public final Uri getThumbnailUrl() {
            return this.thumbnailUrl;
        }
        public final PhotoType getType() {
            return this.type;
        }
        public final int getUiDateIndex() {
            return this.uiDateIndex;
        }
        public final boolean isLowResImage() {
            return this.isLowResImage;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PhotoItem)) {
                return false;
            }
            PhotoItem photoItem = (PhotoItem) obj;
            // All six fields must match, including the two mutable flags; thumbnailUrl goes
            // through Intrinsics.areEqual and type is compared by identity.
            if (Intrinsics.areEqual(this.thumbnailUrl, photoItem.thumbnailUrl) && this.isSelected == photoItem.isSelected && this.uiDateIndex == photoItem.uiDateIndex && this.index == photoItem.index && this.isLowResImage == photoItem.isLowResImage && this.type == photoItem.type) {
                return true;
            }
            return false;
        }

        public final boolean isSelected() {
            return this.isSelected;
        }
        public final void setLowResImage( boolean isLowResImage) {
            this.isLowResImage = isLowResImage;
        }
        public final void setSelected( boolean isSelected) {
            this.isSelected = isSelected;
        }
        @Override
        public final int hashCode() {
            int hashCode = this.thumbnailUrl.hashCode();
            int selectedHash = this.isSelected ? 1 : 0;
            int lowResHash = this.isLowResImage ? 1 : 0;
            // Folds the fields in the order thumbnailUrl, isSelected, uiDateIndex, index,
            // isLowResImage, each as h * 31 + next; the booleans count as 1 or 0.
            int i = (((((((hashCode * 31) + selectedHash) * 31 + this.uiDateIndex) * 31) + this.index) * 31) + lowResHash) * 31;

            // type is folded in last, after a final multiply by 31.
            return this.type.hashCode() + i;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("PhotoItem(thumbnailUrl=");
            sb.append(this.thumbnailUrl);
            sb.append(", isSelected=");
            sb.append(this.isSelected);
            sb.append(", uiDateIndex=");
            sb.append(this.uiDateIndex);
            sb.append(", index=");
            sb.append(this.index);
            sb.append(", isLowResImage=");
            sb.append(isLowResImage);
            sb.append(", type=");
            sb.append(this.type);
            sb.append(')');
            return sb.toString();
        }
    }
}
