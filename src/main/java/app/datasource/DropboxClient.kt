package app.datasource

import com.dropbox.core.DbxHost
import com.dropbox.core.v2.DbxClientV2

/**
 * The Dropbox client built from the stored token, shared by the photo library, its thumbnail loads
 * and the social accounts screen; null until one of them builds it, and again after a disconnect.
 */
var dropboxClient: DbxClientV2? = null

/**
 * The Dropbox hosts: from the setting app.dropbox.host (one host name for the API, content, web
 * and notify calls), or Dropbox's own.
 */
fun dropboxHost(): DbxHost =
    System.getProperty("app.dropbox.host")?.let { DbxHost(it, it, it, it) } ?: DbxHost.DEFAULT
