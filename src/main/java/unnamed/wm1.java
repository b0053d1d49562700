package unnamed;

/**
 * A source (SizedSource adds its size).
 */
public interface wm1 {
}
