/*
 * Keeps one immutable empty list, from Collections.emptyList, for shared use.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The shared empty list.
 */
public final class ListHolder {
    public static final List list = Collections.emptyList();

    private ListHolder() {
    }
}
