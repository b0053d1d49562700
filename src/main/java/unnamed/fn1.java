package unnamed;

/**
 * Formats the value of a chart entry as a label.
 */
public interface fn1 {
    String format(float value, yy0 entry, int dataSetIndex, ItemModel viewPortHandler);
}
