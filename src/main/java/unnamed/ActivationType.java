/*
 * Maps two activation kinds to fixed numbers, 1 and 2. forNumber gives the reverse lookup, and
 * companion classes supply the verifier and value map.
 */
package unnamed;

public enum ActivationType implements ProtoEnum {
  RADS(1),
  PROVISIONING(2);

  private static final EnumValueMap internalValueMap = new ActivationTypeValueMap();

  private final int value;

  ActivationType(int value) {
    this.value = value;
  }

  /**
   * Returns null rather than throwing for any number other than 1 or 2; for example, forNumber(3)
   * gives null, so callers must check.
   */
  public static ActivationType forNumber(int value) {
    switch (value) {
      case 1: return RADS;
      case 2: return PROVISIONING;
      default: return null;
    }
  }

  public static EnumVerifier getEnumVerifier() {
    return ActivationTypeVerifier.INSTANCE;
  }

  @Override
  public final String toString() {
    return "<" + ActivationType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this))
        + " number=" + value + " name=" + name() + ">";
  }
}
