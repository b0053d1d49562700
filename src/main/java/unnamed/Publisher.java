package unnamed;

/**
 * A source that subscribers can subscribe to.
 */
public interface Publisher {
    void subscribe(BaseContract subscriber);
}
