package unnamed;

/**
 * A lite message that OptionsBuilder builds (ActivityRecordMessage names it in its message info);
 * no file reads a field of it.
 */
public final class DefaultInstance extends GeneratedMessageLite implements MessageOrBuilder {
    private static final DefaultInstance DEFAULT_INSTANCE = new DefaultInstance();

    static {
        registerDefaultInstance(DefaultInstance.class, DEFAULT_INSTANCE);
    }

    public static DefaultInstance getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new DefaultInstance();
            case 5:
                return new OptionsBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
