package app.util

import com.tormevan.instabook.model.CartModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The cart lines as the cart screen shows them: Room re-runs the query on every change of its
 * tables, and a result equal to the last one is not passed on again.
 */
fun Flow<List<CartModel>>.cartItemsFlow(): Flow<List<CartModel>> = distinctUntilChanged()
