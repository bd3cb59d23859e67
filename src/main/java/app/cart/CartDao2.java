package app.cart;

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

    public Object getCartItemCount(int id, dc.c_2 continuation);

    public Object getAllCartWithoutDetails(CartSummaryContinuation continuation);

    public Object getCartProductImages(int cartId, bc.d_2<? super List<CartProductImage>> continuation);

    public Object getCartItemQuantity(int cartId, CartQuantityContinuation continuation);

    public Object getCartImages(int cartId, bc.d_2<? super List<CartProductImage>> continuation);

    public Object clearUploadedCart(CartClearContinuation continuation);

    public Object deleteCartItemsByIds(int[] ids, bc.d_2<? super yb.k_2> continuation);

    public Object updateCartItems(ArrayList items, CartItemsSaveContinuation continuation);

    public Object getAllCartProductImages(bc.d_2<? super List<CartProductImage>> continuation);

    public Object deleteAllByCartId(int cartId, CartDeleteContinuation continuation);

    public Object insertCartItems(List items, CartItemsSaveContinuation continuation);
}
