package unnamed;

import java.util.List;

/**
 * List field of a message; a list that is not modifiable is copied before it is written.
 */
public interface ProtobufList extends List {
    boolean isModifiable();
}
