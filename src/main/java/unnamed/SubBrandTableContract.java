/*
 * Constants name the sub-brand table, its columns and its create statement, and each is also
 * returned by a static getter. A row pairs a BRAND_s text with a SUB_BRAND_s text, and either may
 * be null.
 */
package unnamed;

/**
 * Sub-brand master, filled by the sync (saveSubBrands).
 */
public final class SubBrandTableContract {
    public static final String tableName = "SubBrandTable";
    public static final String idColumn = "_id";
    public static final String columnRowId = "ROW_ID";
    public static final String columnBrand = "BRAND_s";
    public static final String columnSubBrand = "SUB_BRAND_s";
    /**
     * ROW_ID is UNIQUE, so a repeated ROW_ID is rejected unless the insert asks SQLite to replace
     * or ignore. Under AUTOINCREMENT, _id values of deleted rows are not reused.
     */
    public static final String createTableSql = "CREATE TABLE " + tableName + "("
            + idColumn + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL"
            + ", " + columnRowId + " TEXT UNIQUE"
            + ", " + columnBrand + " TEXT"
            + ", " + columnSubBrand + " TEXT" + ")";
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

    public static String getColumnSubBrand() {
        return columnSubBrand;
    }
}
