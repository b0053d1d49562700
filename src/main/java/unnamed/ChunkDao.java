/*
 * Reads, splits and deletes time-range chunks of a task in the chunks table of an SQLCipher
 * database. open must be called first to obtain the writable database, and close releases it. The
 * other methods use that field directly.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

public class ChunkDao {
    public SQLiteDatabase database;

    public void open(DatabaseHelper databaseHelper) {
        this.database = databaseHelper.getWritableDatabase();
    }

    public List getChunks(int i) {
        ArrayList arrayList = new ArrayList();
        // The task id is an int concatenated into the SQL text.
        Cursor cursor = this.database.rawQuery("SELECT * FROM chunks WHERE task_id == " + i, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        // Each row becomes a TaskTimeEntry bound to the requested task id, then
                        // filled from the cursor's current row.
                        TaskTimeEntry taskTimeEntry = new TaskTimeEntry(i);
                        taskTimeEntry.readFromCursor(cursor);
                        arrayList.add(taskTimeEntry);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                // After a read error the stack trace is printed and the entries read so far are
                // still returned.
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return arrayList;
    }

    public int insertChunks(ChunkSpec chunkSpec) {
        int i = 0;
        // With a total of 0 nothing is inserted and i stays 0, so the return value is 1 - count. A
        // count of 0 with a non-zero total throws ArithmeticException at the division.
        if (chunkSpec.total != 0) {
            // Each chunk spans total/count rounded down, and the last chunk ends at total to take
            // the remainder. Example: total 10 and count 3 give j 3 and the ranges 0–3, 4–6 and
            // 7–10.
            long j = chunkSpec.total / chunkSpec.count;
            i = 0;
            for (int i2 = 0; i2 < chunkSpec.count; i2++) {
                TaskTimeEntry taskTimeEntry = new TaskTimeEntry(chunkSpec.taskId);
                if (i2 == 0) {
                    taskTimeEntry.begin = 0L;
                } else {
                    taskTimeEntry.begin = (i2 * j) + 1;
                }
                taskTimeEntry.end = i2 == chunkSpec.count + (-1) ? chunkSpec.total : (i2 + 1) * j;
                // insert returns the new row id, narrowed to int; only the id of the last insert
                // is kept.
                i = (int) this.database.insert("chunks", null, taskTimeEntry.toContentValues());
            }
        }
        // row id of the first inserted chunk
        return (i - chunkSpec.count) + 1;
    }

    public boolean deleteChunk(int i) {
        // Returns true when at least one row with that id was deleted.
        return this.database.delete("chunks", "id=" + SqlUtils.escape(i), null) != 0;
    }

    public void close() {
        this.database.close();
    }
}
