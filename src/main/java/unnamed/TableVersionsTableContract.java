/*
 * Names the table of synced master-table versions and its columns, and builds the SQL that creates
 * it. The name column is UNIQUE, so each table name can have only one version row, and _id is an
 * AUTOINCREMENT key.
 */
package unnamed;

/**
 * Version of each synced master table; one row a table name, replaced when its version is raised.
 */
public final class TableVersionsTableContract {
    public static final String tableName = "TableVersionTable";
    public static final String idColumn = "_id";
    public static final String columnName = "name";
    public static final String columnVersion = "version";
    /**
     * Resulting text: "CREATE TABLE TableVersionTable(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT
     * NULL, name TEXT UNIQUE, version INTEGER)".
     */
    public static final String createTableSql = "CREATE TABLE " + tableName + "("
            + idColumn + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL"
            + ", " + columnName + " TEXT UNIQUE"
            + ", " + columnVersion + " INTEGER" + ")";

    public static String getTableName() {
        return tableName;
    }

    public static String getCreateTableSql() {
        return createTableSql;
    }

    public static String getColumnName() {
        return columnName;
    }

    public static String getColumnVersion() {
        return columnVersion;
    }
}
