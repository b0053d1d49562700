/*
 * Holds a set of items that subclasses can duplicate through copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class ItemCollection {
   public Set items = new HashSet();

   public void addAll(List list) {
      this.items.addAll(list);
   }

   public abstract ItemCollection copy();

   public List getItems() {
      // Returns a read-only snapshot that later additions don't change; since the backing set is a
      // HashSet, its order is unspecified and a duplicate passed to addAll appears once.
      return Collections.unmodifiableList(new ArrayList(this.items));
   }
}
