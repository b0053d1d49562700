/*
 * Holds the table name, columns and CREATE TABLE statement for a single-table store of JSON text
 * rows; the getters return the same constants as the public fields.
 */
package unnamed;

/**
 * The user's address, stored as one JSON text (saveAddress, getAddress).
 */
public final class AddressTableSchema {
    public static final String tableName = "AddressTable";
    public static final String idColumn = "_id";
    public static final String jsonColumn = "JSON";
    /**
     * Expands to: CREATE TABLE AddressTable(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, JSON
     * TEXT).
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
