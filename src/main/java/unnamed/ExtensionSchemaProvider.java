package unnamed;

/**
 * Accessor for the lite and full extension schemas.
 */
public abstract class ExtensionSchemaProvider {

    public static final MessageHandler LITE = new NoOpHandler();

    public static final MessageHandler FULL;

    static {
        MessageHandler handler = null;
        try {
            // Loaded by reflection so this class still loads when the full runtime class is
            // absent; any failure leaves FULL null.
            handler = (MessageHandler) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // full runtime is not available
        }
        FULL = handler;
    }

    /**
     * Obtains the message handler for the lite runtime.
     */
    public static MessageHandler getLite() {
        return LITE;
    }

    /**
     * Obtains the message handler for the full runtime.
     */
    public static MessageHandler getFull() {
        // A null FULL means the reflective load failed, so asking for it throws instead of
        // returning null.
        MessageHandler full = FULL;
        if (full == null) {
            throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
        }
        return full;
    }
}
