/*
 * Sends a token response's access token to instagramApi.exchangeToken with grant type
 * ig_exchange_token.
 */
package app.datasource

import com.tormevan.instabook.model.TokenResponse
import app.session.AppSession

suspend fun InstagramTokenManager.fetchLongLivedToken(response: TokenResponse) = instagramApi.exchangeToken(
    response.accessToken,
    "ig_exchange_token",
    AppSession.countryCode
)
