/*
 * Declares the cart and cart-image storage operations in the shape Kotlin gives suspend functions
 * when they are seen from Java. Each method takes a continuation as its last argument and returns
 * Object, which carries either the result or a suspension marker. Some methods take a plain
 * Continuation with the result type spelled out, while others take a dedicated continuation class.
 */
package app.cart;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.tormevan.instabook.model.db.CartProductImage;

import java.util.ArrayList;
import java.util.List;

public interface CartDao2 {
    public Object getUnuploadedCount(UnuploadedCountContinuation continuation);

    public Object markUploaded(int id, ContinuationImpl continuation);

    public Object deleteNotInCartCartItems(DeleteNotInCartContinuation continuation);

    public Object getCartProductImages(int cartId, Continuation<? super List<CartProductImage>> continuation);

    public Object deleteCartItemsByDraftId(int draftId, DeleteByDraftIdContinuation continuation);

    public Object getCartImages(int cartId, Continuation<? super List<CartProductImage>> continuation);

    public Object clearUploaded(ClearUploadedContinuation continuation);

    public Object deleteCartItemsByIds(int[] ids, Continuation<? super Unit> continuation);

    public Object updateCartItems(ArrayList items, SaveCartImagesContinuation continuation);

    public Object getAllCartProductImages(Continuation<? super List<CartProductImage>> continuation);

    public Object deleteCartItemsByCartId(int cartId, DeleteByCartIdContinuation continuation);

    /**
     * insertCartItems accepts any List, while updateCartItems requires an ArrayList; both take a
     * SaveCartImagesContinuation.
     */
    public Object insertCartItems(List items, SaveCartImagesContinuation continuation);
}
