/*
 * A mutable progress record for one item: updateFrom copies a ChunkSpec's fields and derives
 * percent from the files named by the given tasks' ids.
 */
package unnamed;

import java.util.List;

public class ProgressRecord {
    public long bytesDone;
    public boolean completed;
    public double percent;
    public int itemId;
    public int itemType;
    public int priority;
    public long totalSize;
    public String itemName;
    public String itemState;
    public String mimeType;
    public String location;
    public boolean selected;

    public final double computePercent(ChunkSpec chunk, List<TaskTimeEntry> tasks) {
        // A chunk whose type is 4 counts as finished: bytesDone becomes its full size and no task
        // file is read.
        if (chunk.type == 4) {
            this.bytesDone = chunk.size;
            return 100.0d;
        }
        for (TaskTimeEntry task : tasks) {
            // Adds onto the current bytesDone without resetting it; each task adds the length of
            // the file in chunk.directory named by its id.
            this.bytesDone += FileUtils.getFileLength(chunk.directory, String.valueOf(task.id));
        }
        double progress = 0.0d;
        if (chunk.size > 0) {
            // Computed in float. For example, 512 bytes of a 2048-byte chunk gives 25.0, and a
            // size of zero or less leaves 0.
            progress = (float) this.bytesDone / chunk.size * 100.0F;
        }
        return progress;
    }

    public long getTotalSize() {
        return this.totalSize;
    }

    public boolean isCompleted() {
        return this.completed;
    }

    public long addBytesDone(long delta) {
        long current = this.bytesDone;
        long newSum = delta + current;
        this.bytesDone = newSum;
        return newSum;
    }

    public ProgressRecord updateFrom(ChunkSpec chunk, List<TaskTimeEntry> tasks) {
        this.itemId = chunk.id;
        this.itemName = chunk.name;
        this.itemType = chunk.type;
        this.completed = chunk.completed;
        this.itemState = chunk.state;
        this.totalSize = chunk.size;
        this.mimeType = chunk.extension;
        this.priority = chunk.priority;
        this.selected = chunk.selected;
        this.location = chunk.directory + "/" + chunk.name + "." + chunk.extension;
        this.percent = computePercent(chunk, tasks);
        return this;
    }
}
