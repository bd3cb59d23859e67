/*
 * Calls exchangeAuthCode on the data source's API with the authorization_code grant type, session
 * values and the client key. The token URL comes from the app.google.tokenUrl system property when
 * it is set, otherwise Google's default endpoint.
 */
package app.datasource

import app.network2.exchangeAuthCode
import app.session.AppSession
import com.tormevan.instabook.model.Config

suspend fun GoogleAccessTokenFetch(repository: GooglePhotosDataSource) =
    repository.api.exchangeAuthCode(
        System.getProperty("app.google.tokenUrl", "https://oauth2.googleapis.com/token"),
        AppSession.phone,
        Config.Keys.GOOGLE_CLIENT_KEY,
        AppSession.email,
        "authorization_code",
    )
