package unnamed;

/**
 * The verifier of ActivationType's numbers.
 */
public final class ActivationTypeVerifier implements EnumVerifier {
    public static final ActivationTypeVerifier INSTANCE = new ActivationTypeVerifier();
}
