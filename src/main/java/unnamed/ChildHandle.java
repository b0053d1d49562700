package unnamed;

/**
 * A child's handle on its parent job; childCancelled tells the parent of a child's failure.
 */
public interface ChildHandle {
    boolean childCancelled(Throwable cause);
}
