/*
 * Transforms a list and exposes a placeholder Holder, with one shared default.
 */
package unnamed;

import java.util.List;

public interface ListTransformer {
    Holder placeholder = Holder.of(new Object());

    Holder getPlaceholder();

    List transform(List list);
}
