package gallery;

import com.tormevan.instabook.model.Album;

import java.util.ArrayList;
import java.util.List;

/**
 * Album lists come wrapped in tc.c_2. The selection list is a raw ArrayList.
 */
public interface AlbumRepository {
    ArrayList getSelectionList();

    tc.c_2<List<Album>> getAlbums();

    tc.c_2<List<Album>> getAlbumCovers();
}
