package unnamed;

import java.util.List;

public final class EmptySupplier implements ValueSupplier {
  public static final ValueSupplier INSTANCE = new EmptySupplier();

  @Override
  public final Object get() {
    // Reading the field makes sure Options is initialised first.
    List options = Options.ALL;
    return PrimaryFlags.get();
  }
}
