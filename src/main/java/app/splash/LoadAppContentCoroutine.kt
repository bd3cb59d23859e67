package app.splash

/**
 * The offline splash load: the app content cached in app_contents.txt, then isReady.
 */
class LoadAppContentCoroutine(private val viewModel: SplashViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.appRepo.loadLocalAppContent()
        viewModel.isReady.value = true
    }
}
