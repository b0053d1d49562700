/*
 * Names the columns of one SQLite table and builds its CREATE TABLE statement once, when the class
 * loads. The getters return these constants.
 */
package unnamed;

public final class LostToBrandTableSchema {
    public static final String createTableSql;
    public static final LostToBrandTableSchema INSTANCE = new LostToBrandTableSchema();
    public static final String tableName = "LostToBrandTable";
    public static final String idColumn = "_id";
    public static final String valColumn = "VAL_s";
    public static final String rowIdColumn = "ROW_ID";
    public static final String nameColumn = "NAME_s";

    static {
        // Produces `CREATE TABLE LostToBrandTable(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
        // VAL_s TEXT, ROW_ID TEXT UNIQUE, NAME_s TEXT)`. The names are written as literals here,
        // so changing a constant above does not change this SQL.
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ");
        builder.append("LostToBrandTable");
        builder.append('(');
        builder.append("_id");
        builder.append(" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, ");
        builder.append("VAL_s");
        builder.append(" TEXT, ");
        builder.append("ROW_ID");
        // `UNIQUE` makes SQLite reject a second row with the same `ROW_ID` under default conflict
        // handling.
        builder.append(" TEXT UNIQUE, ");
        builder.append("NAME_s");
        builder.append(" TEXT)");
        createTableSql = builder.toString();
    }

    public static String getCreateTableSql() {
        return createTableSql;
    }

    public static String getNameColumn() {
        return nameColumn;
    }

    public static String getRowIdColumn() {
        return rowIdColumn;
    }

    public static String getTableName() {
        return tableName;
    }

    public static String getValColumn() {
        return valColumn;
    }
}
