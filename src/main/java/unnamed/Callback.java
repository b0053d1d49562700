package unnamed;

/**
 * A callback (NoOpCallback is one without behaviour).
 */
public interface Callback {
}
