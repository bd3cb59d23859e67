package app.cart;

import com.tormevan.instabook.model.OrderCartModel;
import com.tormevan.instabook.model.db.Cart;
import com.tormevan.instabook.model.db.CartWithProduct;

import app.data.repo.SaveCartItemContinuation;
import app.order.OrderSummary;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

/**
 * Room DAO for carts. Methods returning Object are suspending calls: the result is delivered
 * through the continuation parameter.
 */
public abstract interface CartDao {
    abstract Object getCartWithProducts(Continuation<? super List<CartWithProduct>> continuation);

    abstract Object getCartById(int id, Continuation<? super Cart> continuation);

    abstract Object getCartSummary(OrderSummary orderSummary);

    abstract Object insertCart(Cart cart, SaveCartItemContinuation saveCartItemContinuation);

    abstract Object updateCart(Cart cart, SaveCartItemContinuation saveCartItemContinuation);

    abstract Object deleteCartById(int id, DeleteByDraftIdContinuation deleteByDraftIdContinuation);

    abstract Object deleteCartItems(ClearUploadedContinuation clearUploadedContinuation);

    /**
     * Flow-returning members are not suspending and take no continuation.
     */
    abstract Flow observeCartCount();

    abstract Object loadCartItems(CountUnuploadedContinuation countUnuploadedContinuation);

    abstract Object deleteNotInCart(DeleteNotInCartContinuation deleteNotInCartContinuation);

    abstract Flow observeCarts();

    abstract Object updateCartQuantity(int id, ContinuationImpl continuationImpl);

    abstract Object updateCartStatus(int id, int status, Continuation<? super Unit> continuation);

    /**
     * Declared without abstract, yet it is still abstract as an interface member.
     */
    Object getOrderCarts(Continuation<? super List<OrderCartModel>> continuation);
}
