package unnamed;

/**
 * A source that observers can subscribe to.
 */
public interface ObservableSource {
    void subscribe(Observer observer);
}
