package app.datasource

import android.content.Context
import android.graphics.Bitmap
import com.tormevan.instabook.model.Photo
import java.io.File
import java.io.FileOutputStream

/**
 * File storage in the app's external files folder: downloaded photos under cache/ (named
 * "<type>_<id>.jpg", the name PhotoRepository looks for before downloading again) and cart and
 * draft thumbnails under cart/.
 */
class ContextDataSource(val context: Context) {

    /**
     * Writes the photo's bitmap as a JPEG to cache/<type>_<id>.jpg and returns the file.
     */
    fun saveBitmap(bitmap: Bitmap, photo: Photo): File {
        val file = File(folder("cache"), "${photo.type.value}_${photo.id}.jpg")
        write(bitmap, file)
        return file
    }

    /**
     * Writes a cart or draft thumbnail of the product to cart/ and returns its path.
     */
    fun saveThumbnail(bitmap: Bitmap, productId: Int): String {
        val file = File(folder("cart"), "thumbnail_${productId}_${System.currentTimeMillis()}.jpg")
        write(bitmap, file)
        return file.absolutePath
    }

    private fun folder(name: String): File {
        val folder = File(context.getExternalFilesDir(null), name)
        if (!folder.exists()) folder.mkdirs()
        return folder
    }

    private fun write(bitmap: Bitmap, file: File) {
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }
}
