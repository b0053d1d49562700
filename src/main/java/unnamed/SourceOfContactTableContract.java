/*
 * Constants name the table, its columns and the SQL that creates it, and static getters return the
 * same strings. getFirstColumn and getSecondColumn return the iseditable and display_flag names.
 */
package unnamed;

/**
 * Source of contact master, filled by the sync (saveSourcesOfContact). The two flag columns came with database version 6 (firstColumn, secondColumn in the upgrade).
 */
public final class SourceOfContactTableContract {
    public static final String tableName = "SourceOfContactTable";
    /**
     * Under AUTOINCREMENT, SQLite never reuses the id of a deleted row.
     */
    public static final String idColumn = "_id";
    public static final String columnRowId = "ROW_ID";
    public static final String columnName = "NAME_s";
    public static final String columnValue = "VAL_s";
    public static final String columnIseditable = "iseditable";
    public static final String columnDisplayFlag = "display_flag";
    /**
     * ROW_ID is UNIQUE, so a second row with the same ROW_ID is rejected unless the insert asks
     * SQLite to replace or ignore. The two flag columns are NOT NULL but default to an empty
     * string, so an insert that leaves them out still succeeds. An insert that sets them to null
     * fails.
     */
    public static final String createTableSql = "CREATE TABLE " + tableName + "("
            + idColumn + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL"
            + ", " + columnRowId + " TEXT UNIQUE"
            + ", " + columnName + " TEXT"
            + ", " + columnValue + " TEXT"
            + ", " + columnIseditable + " TEXT NOT NULL DEFAULT ''"
            + ", " + columnDisplayFlag + " TEXT NOT NULL DEFAULT ''" + ")";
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

    public static String getColumnIseditable() {
        return columnIseditable;
    }

    public static String getColumnDisplayFlag() {
        return columnDisplayFlag;
    }

    public static String getFirstColumn() {
        return columnIseditable;
    }

    public static String getSecondColumn() {
        return columnDisplayFlag;
    }
}
