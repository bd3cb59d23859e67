package app.support

import app.ui2.HomeViewModel2
import kotlin.coroutines.Continuation

/**
 * The data load behind the last onboarding page: the categories and featured items, then the
 * products with their images, specifications and offers, stored in the local database. Throws when
 * a fetch fails. completion is unused (a launched block gets its own).
 */
class PageLoadBlock(
    private val viewModel: HomeViewModel2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.categoryRepo.loadData()
        viewModel.productRepo.loadData()
    }
}
