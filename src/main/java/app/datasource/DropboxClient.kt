package app.datasource

import com.dropbox.core.v2.DbxClientV2

/**
 * The Dropbox client built from the stored token, shared by the photo library and the social
 * accounts screen; null until one of them builds it, and again after a disconnect.
 */
var dropboxClient: DbxClientV2? = null
