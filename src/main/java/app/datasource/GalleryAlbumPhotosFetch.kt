/*
 * Reads one MediaStore image bucket in pages of 75, newest DATE_TAKEN first, and emits the
 * date-grouped list built up in state.items after each non-empty page. state.counter holds the row
 * offset for the next query and is advanced by each page's row count. The loop ends when a query
 * returns no cursor or an empty page. On the way out, the finally block closes the last cursor and
 * resets the counter, so the next call starts again at offset 0.
 */
package app.datasource

import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import com.tormevan.instabook.model.DateInfo
import com.tormevan.instabook.model.Photo
import com.tormevan.instabook.model.PhotoType
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date

internal suspend fun FlowCollector<List<DateInfo>>.GalleryAlbumPhotosFetch(
    bucketId: String,
    state: MediaQuery,
    collectionUri: Uri,
    projection: Array<String>,
) {
    var deviceCursor: Cursor? = null
    // Restricts rows to the requested bucket, with the id bound through selectionArgs rather than
    // written into the SQL.
    val selection: String = MediaStore.Images.Media.BUCKET_ID + " == ?"
    val selectionArgs: Array<String> = arrayOf(bucketId)

    try {
    while (true) {
        // The previous page's cursor is closed before the next query replaces it.
        deviceCursor?.close()

        // On Android R and later, sorting, limit and offset are passed as Bundle query arguments;
        // older builds get them appended to the sort-order string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            deviceCursor = state.resolver.query(collectionUri, projection, Bundle().apply {
                // Sort function
                putStringArray(
                    ContentResolver.QUERY_ARG_SORT_COLUMNS,
                    arrayOf(MediaStore.Images.Media.DATE_TAKEN)
                )
                // Sort direction
                putInt(
                    ContentResolver.QUERY_ARG_SORT_DIRECTION,
                    ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                )
                putInt(ContentResolver.QUERY_ARG_LIMIT, 75)
                // The offset is the number of rows read so far; for example, after two full pages
                // it is 150.
                putInt(ContentResolver.QUERY_ARG_OFFSET, state.counter)
                putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
            }, null)
        } else {
            val sortOrder = "${MediaStore.Images.Media.DATE_TAKEN} DESC limit 75 offset ${state.counter}"
            deviceCursor = state.resolver.query(collectionUri, projection, selection, selectionArgs, sortOrder)
        }

        if (deviceCursor == null) break
        val photos = ArrayList<Photo>()

        val deviceIdColumn: Int = deviceCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
        val deviceTimeStampColumn: Int = deviceCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN)
        val widthColumn: Int = deviceCursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH)

        while (deviceCursor.moveToNext()) {
            // Here we'll use the column indexs that we found above.
            val deviceId = deviceCursor.getLong(deviceIdColumn)
            val deviceTimeStamp = deviceCursor.getLong(deviceTimeStampColumn)
            val width = deviceCursor.getInt(widthColumn)

            val contentUri = ContentUris.withAppendedId(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                deviceId
            )

            // DATE_TAKEN is read as epoch milliseconds, which is what Date expects.
            photos.add(Photo(deviceId.toString(), contentUri, Date(deviceTimeStamp), PhotoType.DEVICE, width))
        }

        if (photos.size > 0) {
            // The new photos are merged into the shared state.items, and the whole accumulated
            // list is emitted, not just this page.
            addPhotosByDate(photos, state.items)
            emit(state.items)
        }

        state.counter += deviceCursor.count

        // A short final page still leads to one more query, which returns zero rows and ends the
        // loop.
        if (deviceCursor.count == 0) break
    }
    } finally {
        deviceCursor?.close()
        state.counter = 0
    }
}
