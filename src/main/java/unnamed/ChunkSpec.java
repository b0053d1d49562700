package unnamed;

/**
 * A download task as ChunkDao splits it: its id, its total length and the number of chunks.
 */
public class ChunkSpec {
    public int taskId;
    public long total;
    public int count;
}
