/*
 * Copies a collection's elements into an array, counting what the iterator actually yields rather
 * than trusting size. toObjectArray always builds a new Object array. toTypedArray fills the
 * caller's array when it is large enough, and otherwise a new array of the same component type.
 * Both grow the array with newCapacity when the iterator yields more than size, and trim it when
 * it yields fewer.
 */
package unnamed

import java.util.Arrays

@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOf()

fun toObjectArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any?>(size)
            var idx = 0
            while (true) {
                result[idx++] = iterator.next()
                when {
                    idx >= result.size -> {
                        if (!iterator.hasNext()) return result
                        val newSize = newCapacity(idx)
                        result = Arrays.copyOf(result, newSize)
                    }
                    !iterator.hasNext() -> return Arrays.copyOf(result, idx)
                }
            }
        }
    }
    return EMPTY_ARRAY
}

fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        // Nulls the first slot of the caller's array to mark an empty result, as
        // Collection.toArray(T[]) does.
        if (array.size > 0) array[0] = null
        return array
    }
    val iterator = collection.iterator()

    if (!iterator.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
    }

    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var idx = 0
    while (true) {
        result[idx++] = iterator.next()
        when {
            idx >= result.size -> {
                if (!iterator.hasNext()) return result
                val newSize = newCapacity(idx)
                result = Arrays.copyOf(result, newSize)
            }
            // When the elements fit the caller's array, the slot after the last one is nulled
            // instead of trimming; e.g. 3 items in a length-5 array leave index 3 null.
            !iterator.hasNext() -> return if (result === array) {
                array[idx] = null
                array
            } else {
                Arrays.copyOf(result, idx)
            }
        }
    }
}

// Grows by about half, capped just below Int.MAX_VALUE
private fun newCapacity(oldCapacity: Int): Int {
    // For 10 this is 31 ushr 1 = 15; the unsigned shift reads an overflowed product as a positive
    // value.
    val newCapacity = (oldCapacity * 3 + 1) ushr 1

    // Reached only when oldCapacity*3+1 passes 32 bits; the size then jumps to the cap, or fails
    // if it is already there.
    if (newCapacity <= oldCapacity) {
        if (oldCapacity >= Int.MAX_VALUE - 2) {
            throw OutOfMemoryError()
        }
        return Int.MAX_VALUE - 2
    }
    return newCapacity
}
