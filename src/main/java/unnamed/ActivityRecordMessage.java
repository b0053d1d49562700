/*
 * Message type holding a list of items and an optional nested message, with one shared default
 * instance built and registered when the class loads.
 */
package unnamed;

import java.util.List;

public final class ActivityRecordMessage extends GeneratedMessageLite implements MessageOrBuilder {
    private static final ActivityRecordMessage defaultInstance;
    private int bitField0_;
    private ProtobufList item_ = emptyProtobufList();
    private NestedMessage nestedMessage_;

    public static ActivityRecordMessage getDefaultInstance() {
        return defaultInstance;
    }

    // The runtime passes a one-based operation code; unhandled codes yield null.
    @Override
    public final Object dynamicMethod(int methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case 1:
                return (byte) 1;
            case 3:
                break;
            case 4:
                return new ActivityRecordMessage();
            case 5:
                return new DefaultDelegate(null);
            case 6:
                return defaultInstance;
            default:
                return null;
        }
        // Message info is always built against the shared default instance.
        Object[] objArr = {"", "", DefaultInstance.class, ""};
        return newMessageInfo(defaultInstance, "", objArr);
    }

    static {
        ActivityRecordMessage activityRecordMessage = new ActivityRecordMessage();
        defaultInstance = activityRecordMessage;
        // Registration runs once, when the class is first loaded.
        GeneratedMessageLite.registerDefaultInstance(ActivityRecordMessage.class, activityRecordMessage);
    }

    public final List getItemList() {
        return this.item_;
    }

    public final NestedMessage getNestedMessage() {
        NestedMessage nestedMessage = this.nestedMessage_;
        // Never returns null: an unset nested message falls back to NestedMessage's default
        // instance.
        return nestedMessage == null ? NestedMessage.getDefaultInstance() : nestedMessage;
    }
}
