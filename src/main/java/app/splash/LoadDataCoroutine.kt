package app.splash

import app.session.AppSession

/**
 * The online splash load: end-point, config, AWS credentials and app content from the server, and
 * the device registered with fcmToken when there is one. An outdated app stops here with
 * needsUpdate; otherwise the database is synced when a sync has happened before, and isReady is
 * set.
 */
class LoadDataCoroutine(
    private val viewModel: SplashViewModel,
    private val fcmToken: String?
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.appRepo.loadAppData(fcmToken)

        val currentVersion = AppSession.getAppVersion()
        val latestVersion = AppSession.getConfig()?.latestAppVersion

        if (latestVersion != null && currentVersion < latestVersion) {
            viewModel.needsUpdate.value = true
            return
        }

        if (viewModel.appManager.storage.getBoolean("pref_db_sync_key", false)) {
            viewModel.syncDb()
        } else {
            viewModel.isReady.value = true
        }
    }
}
