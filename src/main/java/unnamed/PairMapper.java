/*
 * Computes a PointHighlight from a pair of float coordinates x and y.
 */
package unnamed;

public interface PairMapper {
    PointHighlight compute(float x, float y);
}
