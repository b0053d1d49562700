package unnamed;

import android.database.DatabaseUtils;

/**
 * Quotes a value as an SQL string literal.
 */
public final class SqlUtils {
    private SqlUtils() {
    }

    public static String escape(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
