/*
 * Declares one injection method per image-selector screen: two album fragments, a base photo
 * fragment, the selector activity and an album fragment. ImageSelectComponent implements each by
 * assigning a freshly built view-model factory.
 */
package app.injection;

import com.tormevan.instabook.ui.imageSelector.ImageSelectActivity;
import com.tormevan.instabook.ui.imageSelector.album.AlbumFragment;
import com.tormevan.instabook.ui.imageSelector.album.DropboxAlbumFragment;
import com.tormevan.instabook.ui.imageSelector.album.FBAlbumFragment;
import com.tormevan.instabook.ui.imageSelector.photo.BasePhotoFragment;

public interface ImageSelectInjector {

     void injectDropboxAlbum(DropboxAlbumFragment fragment);

     void injectFbAlbum(FBAlbumFragment fragment);

     void injectBasePhoto(BasePhotoFragment fragment);

     void injectImageSelect(ImageSelectActivity activity);

     void injectAlbum(AlbumFragment fragment);

}
