/*
 * Callback contract for image pickers; AlbumAdapter calls onImageSelected with a tapped album's
 * id, name and photo type.
 */
package com.tormevan.instabook.ui.imageSelector;

import androidx.appcompat.widget.AppCompatImageView;

import com.tormevan.instabook.model.PhotoType;

public interface ImageSelectListener {
  void onImageSelected(String id, String name, PhotoType photoType);

  void onSelectionCleared();

  void onImageClick(AppCompatImageView img, String url, boolean isSelected);

}
