package unnamed;

/** The parent handed to a message builder; the builders here take null and keep none. */
public interface BuilderParent {
}
