/*
 * Lets an object expose itself as a FallbackSource through asSingle().
 */
package unnamed;

public interface SingleProvider {
    FallbackSource asSingle();
}
