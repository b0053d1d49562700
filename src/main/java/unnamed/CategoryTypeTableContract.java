package unnamed;

/**
 * Schema of the category type table.
 */
public final class CategoryTypeTableContract {

    /**
     * Shared instance for callers that use the getters instead of the static constants.
     */
    public final static CategoryTypeTableContract INSTANCE = new CategoryTypeTableContract();
    public final static String TABLE_NAME = "CategoryTypeTable";
    public final static String COLUMN_ID = "_id";
    public final static String COLUMN_VALUE = "VAL_s";
    public final static String COLUMN_ROW_ID = "ROW_ID";
    public final static String COLUMN_NAME = "NAME_s";

    /**
     * _id is AUTOINCREMENT, so SQLite never reuses ids of deleted rows. ROW_ID is UNIQUE, so
     * inserting a second row with the same ROW_ID violates the constraint.
     */
    public final static String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "("

            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + COLUMN_VALUE + " TEXT, "
            + COLUMN_ROW_ID + " TEXT UNIQUE, "
            + COLUMN_NAME + " TEXT)";

    /**
     * Create table sql string.
     *
     * @return the string
     */
    public static String getCreateTableSql() {
        return CREATE_TABLE_SQL;
    }

    /**
     * Get name column.
     *
     * @return the string
     */
    public static String getColumnName() {
        return COLUMN_NAME;
    }

    /**
     * Get row id column.
     *
     * @return the string
     */
    public static String getColumnRowId() {
        return COLUMN_ROW_ID;
    }

    /**
     * Get table name.
     *
     * @return the string
     */
    public static String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Get value column.
     *
     * @return the string
     */
    public static String getColumnValue() {
        return COLUMN_VALUE;
    }
}
