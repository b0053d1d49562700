package unnamed;

/**
 * An observable that works on the items of an upstream source.
 */
public abstract class AbstractObservableWithUpstream extends Observable {
    public final ObservableSource source;

    public AbstractObservableWithUpstream(ObservableSource source) {
        this.source = source;
    }
}
