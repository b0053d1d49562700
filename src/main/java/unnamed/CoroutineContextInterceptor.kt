package unnamed

import kotlin.coroutines.Continuation

public interface ContinuationInterceptor : jk0.b {
    /**
     * The key under which this element is stored in a context.
     */
    public companion object b : jk0.c<ContinuationInterceptor>

    public fun <T> h0(continuation: Continuation<T>): Continuation<T>

    public fun x(continuation: Continuation<*>)

    @Suppress("UNCHECKED_CAST")
    override fun <E : jk0.b> a(key: jk0.c<E>): E? {
        // Polymorphic keys decide themselves whether this element matches them
        if (key is r<*, *>) {
            return if (key.a(this.key)) key.b(this) as? E else null
        }

        /**
         * The key is matched by identity against the companion key.
         */
        return if (b === key) this as E else null
    }

    public override fun b(key: jk0.c<*>): jk0 {
        if (key is r<*, *>) {
            // When the key matches this element, gx0 is returned. Otherwise this element is
            // returned unchanged.
            return if (key.a(this.key) && key.b(this) != null) gx0 else this
        }

        return if (b === key) gx0 else this
    }
}
