package unnamed;

import java.util.List;

public final class ServiceSupplier implements ValueSupplier {
  public static final ValueSupplier INSTANCE = new ServiceSupplier();

  @Override
  public final Object supply() {
    // Reading the field makes sure Options is initialised first.
    List options = Options.ALL;
    return ServiceFlags.get();
  }
}
