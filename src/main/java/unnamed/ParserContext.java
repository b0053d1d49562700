package unnamed;

/**
 * What a JsonParser2 is handed besides the JSON data.
 */
public interface ParserContext {
}
