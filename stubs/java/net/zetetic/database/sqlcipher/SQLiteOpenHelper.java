/*
 * Replaces SQLCipher for Android's net.zetetic.database.sqlcipher.SQLiteOpenHelper, whose native
 * library this host can't load. Only the members the app calls; opening, creating and upgrading
 * are handed on to android.database.sqlite.SQLiteOpenHelper, which does the real work. Passwords
 * are accepted and ignored: the database file is not encrypted.
 */
package net.zetetic.database.sqlcipher;

import android.content.Context;

public abstract class SQLiteOpenHelper {
    private final android.database.sqlite.SQLiteOpenHelper helper;

    public SQLiteOpenHelper(Context context, String name,
                            android.database.sqlite.SQLiteDatabase.CursorFactory factory, int version) {
        helper = new android.database.sqlite.SQLiteOpenHelper(context, name, factory, version) {
            @Override
            public void onCreate(android.database.sqlite.SQLiteDatabase db) {
                SQLiteOpenHelper.this.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                SQLiteOpenHelper.this.onUpgrade(wrap(db), oldVersion, newVersion);
            }
        };
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public SQLiteDatabase getWritableDatabase() {
        return wrap(helper.getWritableDatabase());
    }

    public SQLiteDatabase getReadableDatabase() {
        return wrap(helper.getReadableDatabase());
    }

    private static SQLiteDatabase wrap(android.database.sqlite.SQLiteDatabase db) {
        return new SQLiteDatabase(db);
    }
}
