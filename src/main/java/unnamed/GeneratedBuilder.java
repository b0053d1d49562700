package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Base of the lite message builders: holds the message being built, a mutable instance made from
 * the default one. When needsCopy is set, mutators first copyMessage() so that a message already
 * handed out is not changed.
 */
public abstract class GeneratedBuilder {
    public final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite message;
    public boolean needsCopy;

    protected GeneratedBuilder(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.message = (GeneratedMessageLite) defaultInstance.dynamicMethod(GeneratedMessageLite.NEW_MUTABLE_INSTANCE, null, null);
    }

    /** Replaces message by a new instance holding the same field values. */
    public void copyMessage() {
        GeneratedMessageLite copy = (GeneratedMessageLite) message.dynamicMethod(GeneratedMessageLite.NEW_MUTABLE_INSTANCE, null, null);
        try {
            for (Field field : message.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(copy, field.get(message));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        message = copy;
    }
}
