package app

import com.dropbox.core.v2.DbxClientV2

/**
 * State shared by the whole process.
 */
object AppState {
    /**
     * The Dropbox client, made from the stored access token when the Dropbox albums are first
     * listed; null until then. The Dropbox thumbnail loads use it.
     */
    @JvmField
    @Volatile
    var selectSizeBinding: DbxClientV2? = null
}
