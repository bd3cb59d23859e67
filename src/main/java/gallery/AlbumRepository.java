package gallery;

import com.tormevan.instabook.model.Album;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Album lists come wrapped in a Flow. The selection list is a raw ArrayList.
 */
public interface AlbumRepository {
    ArrayList getSelectionList();

    Flow<List<Album>> getAlbums();

    Flow<List<Album>> getAlbumCovers();
}
