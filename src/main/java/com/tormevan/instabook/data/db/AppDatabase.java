/*
 * Room database that declares six abstract DAO getters, so callers get cart, category, draft,
 * product and variant data access from one database object. The method bodies come from a concrete
 * subclass.
 */
package com.tormevan.instabook.data.db;

import app.cart.CartDao;
import app.cart.CartDao2;
import app.cart.CategoryDao;
import app.cart.DraftDao;
import app.cart.ProductDao;
import app.cart.ProductVariantDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase
{
	public abstract CartDao cartDao();

	public abstract CategoryDao categoryDao();

	public abstract DraftDao draftDao();

	public abstract ProductDao productDao();

	public abstract CartDao2 cartDao2();

	public abstract ProductVariantDao productVariantDao();
}
