/*
 * Asks the token endpoint for a new access token using the given refresh token and the
 * refresh_token grant type, together with the client key and AppSession.email.
 */
package app.datasource

import app.network2.refreshAccessToken
import app.session.AppSession
import com.tormevan.instabook.model.Config

suspend fun GoogleTokenRefresh(repository: GooglePhotosDataSource, refreshToken: String) =
    repository.api.refreshAccessToken(
        refreshToken,
        "refresh_token",
        System.getProperty("app.google.tokenUrl", "https://oauth2.googleapis.com/token"),
        Config.Keys.GOOGLE_CLIENT_KEY,
        AppSession.email,
    )
