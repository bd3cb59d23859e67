/*
 * Declares the cart data access contract in its Java-visible coroutine form. Each one-shot
 * operation takes a coroutine continuation as its last parameter and returns Object. The two
 * stream reads, observeCartCount and getAll, return a kotlinx Flow instead, so callers collect
 * them rather than await them. Several operations take dedicated continuation types instead of a
 * generic Continuation.
 */
package app.cart;

import com.tormevan.instabook.model.OrderCartModel;
import com.tormevan.instabook.model.db.Cart;
import com.tormevan.instabook.model.db.CartWithProduct;

import com.tormevan.instabook.model.CartModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

public abstract interface CartDao {
    /**
     * The Object result is either the list itself or the coroutine suspension marker; in the
     * second case the value is delivered later through the continuation.
     */
    abstract Object getCartWithProducts(Continuation<? super List<CartWithProduct>> continuation);

    abstract Object getCartById(int id, Continuation<? super Cart> continuation);

    abstract Object getCartSummary(OrderSummaryContinuation orderSummaryContinuation);

    abstract Object insertCart(Cart cart, Continuation<? super Long> continuation);

    abstract Object updateCart(Cart cart, Continuation<? super Unit> continuation);

    abstract Object deleteCartById(int id, DeleteByDraftIdContinuation deleteByDraftIdContinuation);

    abstract Object deleteCartItems(ClearCartTaskContinuation clearCartTaskContinuation);

    abstract Flow<Integer> observeCartCount();

    abstract Object loadCartItems(CountUnuploadedContinuation countUnuploadedContinuation);

    abstract Object insertCartItems(DeleteNotInCartContinuation deleteNotInCartContinuation);

    abstract Flow<List<CartModel>> getAll();

    abstract Object updateCartQuantity(int id, ContinuationImpl continuationImpl);

    abstract Object updateCartStatus(int id, int status, Continuation<? super Unit> continuation);

    Object getOrderCarts(Continuation<? super List<OrderCartModel>> continuation);
}
