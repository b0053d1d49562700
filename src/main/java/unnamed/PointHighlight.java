package unnamed;

/**
 * The highlight that a PairMapper gives for a touch point.
 */
public class PointHighlight {
}
