package unnamed;

/**
 * A lite message held inside ActivityRecordMessage (and set by MessageBuilder.setNested); no file
 * reads a field of it.
 */
public final class NestedMessage extends GeneratedMessageLite implements MessageOrBuilder {
    private static final NestedMessage DEFAULT_INSTANCE = new NestedMessage();

    static {
        registerDefaultInstance(NestedMessage.class, DEFAULT_INSTANCE);
    }

    public static NestedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new NestedMessage();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
