package app.catalog

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the sub-categories of categoryId into the view model, launched on its scope.
 */
class LoadCategoryCoroutine(
    private val viewModel: CatalogViewModel,
    private val categoryId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadCategories(categoryId)
    }
}
