package unnamed;

import java.io.Serializable;

/**
 * A supplier that takes another supplier to supply the instance and then only requests once.
 */
 public final class MemoizingSupplier implements Serializable, HostComponent {

  /**
   * Type of HostComponent instance which holds on to and delegates to an
   * underlying supplier.
   */

  public final HostComponent delegate;

  /**
   * Both fields are transient. After deserialization initialized is false and the delegate is
   * called again.
   */
  public transient volatile boolean initialized;

  // "value" does not need to be volatile; visibility piggy-backs
  // on volatile read of "initialized".
  public transient Object value;

  /**
   * Constructor for MemoizingSupplier which
   * @param delegate is the supplier whose result is cached.
   */
   public MemoizingSupplier(HostComponent delegate) {
    if (delegate == null) {
      throw new NullPointerException();
    }
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    // This is double-checked locking, so delegate.get() runs at most once even with concurrent
    // callers. value is written before the volatile initialized flag, so a reader that sees true
    // also sees value.
    if (!initialized) {
      synchronized (this) {
        if (!initialized) {
          Object t = delegate.get();
          value = t;
          initialized = true;
          return t;
        }
      }
    }
    return value;
  }

  @Override
  public final String toString() {
    Object delegate;
    if (initialized) {
      String valueString = String.valueOf(value);
      // 25 is the length of the fixed text and only sizes the builder.
      delegate = new StringBuilder(valueString.length() + 25).append("<supplier that returned ").append(valueString).append(">").toString();
    } else {
      delegate = this.delegate;
    }
    String valueString2 = String.valueOf(delegate);
    return new StringBuilder(valueString2.length() + 19).append("Suppliers.memoize(").append(valueString2).append(")").toString();
  }
}
