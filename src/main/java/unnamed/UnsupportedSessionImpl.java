/*
 * Component whose onInitialize always returns false and whose static obtain throws
 * SecurityException for any arguments, so neither call yields a usable result.
 */
package unnamed;

public final class UnsupportedSessionImpl extends InitializableComponent2 {

  public UnsupportedSessionImpl(SessionConfig attrs) {
    super(attrs);
  }

  @Override
  public final boolean onInitialize() {
    return false;
  }

  public static final String obtain(String permission, String packageName) {
    // Both arguments are ignored, and the method never returns normally.
    throw new SecurityException("This implementation should not be used.");
  }
}
