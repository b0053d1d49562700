package unnamed;

/**
 * Formats a chart value as a label (DecimalLabelFormatter).
 */
public interface rm1 {
    String format(float value, op viewPortHandler);
}
