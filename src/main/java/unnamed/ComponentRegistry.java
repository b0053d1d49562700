package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Components registered by their class; get gives null for a class with none.
 */
public final class ComponentRegistry {
    public static final Map<Class, Object> components = new ConcurrentHashMap<>();

    public static Object get(Class type) {
        return components.get(type);
    }
}
