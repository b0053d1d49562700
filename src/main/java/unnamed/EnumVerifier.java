package unnamed;

/**
 * Marker for a verifier of enum values (NullSink).
 */
public interface EnumVerifier {
}
