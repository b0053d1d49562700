package unnamed;

/**
 * A holder that stands for the window of a view (WindowIdWrapper).
 */
public interface WindowIdHolder {
}
