package gallery;

import androidx.lifecycle.i0_2;

import com.tormevan.instabook.model.Photo;

import java.util.ArrayList;

/**
 * Selection state, the select action and the current selection for photos.
 */
public interface PhotoSelection {
    i0_2 getSelectionState();

    void selectPhoto(Photo photo);

    ArrayList getSelectedPhotos();
}
