package unnamed;

/**
 * Told by a content observer that the observed content changed.
 */
public interface ChangeReceiver {
    void notifyChanged();
}
