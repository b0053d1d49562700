package unnamed;

/**
 * A name paired with a value.
 */
public abstract class NamedBase {
    public final String name;
    public final Object data;

    public NamedBase(String name, Object data) {
        this.name = name;
        this.data = data;
    }
}
