package app.datasource;

import android.content.Context;
import android.graphics.Bitmap;

import com.tormevan.instabook.model.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Writes bitmaps to the app's own storage. Downloaded library photos go to the "cache" folder of
 * the external files dir, under the name PhotoRepository.selectPhoto looks for before
 * downloading; cover thumbnails of carts and drafts go to the "thumbnails" folder of the files dir.
 */
public final class ContextDataSource {
    public final Context context;

    public ContextDataSource(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Saves the photo as "<type value>_<id>.jpg" in the cache folder and returns the file. A write
     * failure is rethrown unchecked, so the caller's download fails with it.
     */
    public final File saveBitmap(Bitmap bitmap, Photo photo) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(photo, "photo");
        File folder = new File(context.getExternalFilesDir(null), "cache");
        File file = new File(folder, photo.getType().getValue() + "_" + photo.getId() + ".jpg");
        write(bitmap, file);
        return file;
    }

    /**
     * Saves a cover thumbnail of the product and returns its absolute path, which has no URI
     * scheme, so the cart row counts as not uploaded yet. Each call writes a new file.
     */
    public final String saveThumbnail(Bitmap bitmap, int productId) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        File folder = new File(context.getFilesDir(), "thumbnails");
        File file = new File(folder, "thumbnail_" + productId + "_" + System.currentTimeMillis() + ".jpg");
        write(bitmap, file);
        return file.getAbsolutePath();
    }

    private static void write(Bitmap bitmap, File file) {
        File folder = file.getParentFile();
        if (folder != null && !folder.exists()) {
            folder.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
