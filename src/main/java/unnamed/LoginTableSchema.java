/*
 * Names a table with id, login, username, password, token, scope, employee and pin columns, and
 * builds its CREATE TABLE statement once in the static block. The getters return the same
 * constants, and every member is static, so INSTANCE carries no state of its own.
 */
package unnamed;

public final class LoginTableSchema {
    public static final String AUTHORIZATION_TOKEN_COLUMN;
    public static final String CREATE_TABLE_SQL;
    public static final String EMP_ID_COLUMN;
    public static final String EXPIRES_IN_COLUMN;
    public static final LoginTableSchema INSTANCE = new LoginTableSchema();
    public static final String ID_COLUMN;
    public static final String LOGIN_ID_COLUMN;
    public static final String PASSWORD_COLUMN;
    public static final String PIN_COLUMN;
    public static final String REFRESH_TOKEN_COLUMN;
    public static final String SCOPE_COLUMN;
    public static final String TABLE_NAME;
    public static final String TOKEN_TYPE_COLUMN;
    public static final String USERNAME_COLUMN;

    static {
        TABLE_NAME = "LoginTable";
        ID_COLUMN = "_id";
        LOGIN_ID_COLUMN = "login_id";
        USERNAME_COLUMN = "username";
        PASSWORD_COLUMN = "password";
        AUTHORIZATION_TOKEN_COLUMN = "authorization_token";
        TOKEN_TYPE_COLUMN = "token_type";
        EXPIRES_IN_COLUMN = "expires_in";
        REFRESH_TOKEN_COLUMN = "refresh_token";
        SCOPE_COLUMN = "scope";
        EMP_ID_COLUMN = "emp_id";
        PIN_COLUMN = "pin";
        StringBuilder sb = new StringBuilder();
        // There is no IF NOT EXISTS clause, so this must run only when the table is absent. The
        // result is LoginTable(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, login_id TEXT, ...,
        // pin TEXT, refresh_token TEXT).
        sb.append("CREATE TABLE ");
        // The table name, _id and login_id are appended as literals, not from their constants, so
        // changing those constants alone leaves the SQL unchanged.
        sb.append("LoginTable");
        sb.append('(');
        sb.append("_id");
        sb.append(" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, ");
        sb.append("login_id");
        sb.append(" TEXT, ");
        sb.append(USERNAME_COLUMN);
        sb.append(" TEXT, ");
        sb.append(PASSWORD_COLUMN);
        sb.append(" TEXT, ");
        sb.append(AUTHORIZATION_TOKEN_COLUMN);
        sb.append(" TEXT, ");
        sb.append(TOKEN_TYPE_COLUMN);
        sb.append(" TEXT, ");
        sb.append(EXPIRES_IN_COLUMN);
        sb.append(" TEXT, ");
        sb.append(SCOPE_COLUMN);
        sb.append(" TEXT, ");
        sb.append(EMP_ID_COLUMN);
        sb.append(" TEXT, ");
        sb.append(PIN_COLUMN);
        sb.append(" TEXT, ");
        // refresh_token is the last column in the SQL, although its constant sits between
        // expires_in and scope; code that reads columns by position must follow this order.
        sb.append(REFRESH_TOKEN_COLUMN);
        sb.append(" TEXT)");
        CREATE_TABLE_SQL = sb.toString();
    }

    public static String getTableName() {
        return TABLE_NAME;
    }

    public static String getUsernameColumn() {
        return USERNAME_COLUMN;
    }

    public static String getAuthorizationTokenColumn() {
        return AUTHORIZATION_TOKEN_COLUMN;
    }

    public static String getTokenTypeColumn() {
        return TOKEN_TYPE_COLUMN;
    }

    public static String getExpiresInColumn() {
        return EXPIRES_IN_COLUMN;
    }

    public static String getRefreshTokenColumn() {
        return REFRESH_TOKEN_COLUMN;
    }

    public static String getScopeColumn() {
        return SCOPE_COLUMN;
    }

    public static String getEmpIdColumn() {
        return EMP_ID_COLUMN;
    }

    public static String getPinColumn() {
        return PIN_COLUMN;
    }

    public static String getCreateTableSql() {
        return CREATE_TABLE_SQL;
    }
}
