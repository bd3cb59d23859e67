package app.datasource

import app.session.AppSession

/**
 * Exchanges an authorization code for tokens using the authorization_code grant.
 */
suspend fun GoogleAccessTokenFetch(repository: GooglePhotosDataSource) =
    repository.api.exchangeAuthCode(
        "https://oauth2.googleapis.com/token",
        AppSession.phone,
        "YOUR_CLIENT_ID.apps.googleusercontent.com",
        AppSession.email,
        "authorization_code",
    )
