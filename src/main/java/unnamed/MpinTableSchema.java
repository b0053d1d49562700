/*
 * Names an SQL table with an autoincrement integer _id key and login_id, emp_id and mpin text
 * columns, and builds its CREATE TABLE statement from those names; the static getters just return
 * the constants.
 */
package unnamed;

public final class MpinTableSchema {
    public static final String TABLE_NAME = "MpinTable";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_LOGIN_ID = "login_id";
    public static final String COLUMN_EMP_ID = "emp_id";
    public static final String COLUMN_MPIN = "mpin";
    /**
     * IF NOT EXISTS makes running this on an existing database a no-op, so edits here won't alter
     * a table already created.
     */
    public static final String CREATE_TABLE_SQL =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + '(' + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + COLUMN_LOGIN_ID + " TEXT, " + COLUMN_EMP_ID + " TEXT, " + COLUMN_MPIN + " TEXT)";

    public static final MpinTableSchema INSTANCE = new MpinTableSchema();

    public static String getTableName() {
        return TABLE_NAME;
    }

    public static String getIdColumn() {
        return COLUMN_ID;
    }

    public static String getLoginIdColumn() {
        return COLUMN_LOGIN_ID;
    }

    public static String getEmpIdColumn() {
        return COLUMN_EMP_ID;
    }

    public static String getMpinColumn() {
        return COLUMN_MPIN;
    }

    public static String getCreateTableSql() {
        return CREATE_TABLE_SQL;
    }
}
