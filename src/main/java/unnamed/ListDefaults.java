package unnamed;

import java.util.List;

/**
 * The default list value: the shared empty list.
 */
public final class ListDefaults {
    private ListDefaults() {
    }

    public static List get() {
        return ListHolder.list;
    }
}
