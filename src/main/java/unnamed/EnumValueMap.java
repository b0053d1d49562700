package unnamed;

/**
 * Maps the numbers of a lite message enum to its constants (ActivationTypeValueMap).
 */
public interface EnumValueMap {
}
