/*
 * Holds the schema migrations as Room Migration objects, each altering tables in place from one
 * version to the next. Every migrate first rejects a null database through Kotlin's parameter
 * check and then runs its ALTER statements in order. The 11-to-12 step only performs that check
 * and changes no schema.
 */
package app.cart;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migrations {
    public static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            // sortOrder is not null, so it needs a default; existing Product rows get 0.
            // colorCodes is nullable text, so existing rows hold null in it.
            database.execSQL("alter table Product add column sortOrder integer not null default 0");
            database.execSQL("alter table Product add column colorCodes text");
        }
    };
    public static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
        }
    };
    public static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            // The column is nullable with no default, so every existing CartProductImage row
            // starts with null.
            database.execSQL("alter table CartProductImage add column editedPhotoUrl text");
        }
    };
    public static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            // Cart and Draft each gain a nullable coverTitle; rows already in either table hold
            // null until written.
            database.execSQL("alter table Cart add column coverTitle text");
            database.execSQL("alter table Draft add column coverTitle text");
        }
    };
    public static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            // The not null constraint needs a default, so every existing Product row is filled
            // with 1750.
            database.execSQL("alter table Product add column uploadSize integer not null default 1750");
        }
    };

    /**
     * The migrations in version order, under the names the database provider registers them by.
     */
    public static final Migration first = MIGRATION_8_9;
    public static final Migration second = MIGRATION_11_12;
    public static final Migration third = MIGRATION_12_13;
    public static final Migration fourth = MIGRATION_13_14;
    public static final Migration fifth = MIGRATION_14_15;
}
