package app.cart;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.tormevan.instabook.model.db.CartProductImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Every operation takes its continuation as the last argument and returns Object.
 * getCartProductImages, getCartImages and getAllCartProductImages all give CartProductImage lists,
 * and the first two take a cartId.
 */
public interface CartDao2 {
    public Object getAllCart(CartLoadContinuation continuation);

    public Object getCartItemCount(int id, ContinuationImpl continuation);

    public Object getAllCartWithoutDetails(CartSummaryContinuation continuation);

    public Object getCartProductImages(int cartId, Continuation<? super List<CartProductImage>> continuation);

    public Object getCartItemQuantity(int cartId, CartQuantityContinuation continuation);

    public Object getCartImages(int cartId, Continuation<? super List<CartProductImage>> continuation);

    public Object clearUploadedCart(CartClearContinuation continuation);

    public Object deleteCartItemsByIds(int[] ids, Continuation<? super Unit> continuation);

    public Object updateCartItems(ArrayList items, CartItemsSaveContinuation continuation);

    public Object getAllCartProductImages(Continuation<? super List<CartProductImage>> continuation);

    public Object deleteAllByCartId(int cartId, CartDeleteContinuation continuation);

    public Object insertCartItems(List items, CartItemsSaveContinuation continuation);
}
