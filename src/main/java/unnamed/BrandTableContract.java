/*
 * Names the brand table and its columns and builds its CREATE TABLE statement once as a constant;
 * the getters return those same constants.
 */
package unnamed;

/**
 * Brand master, filled by the sync (saveBrands).
 */
public final class BrandTableContract {
    public static final String tableName = "BrandTable";
    public static final String idColumn = "_id";
    public static final String columnRowId = "ROW_ID";
    public static final String columnBrand = "BRAND_s";
    /**
     * _id autoincrements for each row while ROW_ID is UNIQUE, so inserting a second row with an
     * existing ROW_ID fails under SQLite's default conflict rule.
     */
    public static final String createTableSql = "CREATE TABLE " + tableName + "("
            + idColumn + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL"
            + ", " + columnRowId + " TEXT UNIQUE"
            + ", " + columnBrand + " TEXT" + ")";
    /** The name SyncService resets the table with. */
    public static final String createQuery = createTableSql;

    public static String getTableName() {
        return tableName;
    }

    public static String getCreateTableSql() {
        return createTableSql;
    }

    public static String getColumnRowId() {
        return columnRowId;
    }

    public static String getColumnBrand() {
        return columnBrand;
    }
}
