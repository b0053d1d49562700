/*
 * Counts a table's rows with SELECT COUNT(*), putting the name into the SQL as given. use closes
 * the cursor, and a result with no first row yields 0.
 */
package unnamed

import net.zetetic.database.sqlcipher.SQLiteDatabase

/**
 * Row counts of local tables.
 */
object RowCounter {
    @JvmStatic
    fun countRows(db: SQLiteDatabase, tableName: String): Long {
        db.rawQuery("SELECT COUNT(*) FROM $tableName", null).use { cursor ->
            return if (cursor.moveToFirst()) cursor.getLong(0) else 0L
        }
    }
}
