/*
 * Names the offline task table and its columns, and builds the SQL that creates it. The getters
 * return the same static constants, and getAddedColumn returns the user login column, the same
 * value getUserLoginColumn gives. The INSTANCE object holds no state of its own, since every
 * member is static.
 */
package unnamed;

/**
 * Offline tasks (contact and opportunity requests) waiting to be sent; read by TaskEntry.fromCursor. The upgrade from version 2 adds the user login column (addedColumn).
 */
public final class TaskTableSchema {
    public static final TaskTableSchema INSTANCE = new TaskTableSchema();
    public static final String tableName = "TaskTable";
    public static final String idColumn = "_id";
    /**
     * Declared UNIQUE in the create SQL, so a second row with the same task id is rejected by the
     * database or replaced, depending on how the insert is made.
     */
    public static final String taskIdColumn = "task_id";
    public static final String taskTypeColumn = "task_type";
    public static final String paramsColumn = "params";
    /**
     * Stored as TEXT, not INTEGER, so it is compared as text unless it is cast.
     */
    public static final String countColumn = "count";
    public static final String columnStatus = "status";
    /**
     * The only INTEGER column besides _id, so it orders numerically.
     */
    public static final String sortColumn = "sort";
    public static final String userLoginColumn = "user_login";
    /**
     * The user login column is NOT NULL with a default, so rows inserted without a login still
     * satisfy the constraint.
     */
    public static final String createTableSql = "CREATE TABLE " + tableName + "("
            + idColumn + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL"
            + ", " + taskIdColumn + " TEXT UNIQUE"
            + ", " + taskTypeColumn + " TEXT"
            + ", " + paramsColumn + " TEXT"
            + ", " + countColumn + " TEXT"
            + ", " + columnStatus + " TEXT"
            + ", " + sortColumn + " INTEGER"
            + ", " + userLoginColumn + " TEXT NOT NULL DEFAULT ''" + ")";

    public static String getTableName() {
        return tableName;
    }

    public static String getCreateTableSql() {
        return createTableSql;
    }

    public static String getTaskIdColumn() {
        return taskIdColumn;
    }

    public static String getTaskTypeColumn() {
        return taskTypeColumn;
    }

    public static String getParamsColumn() {
        return paramsColumn;
    }

    public static String getCountColumn() {
        return countColumn;
    }

    public static String getColumnStatus() {
        return columnStatus;
    }

    public static String getSortColumn() {
        return sortColumn;
    }

    public static String getUserLoginColumn() {
        return userLoginColumn;
    }

    public static String getAddedColumn() {
        return userLoginColumn;
    }
}
