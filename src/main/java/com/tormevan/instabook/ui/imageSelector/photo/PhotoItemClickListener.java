/*
 * Callbacks from the photo grid for date check, date tap, photo tap and photo check.
 * BasePhotoFragment implements them and returns the view model's result from the three boolean
 * methods.
 */
package com.tormevan.instabook.ui.imageSelector.photo;

import android.net.Uri;

import androidx.appcompat.widget.AppCompatImageView;

import com.tormevan.instabook.model.PhotoListItem;

import java.util.List;

public interface PhotoItemClickListener {
    boolean onDateChecked(PhotoListItem.DateItem dateItem, List<PhotoListItem.PhotoItem> list);

    boolean onDateClick(PhotoListItem.DateItem dateItem);

    void onPhotoClick(AppCompatImageView appCompatImageView, Uri uri, boolean selectClicked);

    boolean onPhotoChecked(PhotoListItem.PhotoItem photoItem, PhotoListItem.DateItem dateItem);
}
