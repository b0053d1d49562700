/*
 * Defines the SQLite table for the vehicle make and PPL master. Constants name the table and its
 * columns, createTableSql builds the CREATE TABLE statement from them, and getters return the same
 * strings.
 */
package unnamed;

/**
 * Vehicle make / PPL master, filled by the sync (saveVehicleMakePpl).
 */
public final class VehicleMakePplTableContract {
    public static final String tableName = "VehicleMakePplTable";
    public static final String idColumn = "_id";
    public static final String columnPlId = "PL_ID_s";
    public static final String columnPpl = "PPL_s";
    public static final String columnPl = "PL_s";
    /**
     * PL_ID_s is UNIQUE, so inserting a second row with an equal PL id violates the constraint.
     * The other two data columns are plain TEXT, and _id is the autoincrement key.
     */
    public static final String createTableSql = "CREATE TABLE " + tableName + "("
            + idColumn + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL"
            + ", " + columnPlId + " TEXT UNIQUE"
            + ", " + columnPpl + " TEXT"
            + ", " + columnPl + " TEXT" + ")";
    /** The name SyncService resets the table with. */
    public static final String createQuery = createTableSql;

    public static String getTableName() {
        return tableName;
    }

    public static String getCreateTableSql() {
        return createTableSql;
    }

    public static String getColumnPlId() {
        return columnPlId;
    }

    public static String getColumnPpl() {
        return columnPpl;
    }

    public static String getColumnPl() {
        return columnPl;
    }
}
