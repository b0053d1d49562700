/*
 * Supplier that always returns the object it was built with. Equality and hashing follow that
 * object, so two suppliers holding equal objects compare equal.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class ConstantSupplier implements Supplier, Serializable {
  public final Object instance;

  public ConstantSupplier(Object instance) {
    this.instance = instance;
  }

  @Override
  public final Object get() {
    return instance;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof ConstantSupplier) {
      ConstantSupplier that = (ConstantSupplier) obj;
      return instance == that.instance || (instance != null && instance.equals(that.instance));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Hashes a one-element array, so a null instance gives 31 (31 * 1 + 0), and any other instance
    // gives 31 plus its own hash.
    return Arrays.hashCode(new Object[]{instance});
  }

  @Override
  public final String toString() {
    return "Suppliers.ofInstance(" + instance + ")";
  }
}
