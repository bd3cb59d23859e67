/*
 * Implements CartDao on a Room database: every suspend read or write is handed to
 * CoroutinesRoom.execute as a Callable, either inline or as a task object built with this DAO, and
 * the two observed queries go through CoroutinesRoom.createFlow. getOrderCarts and
 * getCartWithProducts scan their cursor twice. The first pass collects foreign keys into a
 * LongSparseArray. After one IN query per 999 keys fills in the related Offer or Product rows, the
 * second pass builds results that look them up. The adapters and shared statements are created
 * once in the constructor and reused by every call, so each acquire must be paired with a release.
 */
package app.cart;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;
import android.database.Cursor;
import android.os.CancellationSignal;

import com.tormevan.instabook.model.CartModel;
import com.tormevan.instabook.model.OrderCartModel;
import com.tormevan.instabook.model.db.Cart;
import com.tormevan.instabook.model.db.CartWithProduct;
import com.tormevan.instabook.model.db.Offer;
import com.tormevan.instabook.model.db.Product;
import com.tormevan.instabook.model.db.ProductVariant;

import app.cart.DeleteNotInCartContinuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CartDaoImpl implements CartDao {

    /**
     * Room database that every query, transaction and shared statement in this DAO runs against;
     * the same object is also stored in database.
     */
    public final RoomDatabase __db;

    /**
     * Writes Cart rows with INSERT OR IGNORE, so inserting a row that conflicts, such as an
     * existing id, is skipped instead of failing; the same object is exposed as
     * insertionAdapterOfCart.
     */
    public final CartInsertAdapter insertAdapter;

    /**
     * Rewrites all eleven Cart columns of the row matched by id, aborting the statement on a
     * constraint conflict.
     */
    public final CartUpdateAdapter updateAdapter;

    /**
     * Turns a Product row's variantListJson text, which may be null, into the List<ProductVariant>
     * passed to the Product constructor; one instance serves every Product fetch.
     */
    public final ProductVariantListConverter productVariantConverter = new ProductVariantListConverter();

    /**
     * Shared compiled statement deleting one Cart row by id; it is public, so any object handed
     * this DAO can reach it.
     */
    public final DeleteCartStatement deleteByIdStatement;

    /**
     * Shared statement that empties the Cart table; it binds no arguments.
     */
    public final DeleteAllCartsStatement deleteAllStatement;

    /**
     * Shared statement that sets isUploaded to 1 on the one cart whose id is bound.
     */
    public final MarkCartUploadedStatement markUploadedStatement;

    /**
     * Shared statement that turns isUploaded from 1 back to 0 on every cart.
     */
    public final ResetUploadedStatement resetUploadedStatement;

    /**
     * Shared statement that clears isFirstTimeDiscount on every cart where it is 1.
     */
    public final ResetFirstTimeDiscountStatement resetFirstTimeDiscountStatement;

    /**
     * Shared statement used by updateCartStatus; it binds the quantity first and the cart id
     * second.
     */
    public final UpdateQuantityStatement updateQuantityStatement;

    /**
     * The same database and insert adapter under the names the callable classes use.
     */
    public final RoomDatabase database;

    /**
     * Same object as insertAdapter, not a second adapter, so both names share one insert
     * statement.
     */
    public final CartInsertAdapter insertionAdapterOfCart;

    /**
     * Builds every adapter and statement wrapper once against __db, so later calls on this DAO
     * reuse them instead of creating their own.
     */
    public CartDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.insertAdapter = new CartInsertAdapter(__db);
        this.updateAdapter = new CartUpdateAdapter(__db);
        this.deleteByIdStatement = new DeleteCartStatement(__db);
        this.deleteAllStatement = new DeleteAllCartsStatement(__db);
        this.markUploadedStatement = new MarkCartUploadedStatement(__db);
        this.resetUploadedStatement = new ResetUploadedStatement(__db);
        this.resetFirstTimeDiscountStatement = new ResetFirstTimeDiscountStatement(__db);
        this.updateQuantityStatement = new UpdateQuantityStatement(__db);
        // Assigned from the same argument as __db, so database and __db always refer to one
        // object.
        this.database = __db;
        this.insertionAdapterOfCart = this.insertAdapter;
    }

    /**
     * Loads the Offer rows for the keys of the given collection, as the CartModel query needs.
     */
    public void fetchOffers(final LongSparseArray<Offer> _map) {
        // Fills the values of _map in place. Keys stay as given, and a key with no Offer row keeps
        // the null it had.
        __fetchRelationshipOfferAscomTormevanInstabookModelDbOffer(_map);
    }

    @Override
    public Object getOrderCarts(
            Continuation<? super List<OrderCartModel>> $completion) {
        // Columns are read by position below, in this select order: offerID is 14 and
        // isFirstTimeDiscount 15, so adding, removing or reordering a column here shifts every
        // index. The LEFT JOIN keeps carts that have no ProductVariant row, and a cart with
        // several such rows appears once per row. The INNER JOIN drops carts whose productID has
        // no Product.
        final String _sql = "select Cart.id as cartID,"
                + "Cart.quantity as quantity,Cart.categoryID as categoryID,Cart.fontFamily as fontFamily,Cart.selectedPageCount as productPageCount,Product.name as productName,Product.name_ar as productName_ar,Product.id as productID,"
                + "Product.price as productPrice, Product.productType as productType,Product.extraPagePrice as extraPagePrice,Product.minPageCount as minPageCount,Cart.coverTitle as coverTitle,Product.deliveryCharge as deliveryCharge,"
                + " Cart.offerID as offerID, Cart.isFirstTimeDiscount AS isFirstTimeDiscount, ProductVariant.product_variants_id AS productVariant FROM Cart INNER JOIN Product ON Cart.productID = Product.id LEFT JOIN ProductVariant ON Cart.id = ProductVariant.cart_item_id";
        final int _argCount = 0;
        // Acquired from Room's query pool with no arguments to bind, and handed back by
        // _statement.release() in the finally below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Passed to CoroutinesRoom.execute so that cancelling the calling coroutine can cancel the
        // running query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // __db.setTransactionSuccessful() is reached only after every row maps without an
        // exception. __db.endTransaction() runs on every path, including a throw.
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, (Callable<List<OrderCartModel>>)() -> {
            __db.beginTransaction();
            try {
                // This one cursor is read in both passes, so both the offer lookup and the mapping
                // see the same rows inside the same transaction.
                final Cursor _cursor = DBUtil.query(__db, _statement, true);
                try {
                    // Holds each distinct non-null offerID as a key with a null value, so repeated
                    // offer ids load once. Example: rows with offerID 3, null, 3 and 7 give the
                    // two keys 3 and 7.
                    final LongSparseArray<Offer> _collectionOffer = new LongSparseArray<Offer>();
                    while (_cursor.moveToNext()) {
                        Long _tmpKey;
                        // Column 14 is offerID; a cart without an offer adds no key.
                        if (!(_cursor.isNull(14))) {
                            _tmpKey = _cursor.getLong(14);
                            _collectionOffer.put(_tmpKey, null);
                        }
                    }
                    // Rewinds to before the first row so the second moveToNext loop starts again
                    // at row 0; without it the mapping pass would see no rows.
                    _cursor.moveToPosition(-1);
                    // Replaces the nulls with loaded Offers; an id with no Offer row keeps null.
                    __fetchRelationshipOfferAscomTormevanInstabookModelDbOffer(_collectionOffer);
                    // Sized by the cursor's row count, and one OrderCartModel is added per row.
                    final List<OrderCartModel> _result = new ArrayList<OrderCartModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final OrderCartModel _item;
                        final int _tmpCartID;
                        _tmpCartID = _cursor.getInt(0);
                        final int _tmpQuantity;
                        _tmpQuantity = _cursor.getInt(1);
                        final int _tmpCategoryID;
                        _tmpCategoryID = _cursor.getInt(2);
                        final String _tmpFontFamily;
                        // Nullable text columns are tested with isNull first, so a SQL NULL is
                        // mapped to null explicitly.
                        if (_cursor.isNull(3)) {
                            _tmpFontFamily = null;
                        } else {
                            _tmpFontFamily = _cursor.getString(3);
                        }
                        final int _tmpProductPageCount;
                        // quantity, categoryID, productPageCount, productID and productPrice are
                        // read as primitives with no isNull test.
                        _tmpProductPageCount = _cursor.getInt(4);
                        final String _tmpProductName;
                        if (_cursor.isNull(5)) {
                            _tmpProductName = null;
                        } else {
                            _tmpProductName = _cursor.getString(5);
                        }
                        final String _tmpProductName_ar;
                        if (_cursor.isNull(6)) {
                            _tmpProductName_ar = null;
                        } else {
                            _tmpProductName_ar = _cursor.getString(6);
                        }
                        final int _tmpProductID;
                        _tmpProductID = _cursor.getInt(7);
                        final double _tmpProductPrice;
                        _tmpProductPrice = _cursor.getDouble(8);
                        final String _tmpProductType;
                        if (_cursor.isNull(9)) {
                            _tmpProductType = null;
                        } else {
                            _tmpProductType = _cursor.getString(9);
                        }
                        // Nullable numeric columns use Double or Integer so that NULL stays
                        // distinct from 0.
                        final Double _tmpExtraPagePrice;
                        if (_cursor.isNull(10)) {
                            _tmpExtraPagePrice = null;
                        } else {
                            _tmpExtraPagePrice = _cursor.getDouble(10);
                        }
                        final Integer _tmpMinPageCount;
                        if (_cursor.isNull(11)) {
                            _tmpMinPageCount = null;
                        } else {
                            _tmpMinPageCount = _cursor.getInt(11);
                        }
                        final String _tmpCoverTitle;
                        if (_cursor.isNull(12)) {
                            _tmpCoverTitle = null;
                        } else {
                            _tmpCoverTitle = _cursor.getString(12);
                        }
                        final Double _tmpExtraDeliveryCharge;
                        if (_cursor.isNull(13)) {
                            _tmpExtraDeliveryCharge = null;
                        } else {
                            _tmpExtraDeliveryCharge = _cursor.getDouble(13);
                        }
                        final Integer _tmpOfferID;
                        if (_cursor.isNull(14)) {
                            _tmpOfferID = null;
                        } else {
                            _tmpOfferID = _cursor.getInt(14);
                        }
                        final boolean _tmpIsFirstTimeDiscount;
                        // Any non-zero stored value reads as true; CartInsertAdapter and
                        // CartUpdateAdapter write 1 or 0.
                        _tmpIsFirstTimeDiscount = _cursor.getInt(15) != 0;
                        final Offer _tmpOffert;
                        final Long _tmpKey_1;
                        // Reads the same key as the first pass. A null offerID gives no Offer, and
                        // an id whose Offer row is missing gets the null left in _collectionOffer.
                        if (!(_cursor.isNull(14))) {
                            _tmpKey_1 = _cursor.getLong(14);
                            _tmpOffert = (Offer) _collectionOffer.get(_tmpKey_1, null);
                        } else {
                            _tmpOffert = null;
                        }
                        // Arguments follow OrderCartModel's parameter order, not the column order:
                        // for example productPrice (column 8) is passed before productPageCount
                        // (column 4).
                        _item = new OrderCartModel(_tmpCartID,_tmpQuantity,_tmpCategoryID,_tmpFontFamily,_tmpProductName,_tmpProductName_ar,_tmpProductPrice,_tmpProductPageCount,_tmpProductID,_tmpProductType,_tmpExtraPagePrice,_tmpMinPageCount,_tmpCoverTitle,_tmpExtraDeliveryCharge,_tmpOfferID,_tmpIsFirstTimeDiscount,_tmpOffert);
                        _result.add(_item);
                    }
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // The cursor is closed and _statement.release() is called even when mapping
                    // throws.
                    _cursor.close();
                    _statement.release();
                }
            } finally {
                __db.endTransaction();
            }
        }, $completion);
    }

    @Override
    public Object getCartWithProducts(Continuation<? super List<CartWithProduct>> $completion) {
        // select * is read by column name below, so the Cart column names must match the strings
        // passed to CursorUtil.getColumnIndexOrThrow.
        final String _sql = "select * from Cart";
        final int _argCount = 0;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The true flag and the transaction bracket mean the Cart rows and the Product rows loaded
        // for them come from one consistent database state.
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, (Callable<List<CartWithProduct>>)() -> {
            __db.beginTransaction();
            try {
                final Cursor _cursor = DBUtil.query(__db, _statement, true);
                try {
                    // Indexes are looked up by name once, before the loops; getColumnIndexOrThrow
                    // throws if any of these eleven columns is missing from Cart.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
                    final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
                    final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
                    final int _cursorIndexOfSelectedPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedPageCount");
                    final int _cursorIndexOfCoverTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "coverTitle");
                    final int _cursorIndexOfOfferID = CursorUtil.getColumnIndexOrThrow(_cursor, "offerID");
                    final int _cursorIndexOfIsFirstTimeDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstTimeDiscount");
                    final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
                    final int _cursorIndexOfFontFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "fontFamily");
                    final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
                    // Distinct productID values, each mapped to null until the Product fetch fills
                    // them in. productID is read as a long with no isNull test, so every row adds
                    // a key.
                    final LongSparseArray<Product> _collectionProduct = new LongSparseArray<Product>();
                    while (_cursor.moveToNext()) {
                        final long _tmpKey;
                        _tmpKey = _cursor.getLong(_cursorIndexOfProductID);
                        _collectionProduct.put(_tmpKey, null);
                    }
                    // Rewinds so the mapping pass starts from the first row again.
                    _cursor.moveToPosition(-1);
                    // Runs within this transaction, so the Product rows match the Cart rows just
                    // read.
                    __fetchRelationshipProductAscomTormevanInstabookModelDbProduct(_collectionProduct);
                    final List<CartWithProduct> _result = new ArrayList<CartWithProduct>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final CartWithProduct _item;
                        final Cart _tmpCart;
                        // A Cart is built unless all eleven columns are NULL at once. A row with
                        // even one non-null column, such as id, yields a Cart; otherwise the pair
                        // holds a null Cart.
                        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfProductID) && _cursor.isNull(_cursorIndexOfCategoryID) && _cursor.isNull(_cursorIndexOfQuantity) && _cursor.isNull(_cursorIndexOfSelectedPageCount) && _cursor.isNull(_cursorIndexOfCoverTitle) && _cursor.isNull(_cursorIndexOfOfferID) && _cursor.isNull(_cursorIndexOfIsFirstTimeDiscount) && _cursor.isNull(_cursorIndexOfThumbnailUrl) && _cursor.isNull(_cursorIndexOfFontFamily) && _cursor.isNull(_cursorIndexOfIsUploaded))) {
                            final int _tmpId;
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                            final int _tmpProductID;
                            _tmpProductID = _cursor.getInt(_cursorIndexOfProductID);
                            final int _tmpCategoryID;
                            _tmpCategoryID = _cursor.getInt(_cursorIndexOfCategoryID);
                            final int _tmpQuantity;
                            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                            final int _tmpSelectedPageCount;
                            _tmpSelectedPageCount = _cursor.getInt(_cursorIndexOfSelectedPageCount);
                            final String _tmpCoverTitle;
                            if (_cursor.isNull(_cursorIndexOfCoverTitle)) {
                                _tmpCoverTitle = null;
                            } else {
                                _tmpCoverTitle = _cursor.getString(_cursorIndexOfCoverTitle);
                            }
                            final Integer _tmpOfferID;
                            if (_cursor.isNull(_cursorIndexOfOfferID)) {
                                _tmpOfferID = null;
                            } else {
                                // offerID is nullable, so it is boxed as Integer and NULL is kept
                                // as null rather than 0.
                                _tmpOfferID = _cursor.getInt(_cursorIndexOfOfferID);
                            }
                            final boolean _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfIsFirstTimeDiscount) != 0;
                            // The constructor takes eight values; thumbnailUrl, fontFamily and
                            // isUploaded are applied through setters right after. A new Cart
                            // column must go into one path or the other, matching getCartById.
                            _tmpCart = new Cart(_tmpId,_tmpProductID,_tmpCategoryID,_tmpQuantity,_tmpSelectedPageCount,_tmpCoverTitle,_tmpOfferID,_tmp);
                            final String _tmpThumbnailUrl;
                            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                                _tmpThumbnailUrl = null;
                            } else {
                                _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                            }
                            _tmpCart.setThumbnailUrl(_tmpThumbnailUrl);
                            final String _tmpFontFamily;
                            if (_cursor.isNull(_cursorIndexOfFontFamily)) {
                                _tmpFontFamily = null;
                            } else {
                                _tmpFontFamily = _cursor.getString(_cursorIndexOfFontFamily);
                            }
                            _tmpCart.setFontFamily(_tmpFontFamily);
                            final boolean _tmp_1;
                            // isUploaded is stored as an integer; any non-zero value reads as
                            // true.
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploaded) != 0;
                            _tmpCart.setUploaded(_tmp_1);
                        } else {
                            _tmpCart = null;
                        }
                        final long _tmpKey_1;
                        _tmpKey_1 = _cursor.getLong(_cursorIndexOfProductID);
                        // A productID with no Product row gives a null product in the pair, not an
                        // exception.
                        final Product _tmpProductt = (Product) _collectionProduct.get(_tmpKey_1, null);
                        _item = new CartWithProduct(_tmpCart,_tmpProductt);
                        _result.add(_item);
                    }
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            } finally {
                __db.endTransaction();
            }
        }, $completion);
    }

    /**
     * Only the first matching row is used. When no cart has this id the result is null. Being a
     * single-table read, it has no
     * __db.beginTransaction()/setTransactionSuccessful()/endTransaction() bracket, unlike the two
     * relation reads above.
     */
    @Override
    public Object getCartById(int cartId, Continuation<? super Cart> $completion) {
        final String _sql = "select * from Cart where id == ?";
        final int _argCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Argument indexes are 1-based; the int id is widened to long for binding.
        _statement.bindLong(_argIndex, cartId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, (Callable<Cart>)() -> {
            // The final false argument differs from the true passed by the two relation reads,
            // which walk their cursor twice.
            final Cursor _cursor = DBUtil.query(__db, _statement, false);
            try {
                // Indexes come from the select * result by name, so a reordered Cart table still
                // maps, but a renamed column throws here.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
                final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
                final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
                final int _cursorIndexOfSelectedPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedPageCount");
                final int _cursorIndexOfCoverTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "coverTitle");
                final int _cursorIndexOfOfferID = CursorUtil.getColumnIndexOrThrow(_cursor, "offerID");
                final int _cursorIndexOfIsFirstTimeDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstTimeDiscount");
                final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
                final int _cursorIndexOfFontFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "fontFamily");
                final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
                final Cart _result;
                // moveToFirst returns false on an empty cursor, which leads to the null branch
                // below.
                if (_cursor.moveToFirst()) {
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final int _tmpProductID;
                    _tmpProductID = _cursor.getInt(_cursorIndexOfProductID);
                    final int _tmpCategoryID;
                    _tmpCategoryID = _cursor.getInt(_cursorIndexOfCategoryID);
                    final int _tmpQuantity;
                    _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                    final int _tmpSelectedPageCount;
                    _tmpSelectedPageCount = _cursor.getInt(_cursorIndexOfSelectedPageCount);
                    final String _tmpCoverTitle;
                    if (_cursor.isNull(_cursorIndexOfCoverTitle)) {
                        _tmpCoverTitle = null;
                    } else {
                        _tmpCoverTitle = _cursor.getString(_cursorIndexOfCoverTitle);
                    }
                    final Integer _tmpOfferID;
                    if (_cursor.isNull(_cursorIndexOfOfferID)) {
                        _tmpOfferID = null;
                    } else {
                        _tmpOfferID = _cursor.getInt(_cursorIndexOfOfferID);
                    }
                    final boolean _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsFirstTimeDiscount) != 0;
                    // Eight constructor values first, then the three setter-only fields, as in
                    // getCartWithProducts; the two mappings must change together.
                    _result = new Cart(_tmpId,_tmpProductID,_tmpCategoryID,_tmpQuantity,_tmpSelectedPageCount,_tmpCoverTitle,_tmpOfferID,_tmp);
                    final String _tmpThumbnailUrl;
                    if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                        _tmpThumbnailUrl = null;
                    } else {
                        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                    }
                    _result.setThumbnailUrl(_tmpThumbnailUrl);
                    final String _tmpFontFamily;
                    if (_cursor.isNull(_cursorIndexOfFontFamily)) {
                        _tmpFontFamily = null;
                    } else {
                        _tmpFontFamily = _cursor.getString(_cursorIndexOfFontFamily);
                    }
                    _result.setFontFamily(_tmpFontFamily);
                    final boolean _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploaded) != 0;
                    _result.setUploaded(_tmp_1);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        }, $completion);
    }

    @Override
    public Object loadCartItems(
            CountUnuploadedContinuation $completion) {
        // Counts the carts whose isUploaded is 0; rows set to 1 by markUploadedStatement are left
        // out, and count(id) skips any row with a NULL id.
        final String _sql = "select count(id) from Cart where isUploaded = 0";
        final int _argCount = 0;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Reading the count from the cursor is left to NullableIntQuery2, which is built with this
        // DAO and _statement; the false flag runs it without a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new NullableIntQuery2(this, _statement), $completion);
    }

    @Override
    public Flow<List<CartModel>> getAll() {
        // Every selected column is aliased, so the mapping reads names such as cartID,
        // cartThumbnailImage and productPageCount rather than table column names. The inner join
        // drops any cart whose productID has no Product row.
        final String _sql = "select Cart.id as cartID,"
                + "Cart.quantity as quantity,Cart.thumbnailUrl as cartThumbnailImage,Cart.selectedPageCount as productPageCount,Product.name as productName,Product.name_ar as productName_ar,Product.id as productID,"
                + "Product.price as productPrice, Product.productType as productType,Product.extraPagePrice as extraPagePrice,Product.minPageCount as minPageCount,Product.deliveryCharge as deliveryCharge, Cart.offerID as offerID, "
                + "Cart.isFirstTimeDiscount as isFirstTimeDiscount from Cart inner join Product on Cart.productID == Product.id";
        final int _argCount = 0;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // createFlow reruns the query and emits again whenever the Offer, Cart or Product table
        // changes, so offer edits re-emit even though this SQL does not join Offer. The true flag
        // runs each rerun in a transaction, and mapping is done by CartModelListQuery.
        return CoroutinesRoom.createFlow(__db, true, new String[]{"Offer","Cart","Product"}, new CartModelListQuery(this, _statement));
    }

    @Override
    public Flow<Integer> observeCartCount() {
        // count(*) counts every Cart row, including uploaded ones, unlike loadCartItems.
        final String _sql = "select count(*) from Cart";
        final int _argCount = 0;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Only the Cart table is watched, so the count is re-emitted after any write to Cart made
        // through this database.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"Cart"}, new NullableIntQueryCallable(this, _statement));
    }

    @Override
    public Object insertCart(final Cart cart, Continuation<? super Long> OrderCartListener) {
        // Runs CartInsertCallable, built with this DAO and cart, inside a transaction; the Long it
        // produces reaches the caller through OrderCartListener, which is the continuation.
        return CoroutinesRoom.execute(__db, true, new CartInsertCallable(this, cart), OrderCartListener);
    }

    @Override
    public Object updateCart(final Cart cart, Continuation<? super Unit> OrderCartListener) {
        // Same pattern as insertCart, with UpdateCartCallable producing Unit.
        return CoroutinesRoom.execute(__db, true, new UpdateCartCallable(this, cart), OrderCartListener);
    }

    @Override
    public Object insertCartItems(final DeleteNotInCartContinuation $completion) {
        // insertCartItems, getCartSummary and deleteCartItems take only a continuation. Each runs
        // a task object built with this DAO inside a transaction, and that object holds all of the
        // SQL work.
        return CoroutinesRoom.execute(__db, true, new ClearTableTask3(this), $completion);
    }

    @Override
    public Object getCartSummary(final OrderSummaryContinuation $completion) {
        return CoroutinesRoom.execute(__db, true, new ClearTableTask5(this), $completion);
    }

    @Override
    public Object deleteCartItems(final ClearCartTaskContinuation $completion) {
        return CoroutinesRoom.execute(__db, true, new ClearCartTask(this), $completion);
    }

    @Override
    public Object updateCartStatus(final int cartId, final int quantity,
            Continuation<? super Unit> $completion) {
        // The statement is acquired and bound before the transaction opens and released after it
        // ends, so the acquire and release pair wraps the whole transaction.
        return CoroutinesRoom.execute(__db, true, (Callable<Unit>)() -> {
            // acquire hands out the compiled statement kept by updateQuantityStatement; releasing
            // it lets the next call reuse it instead of compiling a new one.
            final SupportSQLiteStatement _stmt = updateQuantityStatement.acquire();
            int _argIndex = 1;
            // Slot 1 is the new quantity and slot 2 the cart id, matching set quantity = ? where
            // id == ?; swapping them would target the wrong row. Example: cartId 5 and quantity 3
            // bind 3 and then 5.
            _stmt.bindLong(_argIndex, quantity);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, cartId);
            __db.beginTransaction();
            try {
                // _stmt.executeUpdateDelete() sits between __db.beginTransaction() and
                // __db.setTransactionSuccessful(), so a throw skips setTransactionSuccessful()
                // while the finally still runs.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
                // Runs after __db.endTransaction() on every path, so the shared statement is always
                // handed back to updateQuantityStatement.
                updateQuantityStatement.release(_stmt);
            }
        }, $completion);
    }

    @Override
    public Object updateCartQuantity(final int cartId,  ContinuationImpl OrderCartListener) {
        // Runs DeleteByIdTask2, built with this DAO and cartId, in a transaction; this method
        // binds nothing itself.
        return CoroutinesRoom.execute(__db, true, new DeleteByIdTask2(this, cartId), OrderCartListener);
    }

    @Override
    public Object deleteCartById(final int cartId,  DeleteByDraftIdContinuation $completion) {
        // Runs DeleteByIdTask, built with this DAO and cartId, in a transaction.
        return CoroutinesRoom.execute(__db, true, new DeleteByIdTask(this, cartId), $completion);
    }

    /**
     * Fills each value of _map with the Offer whose id equals its key; it is called from
     * getOrderCarts within that method's transaction and from fetchOffers.
     */
    public void __fetchRelationshipOfferAscomTormevanInstabookModelDbOffer(
            final LongSparseArray<Offer> _map) {
        // With no keys there is nothing to look up, so no query runs.
        if (_map.isEmpty()) {
            return;
        }
        // Keeps each IN list within SQLite's traditional 999-parameter limit. Example: 2500 keys
        // run as three recursive calls with 999, 999 and 502 keys, each taking the unsplit path
        // below.
        if (_map.size() > 999) {
            // Fetch in chunks of at most 999 keys
            LongSparseArray<Offer> _tmpInnerMap = new LongSparseArray<Offer>(999);
            final int _limit = _map.size();
            int _mapIndex = 0;
            int _tmpIndex = 0;
            while (_mapIndex < _limit) {
                // Only keys are copied. _map gains no keys during the loop, because putAll only
                // rewrites values for keys it already has, so keyAt indexes stay valid against
                // _limit.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                // A full chunk is queried at once, then its loaded Offers are copied back over the
                // null values in _map.
                if (_tmpIndex == 999) {
                    __fetchRelationshipOfferAscomTormevanInstabookModelDbOffer(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    // A new map starts the next chunk, so keys from the finished chunk are not
                    // queried again.
                    _tmpInnerMap = new LongSparseArray<Offer>(999);
                    _tmpIndex = 0;
                }
            }
            // Flushes the last partial chunk; when the size is an exact multiple of 999 nothing is
            // left and this is skipped.
            if (_tmpIndex > 0) {
                __fetchRelationshipOfferAscomTormevanInstabookModelDbOffer(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        // Selects Offer's nine columns in a fixed order that the index constants below rely on.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`productID`,`name`,`name_ar`,`save`,`isInclusive`,`isActive`,`itemCount`,`offerPrice` FROM `Offer` WHERE `id` IN (");
        final int _inputSize = _map.size();
        // Adds one comma-separated ? per key; for example 3 keys give IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One bound argument per key, since the SQL has no other placeholders.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the map's ascending key order starting at index 1, one per
        // placeholder.
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // No transaction is opened here; consistency comes from the caller's transaction when
        // there is one.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try {
            // If the result has no id column, no row can be matched to a key, so the map keeps its
            // nulls.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Fixed positions match the SELECT list above; id is both _itemKeyIndex and position
            // 0.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfProductID = 1;
            final int _cursorIndexOfName = 2;
            final int _cursorIndexOfNameAr = 3;
            final int _cursorIndexOfSave = 4;
            final int _cursorIndexOfIsInclusive = 5;
            final int _cursorIndexOfIsActive = 6;
            final int _cursorIndexOfItemCount = 7;
            final int _cursorIndexOfOfferPrice = 8;
            while (_cursor.moveToNext()) {
                // A row with a NULL id is skipped and fills no entry.
                if (!(_cursor.isNull(_itemKeyIndex))) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                    // Look the key up among the requested ones
                    // A non-negative result counts as found. A row whose id was not among the
                    // requested keys is still built, but it is never stored.
                    final boolean _containsKey = _map.containsKey(_tmpKey);
                    final Offer _tmpRelation;
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final int _tmpProductID;
                    _tmpProductID = _cursor.getInt(_cursorIndexOfProductID);
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpNameAr;
                    if (_cursor.isNull(_cursorIndexOfNameAr)) {
                        _tmpNameAr = null;
                    } else {
                        _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
                    }
                    final String _tmpSave;
                    if (_cursor.isNull(_cursorIndexOfSave)) {
                        _tmpSave = null;
                    } else {
                        _tmpSave = _cursor.getString(_cursorIndexOfSave);
                    }
                    final boolean _tmpIsInclusive;
                    // Flags read true for any non-zero value.
                    _tmpIsInclusive = _cursor.getInt(_cursorIndexOfIsInclusive) != 0;
                    final boolean _tmpIsActive;
                    _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
                    final Integer _tmpItemCount;
                    if (_cursor.isNull(_cursorIndexOfItemCount)) {
                        _tmpItemCount = null;
                    } else {
                        _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
                    }
                    final Double _tmpOfferPrice;
                    if (_cursor.isNull(_cursorIndexOfOfferPrice)) {
                        _tmpOfferPrice = null;
                    } else {
                        _tmpOfferPrice = _cursor.getDouble(_cursorIndexOfOfferPrice);
                    }
                    _tmpRelation = new Offer(_tmpId,_tmpProductID,_tmpName,_tmpNameAr,_tmpSave,_tmpIsInclusive,_tmpIsActive,_tmpItemCount,_tmpOfferPrice);
                    if (_containsKey) {
                        _map.put(_tmpKey, _tmpRelation);
                    }
                }
            }
        } finally {
            // Closes the cursor even when building an Offer throws.
            _cursor.close();
        }
    }

    /**
     * Same shape as the Offer fetch: it fills each value of _map with the Product whose id equals
     * the key, splits more than 999 keys into recursive chunks, and leaves missing products as
     * null. It is called from getCartWithProducts, inside that method's transaction.
     */
    public void __fetchRelationshipProductAscomTormevanInstabookModelDbProduct(
            final LongSparseArray<Product> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            // Fetch in chunks of at most 999 keys
            LongSparseArray<Product> _tmpInnerMap = new LongSparseArray<Product>(999);
            final int _limit = _map.size();
            int _mapIndex = 0;
            int _tmpIndex = 0;
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    __fetchRelationshipProductAscomTormevanInstabookModelDbProduct(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<Product>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                __fetchRelationshipProductAscomTormevanInstabookModelDbProduct(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        // Twenty-six columns in a fixed order, 0 to 25, that the constants below use;
        // variantListJson is last, at 25.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`name`,`name_ar`,`description`,`description_ar`,`price`,`isActive`,`sortOrder`,`size`,`size_ar`,`productType`,`thumbnailUrl`,`altThumbnailUrl`,`categoryId`,`minPageCount`,`maxPageCount`,`extraPagePrice`,`minimumResolution`,`deliveryCharge`,`informationText`,`informationText_ar`,`pricingText`,`pricingText_ar`,`colorCodes`,`uploadSize`,`variantListJson` FROM `Product` WHERE `id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
            // A result without an id column leaves every value null.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfNameAr = 2;
            final int _cursorIndexOfDescription = 3;
            final int _cursorIndexOfDescriptionAr = 4;
            final int _cursorIndexOfPrice = 5;
            final int _cursorIndexOfIsActive = 6;
            final int _cursorIndexOfSortOrder = 7;
            final int _cursorIndexOfSize = 8;
            final int _cursorIndexOfSizeAr = 9;
            final int _cursorIndexOfProductType = 10;
            final int _cursorIndexOfThumbnailUrl = 11;
            final int _cursorIndexOfAltThumbnailUrl = 12;
            final int _cursorIndexOfCategoryId = 13;
            final int _cursorIndexOfMinPageCount = 14;
            final int _cursorIndexOfMaxPageCount = 15;
            final int _cursorIndexOfExtraPagePrice = 16;
            final int _cursorIndexOfMinimumResolution = 17;
            final int _cursorIndexOfDeliveryCharge = 18;
            final int _cursorIndexOfInformationText = 19;
            final int _cursorIndexOfInformationTextAr = 20;
            final int _cursorIndexOfPricingText = 21;
            final int _cursorIndexOfPricingTextAr = 22;
            final int _cursorIndexOfColorCodes = 23;
            final int _cursorIndexOfUploadSize = 24;
            final int _cursorIndexOfVariantListJson = 25;
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Look the key up among the requested ones
                final boolean _containsKey = _map.containsKey(_tmpKey);
                final Product _tmpRelation;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpNameAr;
                if (_cursor.isNull(_cursorIndexOfNameAr)) {
                    _tmpNameAr = null;
                } else {
                    _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpDescriptionAr;
                if (_cursor.isNull(_cursorIndexOfDescriptionAr)) {
                    _tmpDescriptionAr = null;
                } else {
                    _tmpDescriptionAr = _cursor.getString(_cursorIndexOfDescriptionAr);
                }
                final double _tmpPrice;
                // price, isActive, sortOrder, categoryId, minimumResolution and uploadSize are
                // read as primitives; the other value columns keep NULL as null.
                _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                final boolean _tmpIsActive;
                _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
                final int _tmpSortOrder;
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                final String _tmpSize;
                if (_cursor.isNull(_cursorIndexOfSize)) {
                    _tmpSize = null;
                } else {
                    _tmpSize = _cursor.getString(_cursorIndexOfSize);
                }
                final String _tmpSize_ar;
                if (_cursor.isNull(_cursorIndexOfSizeAr)) {
                    _tmpSize_ar = null;
                } else {
                    _tmpSize_ar = _cursor.getString(_cursorIndexOfSizeAr);
                }
                final String _tmpProductType;
                if (_cursor.isNull(_cursorIndexOfProductType)) {
                    _tmpProductType = null;
                } else {
                    _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
                }
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                    _tmpThumbnailUrl = null;
                } else {
                    _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                }
                final String _tmpAltThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfAltThumbnailUrl)) {
                    _tmpAltThumbnailUrl = null;
                } else {
                    _tmpAltThumbnailUrl = _cursor.getString(_cursorIndexOfAltThumbnailUrl);
                }
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                final Integer _tmpMinPageCount;
                if (_cursor.isNull(_cursorIndexOfMinPageCount)) {
                    _tmpMinPageCount = null;
                } else {
                    _tmpMinPageCount = _cursor.getInt(_cursorIndexOfMinPageCount);
                }
                final Integer _tmpMaxPageCount;
                if (_cursor.isNull(_cursorIndexOfMaxPageCount)) {
                    _tmpMaxPageCount = null;
                } else {
                    _tmpMaxPageCount = _cursor.getInt(_cursorIndexOfMaxPageCount);
                }
                final Double _tmpExtraPagePrice;
                if (_cursor.isNull(_cursorIndexOfExtraPagePrice)) {
                    _tmpExtraPagePrice = null;
                } else {
                    _tmpExtraPagePrice = _cursor.getDouble(_cursorIndexOfExtraPagePrice);
                }
                final int _tmpMinimumResolution;
                _tmpMinimumResolution = _cursor.getInt(_cursorIndexOfMinimumResolution);
                final Double _tmpDeliveryCharge;
                if (_cursor.isNull(_cursorIndexOfDeliveryCharge)) {
                    _tmpDeliveryCharge = null;
                } else {
                    _tmpDeliveryCharge = _cursor.getDouble(_cursorIndexOfDeliveryCharge);
                }
                final String _tmpInformationText;
                if (_cursor.isNull(_cursorIndexOfInformationText)) {
                    _tmpInformationText = null;
                } else {
                    _tmpInformationText = _cursor.getString(_cursorIndexOfInformationText);
                }
                final String _tmpInformationText_ar;
                if (_cursor.isNull(_cursorIndexOfInformationTextAr)) {
                    _tmpInformationText_ar = null;
                } else {
                    _tmpInformationText_ar = _cursor.getString(_cursorIndexOfInformationTextAr);
                }
                final String _tmpPricingText;
                if (_cursor.isNull(_cursorIndexOfPricingText)) {
                    _tmpPricingText = null;
                } else {
                    _tmpPricingText = _cursor.getString(_cursorIndexOfPricingText);
                }
                final String _tmpPricingText_ar;
                if (_cursor.isNull(_cursorIndexOfPricingTextAr)) {
                    _tmpPricingText_ar = null;
                } else {
                    _tmpPricingText_ar = _cursor.getString(_cursorIndexOfPricingTextAr);
                }
                final String _tmpColorCodes;
                if (_cursor.isNull(_cursorIndexOfColorCodes)) {
                    _tmpColorCodes = null;
                } else {
                    _tmpColorCodes = _cursor.getString(_cursorIndexOfColorCodes);
                }
                final int _tmpUploadSize;
                _tmpUploadSize = _cursor.getInt(_cursorIndexOfUploadSize);
                final List<ProductVariant> _tmpVariants_;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfVariantListJson)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfVariantListJson);
                }
                // parseVariants receives null when variantListJson is NULL; its return value
                // becomes the Product's variant list as is.
                _tmpVariants_ = this.productVariantConverter.parseVariants(_tmp);
                // Arguments follow the Product constructor, which here matches the SELECT order.
                _tmpRelation = new Product(_tmpId,_tmpName,_tmpNameAr,_tmpDescription,_tmpDescriptionAr,_tmpPrice,_tmpIsActive,_tmpSortOrder,_tmpSize,_tmpSize_ar,_tmpProductType,_tmpThumbnailUrl,_tmpAltThumbnailUrl,_tmpCategoryId,_tmpMinPageCount,_tmpMaxPageCount,_tmpExtraPagePrice,_tmpMinimumResolution,_tmpDeliveryCharge,_tmpInformationText,_tmpInformationText_ar,_tmpPricingText,_tmpPricingText_ar,_tmpColorCodes,_tmpUploadSize,_tmpVariants_);
                // Only requested keys are stored, so _map never gains a key it was not given.
                if (_containsKey) {
                    _map.put(_tmpKey, _tmpRelation);
                }
            }
        } finally {
            // Closes the cursor even when a row fails to map.
            _cursor.close();
        }
    }
}
