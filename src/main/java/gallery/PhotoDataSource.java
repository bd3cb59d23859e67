/*
 * Contract for reading photos grouped by date and tracking their selection: date lists arrive as
 * Flows per PhotoType, selection state is observable LiveData, and selection checks and toggles
 * address entries by section and item index.
 */
package gallery;

import androidx.lifecycle.MutableLiveData;

import com.tormevan.instabook.model.DateInfo;
import com.tormevan.instabook.model.Photo;
import com.tormevan.instabook.model.PhotoType;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface PhotoDataSource {
    MutableLiveData<Integer> getSelectionState();

    boolean isPhotoSelected(Photo photo);

    Flow<List<DateInfo>> getDateInfos(PhotoType photoType);

    Flow<List<DateInfo>> getPhotosForDate(PhotoType photoType, String selectedDate);

    boolean isDateSelected(int section, int item, PhotoType photoType);

    boolean isSectionSelected(int section, PhotoType photoType);

    boolean togglePhotos(int section, int items, PhotoType photoType);
}
