package unnamed;

/**
 * A value that a JsonParser2 builds from JSON.
 */
public interface ParsedValue {
}
