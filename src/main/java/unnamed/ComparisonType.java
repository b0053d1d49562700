/*
 * Protocol enum for the comparison field, with a single constant for number 0 and a verifier for
 * parsed numbers.
 */
package unnamed;

/**
 * The comparison of a ComparisonRuleMessage; numbers without a constant give null.
 */
public enum ComparisonType implements ProtoEnum {
    UNKNOWN_COMPARISON_TYPE(0);

    public final int number;

    ComparisonType(int number) {
        this.number = number;
    }

    /**
     * Searches values() in order. Any number other than 0 returns null instead of throwing; for
     * example, fromNumber(3) gives null.
     */
    public static ComparisonType fromNumber(int number) {
        for (ComparisonType type : values()) {
            if (type.number == number) {
                return type;
            }
        }
        return null;
    }

    public static EnumVerifier verifier() {
        return Verifier.INSTANCE;
    }

    /**
     * A stateless singleton, returned by verifier().
     */
    public static final class Verifier implements EnumVerifier {
        public static final Verifier INSTANCE = new Verifier();
    }
}
