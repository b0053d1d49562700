package unnamed;

/**
 * The value map of ActivationType.
 */
public final class ActivationTypeValueMap implements EnumValueMap {
}
