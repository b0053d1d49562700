package unnamed;

import java.util.List;

public final class EmptyListProvider implements ValueSupplier {
   public static final ValueSupplier instance = new EmptyListProvider();

   @Override
   public final Object get() {
      // Reading the field makes sure Options is loaded first.
      List options = Options.entries;
      // The returned value comes from OptionValues.current(), not from the list read above.
      return OptionValues.current();
   }
}
