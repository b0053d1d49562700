/*
 * Holds the notification table's name, columns and CREATE TABLE statement as constants. The static
 * getters return these constants unchanged.
 */
package unnamed;

/**
 * Notification table, created with database version 5; the app keeps notifications as JSON text.
 */
public final class NotificationTableSchema {
    public static final String tableName = "NotificationTable";
    public static final String idColumn = "_id";
    public static final String jsonColumn = "JSON";
    /**
     * Expands to CREATE TABLE NotificationTable(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
     * JSON TEXT). Each row holds one JSON text in a nullable column.
     */
    public static final String createTableSql = "CREATE TABLE " + tableName + "("
            + idColumn + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL"
            + ", " + jsonColumn + " TEXT" + ")";

    public static String getTableName() {
        return tableName;
    }

    public static String getCreateTableSql() {
        return createTableSql;
    }

    public static String getJsonColumn() {
        return jsonColumn;
    }
}
