/*
 * Names a table with an autoincrement _id and a text reg_status column, and builds its CREATE
 * statement once in the static block; INSTANCE carries no state.
 */
package unnamed;

public final class RegStatusTableSchema {
    public static final String CREATE_TABLE_SQL;
    public static final RegStatusTableSchema INSTANCE = new RegStatusTableSchema();
    public static final String ID_COLUMN;
    public static final String REG_STATUS_COLUMN;
    public static final String TABLE_NAME;

    static {
        TABLE_NAME = "RegStatusTable";
        ID_COLUMN = "_id";
        REG_STATUS_COLUMN = "reg_status";
        StringBuilder sb = new StringBuilder();
        // IF NOT EXISTS lets the statement run again without error once the table exists. The
        // table and column names below are literals, so changing their constants does not change
        // the SQL.
        sb.append("CREATE TABLE IF NOT EXISTS ");
        sb.append("RegStatusTable");
        sb.append('(');
        sb.append("_id");
        sb.append(" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, ");
        sb.append("reg_status");
        sb.append(" TEXT)");
        CREATE_TABLE_SQL = sb.toString();
    }

    public static String getTableName() {
        return TABLE_NAME;
    }

    public static String getRegStatusColumn() {
        return REG_STATUS_COLUMN;
    }

    public static String getCreateTableSql() {
        return CREATE_TABLE_SQL;
    }
}
