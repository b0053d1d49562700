/*
 * Holds the table name, column names and CREATE TABLE statement of the reasons-lost table, with
 * getters that return the same constants.
 */
package unnamed;

/**
 * Reasons-lost master, filled by the sync (saveReasonsToLost).
 */
public final class ReasonToLostTableContract {
    public static final String tableName = "ReasonToLostTable";
    public static final String idColumn = "_id";
    public static final String columnRowId = "ROW_ID";
    public static final String columnName = "NAME_s";
    public static final String columnValue = "VAL_s";
    /**
     * Built from the constants above, so renaming a constant changes both the schema and what the
     * getters return. _id numbers the rows itself, and ROW_ID is UNIQUE, so two rows with the same
     * ROW_ID can't both be stored.
     */
    public static final String createTableSql = "CREATE TABLE " + tableName + "("
            + idColumn + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL"
            + ", " + columnRowId + " TEXT UNIQUE"
            + ", " + columnName + " TEXT"
            + ", " + columnValue + " TEXT" + ")";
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

    public static String getColumnName() {
        return columnName;
    }

    public static String getColumnValue() {
        return columnValue;
    }
}
