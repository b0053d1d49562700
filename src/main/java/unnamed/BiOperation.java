package unnamed;

/**
 * An operation that accepts two operands and returns a result.
 */
public interface BiOperation {
    /**
     * Applies this operation to the given operands.
     *
     * @param left the first operand
     * @param right the second operand
     * @return the operation result
     */
    Object apply(Object left, Object right);
}
