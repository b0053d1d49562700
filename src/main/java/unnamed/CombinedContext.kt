/*
 * Immutable chain of context elements: each node holds the rest of the chain in left and its
 * newest element in element. Lookups walk from the newest element toward the leftmost one, while
 * fold visits the leftmost first. Equality ignores order: two chains are equal when they have the
 * same size and each element of one is found in the other.
 */
package unnamed

import java.io.Serializable

class CombinedContext(
    val left: ContextChain,
    val element: ContextChain.ContextElement
) : ContextChain, Serializable {

    override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R =
        operation(
            left.fold(initial, operation),
            element
        )

    fun containsElement(element: ContextElement): Boolean =
        get(element.key) == element

    /**
     * If this node's element matches the key, the node is dropped by returning left; otherwise the
     * key is removed from left. An unchanged left returns this node so the structure is shared,
     * and a left that collapses to EmptyContextChain leaves just this element.
     */
    override fun minusKey(key: ContextChain.ContextKey): ContextChain {
        element.get(key)?.let { return left }
        val r = left.minusKey(key)
        return when {
            r === left -> this
            r === EmptyContextChain -> element
            else -> CombinedContext(r, element)
        }
    }

    // True when every element of the given chain is also found in this one.
    tailrec fun containsAll(context: CombinedContext): Boolean {
        if (!containsElement(context.element))
            return false
        val next = context.left
        return if (next is CombinedContext)
            containsAll(next)
        else
            containsElement(next as ContextElement)
    }

    fun size(): Int {
        // Starts at 2 for this node's element plus the single element at the far left; for
        // CombinedContext(CombinedContext(A, B), C) the loop steps once and returns 3.
        var count = 2
        var cur = this
        while (true) {
            val next = cur.left
            if (next !is CombinedContext) return count
            cur = next
            count++
        }
    }

    override fun get(key: ContextKey): ContextElement? {
        var cur = this
        while (true) {
            val found = cur.element.get(key)
            if (found != null) return found

            val next = cur.left
            if (next !is CombinedContext) return next.get(key)
            cur = next
        }
    }

    override fun equals(other: Any?): Boolean = this === other ||
        other is CombinedContext && other.size() == size() && other.containsAll(this)

    /**
     * Plain addition keeps the hash independent of order, matching equals, so A then B hashes like
     * B then A.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * Because fold runs from the leftmost element, A then B then C prints as "[A, B, C]".
     */
    override fun toString(): String = "[" + fold("") {
            acc: String, element: ContextElement -> if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"
}
