/*
 * DiffUtil callback that compares old and new photo list snapshots so a RecyclerView can apply
 * minimal updates. Items count as the same by equality, and their contents count as unchanged when
 * the single flag compared for each item kind matches.
 */
package com.tormevan.instabook.ui.imageSelector.photo;

import androidx.recyclerview.widget.DiffUtil;

import com.tormevan.instabook.model.PhotoListItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PhotoDiffUtil extends DiffUtil.Callback {
    private final List<PhotoListItem> newList;
    private final List<PhotoListItem> oldList;

    /**
     * Both lists are kept by reference and must not change while DiffUtil computes the diff.
     */
    public PhotoDiffUtil(ArrayList oldList, List newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        PhotoListItem photoListItem = this.oldList.get(oldPosition);
        PhotoListItem photoListItem2 = this.newList.get(newPosition);
        // Date items compare only isEnabled and photo items only isSelected; a date paired with a
        // photo returns false. Example: two equal photo items, one selected and one not, give true
        // from areItemsTheSame and false here, so that row is rebound in place.
        if ((photoListItem instanceof PhotoListItem.DateItem) && (photoListItem2 instanceof PhotoListItem.DateItem)) {
            return ((PhotoListItem.DateItem) photoListItem).isEnabled() == ((PhotoListItem.DateItem) photoListItem2).isEnabled();
        }
        if ((photoListItem instanceof PhotoListItem.PhotoItem) && (photoListItem2 instanceof PhotoListItem.PhotoItem)) {
            return ((PhotoListItem.PhotoItem) photoListItem).isSelected() == ((PhotoListItem.PhotoItem) photoListItem2).isSelected();
        }
        return false;
    }

    /**
     * Compares whole items through Intrinsics.areEqual.
     */
    @Override
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        return Intrinsics.areEqual(this.oldList.get(oldPosition), this.newList.get(newPosition));
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldList.size();
    }
}
