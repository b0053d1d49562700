package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the lite messages (GeneratedSettings, OptionList, ...). Each message answers
 * dynamicMethod with a one-based operation code: 1 memoized is-initialized, 3 message info,
 * 4 new mutable instance, 5 new builder, 6 default instance.
 */
public abstract class GeneratedMessageLite {
    public static final int NEW_MUTABLE_INSTANCE = 4;
    public static final int NEW_BUILDER = 5;

    public static final Map<Class<?>, GeneratedMessageLite> defaultInstances = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    public final GeneratedBuilder createBuilder() {
        return (GeneratedBuilder) dynamicMethod(NEW_BUILDER, null, null);
    }

    public static void registerDefaultInstance(Class<?> type, GeneratedMessageLite defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    /** The message's field layout as the message gives it (its info string and field objects). */
    public static Object newMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        return new MessageInfo(defaultInstance, info, objects);
    }

    public static ProtobufList emptyProtobufList() {
        return ProtobufArrayList.EMPTY;
    }

    public static ProtobufList mutableCopy(ProtobufList list) {
        return new ProtobufArrayList(list, true);
    }

    public static final class MessageInfo {
        public final GeneratedMessageLite defaultInstance;
        public final String info;
        public final Object[] objects;

        public MessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
            this.defaultInstance = defaultInstance;
            this.info = info;
            this.objects = objects;
        }
    }

    /** A list field; the shared empty list is not modifiable, so writers take a mutableCopy first. */
    public static final class ProtobufArrayList extends ArrayList implements ProtobufList {
        public static final ProtobufArrayList EMPTY = new ProtobufArrayList(new ArrayList(), false);

        public final boolean modifiable;

        public ProtobufArrayList(Collection items, boolean modifiable) {
            super(items);
            this.modifiable = modifiable;
        }

        @Override
        public boolean isModifiable() {
            return modifiable;
        }
    }
}
