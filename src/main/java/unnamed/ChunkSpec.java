package unnamed;

/**
 * A download task as ChunkDao splits it: its id, its total length and the number of chunks.
 */
public class ChunkSpec {
    public int taskId;
    public long total;
    public int count;
    // the item's own fields, as ProgressRecord reads them
    public int id;
    public String name;
    public int type;
    public boolean completed;
    public String state;
    public long size;
    public String extension;
    public int priority;
    public boolean selected;
    public String directory;
}
