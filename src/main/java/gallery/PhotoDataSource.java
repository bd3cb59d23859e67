package gallery;

import androidx.lifecycle.i0_2;

import com.tormevan.instabook.model.DateInfo;
import com.tormevan.instabook.model.Photo;
import com.tormevan.instabook.model.PhotoType;

import java.util.List;

public interface PhotoDataSource {
    i0_2 getSelectionState();

    boolean isPhotoSelected(Photo photo);

    tc.c_2<List<DateInfo>> getDateInfos(PhotoType photoType);

    tc.c_2 getPhotosForDate(PhotoType photoType, String selectedDate);

    /**
     * Selection is addressed by section and item indices and is always scoped to a PhotoType.
     * togglePhotos reports its result as a boolean.
     */
    boolean isDateSelected(int section, int item, PhotoType photoType);

    boolean isSectionSelected(int section, PhotoType photoType);

    boolean togglePhotos(int section, int items, PhotoType photoType);
}
