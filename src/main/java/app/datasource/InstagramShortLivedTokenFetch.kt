/*
 * Calls instagramApi.exchangeCode on the oauth/access_token endpoint, whose base the
 * app.instagram.authUrl property can override, using grant type authorization_code.
 */
package app.datasource

import app.session.AppSession

suspend fun InstagramTokenManager.fetchShortLivedToken() = instagramApi.exchangeCode(
    System.getProperty("app.instagram.authUrl", "https://api.instagram.com/") + "oauth/access_token",
    "YOUR_INSTAGRAM_APP_ID",
    AppSession.countryCode,
    AppSession.installSource,
    "authorization_code",
    AppSession.referrer
)
