package unnamed

/**
 * A keyed set of elements. Each element is itself a one-element chain.
 */
interface ContextChain {

    operator fun get(key: ContextKey): ContextElement?

    // Applies [operation] to the accumulator and each element in turn, starting from [initial].
    fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R

    fun minusKey(key: ContextKey): ContextChain

    interface ContextElement : ContextChain {

        val key: ContextKey

        override operator fun get(key: ContextKey): ContextElement? =
            if (this.key == key) this else null

        override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R =
            operation(initial, this)

        /**
         * Removing its own key leaves EmptyContext.
         */
        override fun minusKey(key: ContextKey): ContextChain =
            if (this.key == key) EmptyContext else this
    }

    /*
     * Adds the elements of [context] to this one. An element with the same key replaces the
     * existing one, and the interceptor element is always moved to the end.
     */
    operator fun plus(context: ContextChain): ContextChain =
        if (context === EmptyContext) {
            this
        } else {
            context.fold<ContextChain>(this) { acc, element ->
                var result: ContextChain = element
                val removed = acc.minusKey(element.key)
                // Empty means the element replaced the only existing one.
                if (removed !== EmptyContext) {
                    val interceptor = removed[ContextInterceptor.Key] as ContextInterceptor?
                    result = if (interceptor == null) {
                        CombinedContext(removed, element)
                    } else {
                        val left = removed.minusKey(ContextInterceptor.Key)
                        // Only the interceptor remained, so the result is [element, interceptor].
                        if (left === EmptyContext) {
                            CombinedContext(element, interceptor)
                        } else {
                            CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
                result
            }
        }

    interface ContextKey
}
