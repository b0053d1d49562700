/*
 * A field-less lite message whose shared default is registered at class load; dynamicMethod hands
 * out that default, fresh instances or a ConfigViewModel builder.
 */
package unnamed;

/**
 * The lite message that ConfigViewModel builds; no file reads a field of it.
 */
public final class ConfigState extends GeneratedMessageLite implements MessageOrBuilder {
    private static final ConfigState DEFAULT_INSTANCE = new ConfigState();

    static {
        registerDefaultInstance(ConfigState.class, DEFAULT_INSTANCE);
    }

    public static ConfigState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Codes 1, 4, 5 and 6 get byte 1, a new empty message, a new builder and the shared
        // default; any other code gets null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ConfigState();
            case 5:
                return new ConfigViewModel(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
