/*
 * Holds the lead classification table's name, columns and CREATE TABLE statement as constants. The
 * getters return the same strings, and createQuery equals createTableSql.
 */
package unnamed;

/**
 * Lead classification master, filled by the sync (saveLeadClassifications).
 */
public final class LeadClassificationTableContract {
    public static final String tableName = "LeadClassificationTable";
    public static final String idColumn = "_id";
    public static final String columnRowId = "ROW_ID";
    public static final String columnName = "NAME_s";
    public static final String columnValue = "VAL_s";
    /**
     * Expands to CREATE TABLE LeadClassificationTable(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT
     * NULL, ROW_ID TEXT UNIQUE, NAME_s TEXT, VAL_s TEXT). UNIQUE makes a second row with an
     * existing ROW_ID a constraint violation, though SQLite allows several NULLs.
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
