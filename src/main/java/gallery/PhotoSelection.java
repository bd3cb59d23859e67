/*
 * Contract for selecting single photos, reading back the selected list and observing selection
 * state.
 */
package gallery;

import androidx.lifecycle.MutableLiveData;

import com.tormevan.instabook.model.Photo;

import java.util.ArrayList;

public interface PhotoSelection {
    MutableLiveData<Integer> getSelectionState();

    void selectPhoto(Photo photo);

    ArrayList<Photo> getSelectedPhotos();
}
