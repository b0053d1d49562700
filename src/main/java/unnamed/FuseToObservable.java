package unnamed;

/**
 * A Single that can give the Observable form of itself.
 */
public interface FuseToObservable {
    Observable fuseToObservable();
}
