/*
 * A serializable mutable box for one object; toString prints the element, or "null" when empty.
 */
package unnamed;

import java.io.Serializable;

public final class ObjectHolder implements Serializable {
   public Object element;

   @Override
   public String toString() {
      return String.valueOf(this.element);
   }
}
