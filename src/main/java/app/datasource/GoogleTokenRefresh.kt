package app.datasource

import app.session.AppSession

/**
 * Gets a new access token from a refresh token using the refresh_token grant.
 */
suspend fun GoogleTokenRefresh(repository: GooglePhotosDataSource, refreshToken: String) =
    repository.api.refreshAccessToken(
        refreshToken,
        "refresh_token",
        "https://oauth2.googleapis.com/token",
        "YOUR_CLIENT_ID.apps.googleusercontent.com",
        AppSession.email,
    )
