/*
 * FIFO queue over a circular array whose size stays a power of two (16, then doubled), so wrapping
 * an index is a mask with size - 1. head equals tail only when the queue is empty, because a write
 * that fills the last free slot grows the array at once.
 */
package unnamed

class RingBufferQueue<T : Any> {
    private var elements: Array<Any?> = arrayOfNulls<Any?>(16)

    private var head = 0
    private var tail = 0

    val isEmpty: Boolean
        get() = head == tail

    fun addLast(element: T) {
        elements[tail] = element
        tail = (tail + 1) and elements.size - 1
        if (tail == head) grow()
    }

    fun grow() {
        val oldSize = elements.size
        val newCapacity = oldSize shl 1 // double capacity
        val newElements = arrayOfNulls<Any?>(newCapacity)
        // Example: with size 16 and head 5, slots 5..15 move to 0..10 and slots 0..4 move to
        // 11..15; then head is 0 and tail is 16.
        elements.copyInto(newElements, 0, head, elements.size)
        elements.copyInto(newElements, elements.size - head, 0, head)
        elements = newElements
        head = 0
        tail = oldSize
    }

    @Suppress("UNCHECKED_CAST")
    fun removeFirst(): T? {
        val head = this.head
        if (head == tail) return null
        val elements = this.elements
        val element = elements[head]
        elements[head] = null
        this.head = (head + 1) and (elements.size - 1)
        return element as T
    }
}
