package unnamed;

/**
 * A source of data (CombinedSource, ContextBinding).
 */
public interface DataSource {
}
