package unnamed;

/**
 * A continuation: the rest of a suspended computation, resumed with a value of type T.
 */
public interface dk0<T> {
}
