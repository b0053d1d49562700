/*
 * Computes a value once, on first request, and keeps it, using double-checked locking on a
 * volatile field. value holds the UninitializedValue marker until the first getValue call. That
 * call runs the initializer under the lock, stores the result and clears the initializer.
 */
package unnamed;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import java.io.Serializable;

public final class SynchronizedLazy implements Lazy, Serializable {
    /**
     * Being volatile makes a value stored under the lock visible to the unlocked fast path in
     * getValue.
     */
    public volatile Object value;
    public Function0 initializer;
    public final Object lock;

    public SynchronizedLazy(Function0 initializer, Object lock) {
        this.initializer = initializer;
        this.value = UninitializedValue.INSTANCE;
        // A null lock makes the object lock on itself.
        this.lock = lock == null ? this : lock;
    }

    public SynchronizedLazy(Function0 initializer, Object lock, int mask, DefaultConstructorMarker marker) {
        // When bit 2 of mask is set, the lock argument is replaced by null, so the object locks on
        // itself.
        this(initializer, (mask & 2) != 0 ? null : lock);
    }

    public boolean isInitialized() {
        return this.value != UninitializedValue.INSTANCE;
    }

    @Override
    public Object getValue() {
        // Fast path: once the value is stored, callers return it without taking the lock.
        Object current = this.value;
        UninitializedValue uninitialized = UninitializedValue.INSTANCE;
        if (current != uninitialized) {
            return current;
        }
        Object result;
        synchronized (lock) {
            result = this.value;
            // Checks again under the lock, so that of two threads that both missed the fast path,
            // only one runs the initializer.
            if (result == uninitialized) {
                Function0 initializer = this.initializer;
                // If invoke throws, value keeps the marker and the initializer is kept, so the
                // next getValue call tries again.
                result = initializer.invoke();
                this.value = result;
                // Cleared only after a successful run, which lets the initializer be garbage
                // collected.
                this.initializer = null;
            }
        }
        return result;
    }

    @Override
    public String toString() {
        // toString does not start initialization, and before it runs it returns a fixed text.
        return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
