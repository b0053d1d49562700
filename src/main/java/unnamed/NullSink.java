/*
 * Implements EnumVerifier without declaring any members of its own.
 */
package unnamed;

public final class NullSink implements EnumVerifier {}
