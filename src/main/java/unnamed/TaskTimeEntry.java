/*
 * Row model for a timed span of a task, converted to ContentValues for writing and filled back
 * from a Cursor by column name. An id of 0 means the row has no id yet, so the id key is left out
 * of the values.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

public class TaskTimeEntry {

    public int id = 0;
    public int taskId;
    public long begin;
    public long end;
    public boolean completed;

    public TaskTimeEntry(int taskId) {
        this.taskId = taskId;
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        if (this.id != 0) {
            values.put("id", Integer.valueOf(this.id));
        }
        values.put("task_id", Integer.valueOf(this.taskId));
        values.put("begin", Long.valueOf(this.begin));
        values.put("end", Long.valueOf(this.end));
        // completed is written as a Boolean, and readFromCursor reads that column back as an int,
        // treating any value above 0 as true.
        values.put("completed", Boolean.valueOf(this.completed));
        return values;
    }

    public void readFromCursor(Cursor cursor) {
        // The cursor must already be on a row and include all five columns.
        id = cursor.getInt(cursor.getColumnIndex("id"));
        taskId = cursor.getInt(cursor.getColumnIndex("task_id"));
        begin = cursor.getLong(cursor.getColumnIndex("begin"));
        end = cursor.getLong(cursor.getColumnIndex("end"));
        completed = cursor.getInt(cursor.getColumnIndex("completed")) > 0;
    }
}
