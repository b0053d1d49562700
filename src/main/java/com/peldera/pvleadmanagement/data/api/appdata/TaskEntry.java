/*
 * Builds a task record from one database cursor row. The nested Companion's fromCursor looks up
 * the task id, type, params and count columns by name through TaskTableSchema and copies each
 * value as a string. The fields have no setters, so fromCursor, which writes them directly, is the
 * only code shown that gives them values.
 */
package com.peldera.pvleadmanagement.data.api.appdata;

import android.database.Cursor;

import unnamed.TaskTableSchema;

public final class TaskEntry {

    /**
     * Shared Companion instance; fromCursor is static, so it can also be called as
     * Companion.fromCursor without this field.
     */
    public static final Companion Companion = new Companion();

    private String count;

    private String id;

    private String params;

    private String taskType;

    public final String getCount() {
        return this.count;
    }

    public final String getId() {
        return this.id;
    }

    public final String getParams() {
        return this.params;
    }

    public final String getTaskType() {
        return this.taskType;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The cursor must already sit on a row; a column name not present in it gives index -1
         * from getColumnIndex.
         */
        public static TaskEntry fromCursor(Cursor c) {
            TaskEntry taskEntry = new TaskEntry();
            TaskTableSchema taskColumns = TaskTableSchema.INSTANCE;
            taskEntry.id = c.getString(c.getColumnIndex(taskColumns.getTaskIdColumn()));
            taskEntry.taskType = c.getString(c.getColumnIndex(taskColumns.getTaskTypeColumn()));
            taskEntry.params = c.getString(c.getColumnIndex(taskColumns.getParamsColumn()));
            // Count is kept as a string, as read, with no numeric parsing.
            taskEntry.count = c.getString(c.getColumnIndex(taskColumns.getCountColumn()));
            return taskEntry;
        }

    }
}
