package unnamed;

/**
 * Decodes a source into a resource (a) and tells whether it handles a source (b).
 */
public interface s73 {
    m73 a(Object source, int width, int height, qo2 options);

    boolean b(Object source, qo2 options);
}
