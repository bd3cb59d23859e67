package app.datasource

import app.network2.exchangeAuthCode
import app.session.AppSession

/**
 * Exchanges an authorization code for tokens using the authorization_code grant.
 */
suspend fun GoogleAccessTokenFetch(repository: GooglePhotosDataSource) =
    repository.api.exchangeAuthCode(
        System.getProperty("app.google.tokenUrl", "https://oauth2.googleapis.com/token"),
        AppSession.phone,
        "YOUR_CLIENT_ID.apps.googleusercontent.com",
        AppSession.email,
        "authorization_code",
    )
