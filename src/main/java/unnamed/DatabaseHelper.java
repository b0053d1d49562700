package unnamed;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

/**
 * Opens the database the download chunks are kept in.
 */
public abstract class DatabaseHelper {
    public abstract SQLiteDatabase getWritableDatabase();
}
