package app.datasource

import com.tormevan.instabook.model.DateInfo
import com.tormevan.instabook.model.Photo
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale

/**
 * Files each photo under the section of its day in dateInfos (a new section when the day has
 * none yet), then orders the sections newest first. Photos without a date share one section with
 * an empty title, which sorts last.
 */
fun addPhotosByDate(photos: List<Photo>, dateInfos: ArrayList<DateInfo>) {
    val format = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
    for (photo in photos) {
        val title = photo.createdTime?.let { format.format(it) } ?: ""
        val section = dateInfos.firstOrNull { it.createdTime == title }
        if (section != null) {
            section.photos.add(photo)
        } else {
            dateInfos.add(DateInfo(title, photo))
        }
    }
    Collections.sort(dateInfos, DateInfoComparator<DateInfo>())
}
