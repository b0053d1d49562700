package unnamed;

import java.util.List;

public final class ListSupplier implements ObjectSupplier {
   /**
    * The class keeps no state, so one shared instance serves every caller.
    */
   public static final ObjectSupplier INSTANCE = new ListSupplier();

   @Override
   public final Object get() {
      // Reads the list so that its holder class is initialized first.
      List values = Options.values;
      return DefaultValues.create();
   }
}
