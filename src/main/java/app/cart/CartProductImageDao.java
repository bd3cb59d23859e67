/*
 * Provides Room access to CartProductImage rows. Three list queries and a count read the table
 * directly. The remaining methods hand this DAO and their argument to a callable and run it with
 * the transaction flag set. Every method passes a Callable to CoroutinesRoom.execute, which runs
 * it away from the caller and returns, through the Kotlin continuation, either the result or the
 * suspension marker. Each read acquires a pooled RoomSQLiteQuery, binds it, maps cursor rows and
 * closes the cursor and releases the query in a finally. The constructor builds all adapters and
 * shared statements on one database.
 */
package app.cart;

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
import android.database.Cursor;
import android.os.CancellationSignal;

import com.tormevan.instabook.model.db.CartProductImage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CartProductImageDao implements CartDao2 {
    /**
     * Every read callable queries this database through DBUtil.query, and every
     * CoroutinesRoom.execute call here runs against it.
     */
    public final RoomDatabase database;
    public final CartProductImageInsertAdapter insertAdapter;
    public final CartProductImageUpdateAdapter updateAdapter;
    /**
     * Each shared statement reuses one compiled statement across calls instead of compiling its
     * fixed SQL every time.
     */
    public final DeleteNotInCartQuery deleteNotInCartQuery;
    public final DeleteByCartIdQuery deleteByCartIdQuery;
    public final DeleteByDraftIdQuery deleteByDraftIdQuery;
    public final MarkUploadedQuery markUploadedQuery;
    public final ClearUploadedQuery clearUploadedQuery;
    /**
     * The same database and adapters under the names the insert and update callables use.
     */
    public final RoomDatabase __db;
    public final CartProductImageInsertAdapter __insertionAdapterOfCartProductImage;
    public final CartProductImageUpdateAdapter __updateAdapterOfCartProductImage;

    /**
     * The adapters and statements must exist before any method runs, so all of them are created
     * here from the same database instance.
     */
    public CartProductImageDao(RoomDatabase database) {
        this.database = database;
        insertAdapter = new CartProductImageInsertAdapter(database);
        updateAdapter = new CartProductImageUpdateAdapter(database);
        deleteNotInCartQuery = new DeleteNotInCartQuery(database);
        deleteByCartIdQuery = new DeleteByCartIdQuery(database);
        deleteByDraftIdQuery = new DeleteByDraftIdQuery(database);
        markUploadedQuery = new MarkUploadedQuery(database);
        clearUploadedQuery = new ClearUploadedQuery(database);
        // These are assigned after the adapters are built, so once the constructor returns the
        // aliases point at exactly the objects above and are never null.
        __db = database;
        __insertionAdapterOfCartProductImage = insertAdapter;
        __updateAdapterOfCartProductImage = updateAdapter;
    }

    @Override
    public final Object getUnuploadedCount(UnuploadedCountContinuation continuation) {
        // Counts only rows with isUploaded = 0 and draftID = 0, and count(id) skips null ids. The
        // SQL has no placeholders, so the query is acquired with 0 bindings.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select count(id) from CartProductImage where isUploaded = 0 and draftID = 0", 0);
        // A new signal per call; CoroutinesRoom.execute cancels it if the calling coroutine is
        // cancelled.
        CancellationSignal signal = new CancellationSignal();
        UnuploadedCountCallable callable = new UnuploadedCountCallable(this, statement);
        // The false flag opens no transaction around this read. The Integer, or null, comes back
        // through the continuation.
        return CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }

    @Override
    public final Object getCartProductImages(int draftId, Continuation<? super List<CartProductImage>> continuation) {
        // The one placeholder is bound to draftId below. Rows are sorted by orderNumber, lowest
        // first, and rows with equal orderNumber come in whatever order SQLite yields.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from CartProductImage where draftID == ? order by orderNumber asc", 1);
        // Room bind positions start at 1, and the int is widened to a long, so draftId 7 binds as
        // 7L.
        statement.bindLong(1, draftId);
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RoomDatabase db = CartProductImageDao.this.database;
                // The cursor is opened before the try, so a failing query leaves nothing to close.
                // From the try onward the finally owns both the cursor and the pooled query.
                Cursor cursor = DBUtil.query(db, statement, false);
                ArrayList list;
                try {
                    // Column positions are looked up by name once, before the loop.
                    // getColumnIndexOrThrow throws if a column is missing from the result, for
                    // example editedPhotoUrl, and then no partial list is returned.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int photoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photoUrl");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int isDevicePhotoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDevicePhoto");
                    int orderNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderNumber");
                    int fontFamilyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fontFamily");
                    int frameColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "frameColor");
                    int frameSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "frameSize");
                    int cartIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cartID");
                    int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productID");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryID");
                    int draftIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "draftID");
                    int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
                    int isUploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isUploaded");
                    int editedPhotoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editedPhotoUrl");
                    // The list is presized to the row count. A draftId that matches nothing gives
                    // an empty list, never null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        // Nullable text columns are tested with isNull first, so SQL NULL arrives
                        // as Java null instead of going through getString.
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String photoUrl = cursor.isNull(photoUrlIndex) ? null : cursor.getString(photoUrlIndex);
                        String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                        // Integer flags become booleans by != 0. A stored 1 gives true, 0 gives
                        // false, and any other nonzero value also gives true.
                        boolean isDevicePhoto = cursor.getInt(isDevicePhotoIndex) != 0;
                        int orderNumber = cursor.getInt(orderNumberIndex);
                        String fontFamily = cursor.isNull(fontFamilyIndex) ? null : cursor.getString(fontFamilyIndex);
                        String frameColor = cursor.isNull(frameColorIndex) ? null : cursor.getString(frameColorIndex);
                        String frameSize = cursor.isNull(frameSizeIndex) ? null : cursor.getString(frameSizeIndex);
                        // The constructor takes nine values in its own order: id, orderNumber, the
                        // six strings, then the device flag. The other seven columns are applied
                        // through the setters that follow.
                        CartProductImage image = new CartProductImage(id, orderNumber, title, photoUrl, type, fontFamily, frameColor, frameSize, isDevicePhoto);
                        image.setCartID(cursor.getInt(cartIdIndex));
                        image.setProductID(cursor.getInt(productIdIndex));
                        image.setCategoryID(cursor.getInt(categoryIdIndex));
                        image.setDraftID(cursor.getInt(draftIdIndex));
                        image.setQuantity(cursor.getInt(quantityIndex));
                        image.setUploaded(cursor.getInt(isUploadedIndex) != 0);
                        // editedPhotoUrl is the one nullable text column applied by setter, and it
                        // gets the same isNull check.
                        image.setEditedPhotoUrl(cursor.isNull(editedPhotoUrlIndex) ? null : cursor.getString(editedPhotoUrlIndex));
                        list.add(image);
                    }
                } finally {
                    // The cursor is closed first, then the query goes back to Room's pool. After
                    // release the statement object must not be bound or queried again.
                    cursor.close();
                    statement.release();
                }
                return list;
            }
        };
        // Same path as the count: no transaction, and the finished List is delivered through the
        // continuation.
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    @Override
    public final Object getCartImages(int cartId, Continuation<? super List<CartProductImage>> continuation) {
        // This is the same mapping as getCartProductImages but filtered on cartID. For example,
        // cartId 3 returns every row whose cartID is 3, in ascending orderNumber.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from CartProductImage where cartID == ? order by orderNumber asc", 1);
        statement.bindLong(1, cartId);
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RoomDatabase db = CartProductImageDao.this.database;
                Cursor cursor = DBUtil.query(db, statement, false);
                ArrayList list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int photoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photoUrl");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int isDevicePhotoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDevicePhoto");
                    int orderNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderNumber");
                    int fontFamilyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fontFamily");
                    int frameColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "frameColor");
                    int frameSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "frameSize");
                    int cartIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cartID");
                    int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productID");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryID");
                    int draftIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "draftID");
                    int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
                    int isUploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isUploaded");
                    int editedPhotoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editedPhotoUrl");
                    // The capacity comes from the cursor's row count, so a cart with no images
                    // yields an empty list.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String photoUrl = cursor.isNull(photoUrlIndex) ? null : cursor.getString(photoUrlIndex);
                        String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                        boolean isDevicePhoto = cursor.getInt(isDevicePhotoIndex) != 0;
                        int orderNumber = cursor.getInt(orderNumberIndex);
                        String fontFamily = cursor.isNull(fontFamilyIndex) ? null : cursor.getString(fontFamilyIndex);
                        String frameColor = cursor.isNull(frameColorIndex) ? null : cursor.getString(frameColorIndex);
                        String frameSize = cursor.isNull(frameSizeIndex) ? null : cursor.getString(frameSizeIndex);
                        CartProductImage image = new CartProductImage(id, orderNumber, title, photoUrl, type, fontFamily, frameColor, frameSize, isDevicePhoto);
                        image.setCartID(cursor.getInt(cartIdIndex));
                        image.setProductID(cursor.getInt(productIdIndex));
                        image.setCategoryID(cursor.getInt(categoryIdIndex));
                        image.setDraftID(cursor.getInt(draftIdIndex));
                        image.setQuantity(cursor.getInt(quantityIndex));
                        image.setUploaded(cursor.getInt(isUploadedIndex) != 0);
                        image.setEditedPhotoUrl(cursor.isNull(editedPhotoUrlIndex) ? null : cursor.getString(editedPhotoUrlIndex));
                        list.add(image);
                    }
                } finally {
                    cursor.close();
                    statement.release();
                }
                return list;
            }
        };
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    @Override
    public final Object getAllCartProductImages(Continuation<? super List<CartProductImage>> continuation) {
        // Selects every row whose draftID is 0, with no binding and no ORDER BY, so the list
        // follows whatever order SQLite returns.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from CartProductImage where draftID = 0", 0);
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RoomDatabase db = CartProductImageDao.this.database;
                // No cancellation signal reaches DBUtil.query here. The read runs to completion
                // once the callable starts.
                Cursor cursor = DBUtil.query(db, statement, false);
                ArrayList list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int photoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photoUrl");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int isDevicePhotoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDevicePhoto");
                    int orderNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderNumber");
                    int fontFamilyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fontFamily");
                    int frameColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "frameColor");
                    int frameSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "frameSize");
                    int cartIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cartID");
                    int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productID");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryID");
                    int draftIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "draftID");
                    int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
                    int isUploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isUploaded");
                    int editedPhotoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editedPhotoUrl");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String photoUrl = cursor.isNull(photoUrlIndex) ? null : cursor.getString(photoUrlIndex);
                        String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                        boolean isDevicePhoto = cursor.getInt(isDevicePhotoIndex) != 0;
                        int orderNumber = cursor.getInt(orderNumberIndex);
                        String fontFamily = cursor.isNull(fontFamilyIndex) ? null : cursor.getString(fontFamilyIndex);
                        String frameColor = cursor.isNull(frameColorIndex) ? null : cursor.getString(frameColorIndex);
                        String frameSize = cursor.isNull(frameSizeIndex) ? null : cursor.getString(frameSizeIndex);
                        CartProductImage image = new CartProductImage(id, orderNumber, title, photoUrl, type, fontFamily, frameColor, frameSize, isDevicePhoto);
                        image.setCartID(cursor.getInt(cartIdIndex));
                        image.setProductID(cursor.getInt(productIdIndex));
                        image.setCategoryID(cursor.getInt(categoryIdIndex));
                        image.setDraftID(cursor.getInt(draftIdIndex));
                        image.setQuantity(cursor.getInt(quantityIndex));
                        image.setUploaded(cursor.getInt(isUploadedIndex) != 0);
                        image.setEditedPhotoUrl(cursor.isNull(editedPhotoUrlIndex) ? null : cursor.getString(editedPhotoUrlIndex));
                        list.add(image);
                    }
                } finally {
                    cursor.close();
                    statement.release();
                }
                return list;
            }
        };
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    @Override
    public final Object markUploaded(int id, ContinuationImpl continuation) {
        UpdateCartStatusCallable callable = new UpdateCartStatusCallable(this, id);
        // The true flag makes Room run the callable inside a database transaction. The id reaches
        // the callable unchanged, and this overload of execute takes no cancellation signal.
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object clearUploaded(ClearUploadedContinuation continuation) {
        DeleteCartCallable callable = new DeleteCartCallable(this);
        // This takes no argument. The callable gets only this DAO and runs under the transaction
        // flag.
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object deleteCartItemsByCartId(int cartId, DeleteByCartIdContinuation continuation) {
        UpdateCartItemCallable callable = new UpdateCartItemCallable(this, cartId);
        // cartId is passed straight to the callable, which runs under the same transaction flag as
        // the other calls that pass true.
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object deleteNotInCartCartItems(DeleteNotInCartContinuation continuation) {
        DeleteCartItemsCallable callable = new DeleteCartItemsCallable(this);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object deleteCartItemsByIds(final int[] ids, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                // The SQL is built on each call because its length depends on ids.length. For
                // example, ids {4, 9, 12} gives "delete from CartProductImage where id in
                // (?,?,?)".
                StringBuilder builder = new StringBuilder("delete from CartProductImage where id in (");
                // one "?" placeholder per id
                StringUtil.appendPlaceholders(builder, ids.length);
                String sql = builder.append(")").toString();
                CartProductImageDao dao = CartProductImageDao.this;
                RoomDatabase db = dao.database;
                // Room's guard against running this statement on the main thread.
                db.assertNotMainThread();
                // Rejects a thread that carries a suspending-transaction id while no transaction
                // is actually open on it. The exception message states the reason.
                if (!db.inTransaction() && db.getSuspendingTransactionId().get() != null) {
                    throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
                }
                // The statement is compiled on the writable database before the transaction
                // begins. It is not cached, so every call compiles it again.
                SupportSQLiteStatement deleteStatement = db.getOpenHelper().getWritableDatabase().compileStatement(sql);
                int index = 1;
                // Binds in array order from index 1, matching placeholder order: 4, 9 and 12 go to
                // positions 1, 2 and 3. An empty array binds nothing.
                for (int id : ids) {
                    deleteStatement.bindLong(index, id);
                    index++;
                }
                RoomDatabase transactionDb = dao.database;
                // executeUpdateDelete() runs after beginTransaction() and before
                // setTransactionSuccessful(). If executeUpdateDelete() throws,
                // setTransactionSuccessful() is skipped, and the finally still calls
                // endTransaction().
                transactionDb.beginTransaction();
                try {
                    // The affected-row count that executeUpdateDelete returns is discarded, and
                    // the caller receives Unit.
                    deleteStatement.executeUpdateDelete();
                    transactionDb.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    transactionDb.endTransaction();
                }
            }
        };
        // Because execute is called with true, the begin and end inside call() run nested within
        // the transaction Room opens around the callable.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object updateCartItems(ArrayList list, SaveCartImagesContinuation continuation) {
        // The list is handed to the callable as given, and the callable runs under the transaction
        // flag.
        UpdateAllCallable callable = new UpdateAllCallable(this, list);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object deleteCartItemsByDraftId(int draftId, DeleteByDraftIdContinuation continuation) {
        // draftId goes to the callable unchanged, and the call runs with the transaction flag set.
        UpdateCartQuantityCallable callable = new UpdateCartQuantityCallable(this, draftId);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object insertCartItems(List list, SaveCartImagesContinuation continuation) {
        InsertAllIdsCallable callable = new InsertAllIdsCallable(this, list);
        // The list passes through unchanged to the callable, which Room runs inside a transaction.
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }
}
