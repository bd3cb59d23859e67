/*
 * Asks the Instagram API to refresh a long-lived token.
 */
package app.datasource

suspend fun InstagramTokenManager.refreshTokenResponse(token: String) = instagramApi.refreshLongLivedToken(token, "ig_refresh_token")
