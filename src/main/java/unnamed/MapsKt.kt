/*
 * Builds read-only maps from key/value pairs or from existing maps, choosing the result by entry
 * count: emptyMap for zero, toSingletonMap for one, and an insertion-ordered LinkedHashMap for
 * more. Collections are sized up front, while other iterables are first filled through putAll and
 * then passed to optimizeReadOnlyMap.
 */
package unnamed

public fun <K: kotlin.Any, V: kotlin.Any> emptyMap(): kotlin.collections.Map<K, V> =
    EmptyMap as kotlin.collections.Map<K, V>
public fun <K: kotlin.Any, V: kotlin.Any> kotlin.collections.Map<K, V>.optimizeReadOnlyMap(): kotlin.collections.Map<K, V> =
    when (size) {
    0 -> emptyMap()
    1 -> toSingletonMap()
    else -> this
}
public fun <K: kotlin.Any, V: kotlin.Any> kotlin.collections.MutableMap<in K, in V>.putAll(pairs: kotlin.collections.Iterable<kotlin.Pair<K, V>>): kotlin.Unit {
    for ((key, value) in pairs) put(key, value)
}
public fun <K: kotlin.Any, V: kotlin.Any> kotlin.collections.Iterable<kotlin.Pair<K, V>>.toMap(): kotlin.collections.Map<K, V> =
    when (this) {
    is kotlin.collections.Collection<*> -> {
        when (size) {
            0 -> emptyMap()
            // A List's single pair is read by index; any other collection takes the iterator's
            // first element.
            1 -> mapOf(if (this is kotlin.collections.List<kotlin.Pair<K, V>>) get(0) else iterator().next())
            else -> toMap(kotlin.collections.LinkedHashMap<K, V>(mapCapacity(size)))
        }
    }
    else -> toMap(kotlin.collections.LinkedHashMap<K, V>()).optimizeReadOnlyMap()
}
public fun <M: kotlin.collections.MutableMap<in K, in V>, K: kotlin.Any, V: kotlin.Any> kotlin.collections.Iterable<kotlin.Pair<K, V>>.toMap(destination: M): M {
    destination.putAll(this)
    return destination
}


/**
 * Unlike optimizeReadOnlyMap, two or more entries give a new LinkedHashMap copy rather than the
 * receiver itself.
 */
public fun <K: kotlin.Any, V: kotlin.Any> kotlin.collections.Map<out K, V>.copyRangeToOptimized(): kotlin.collections.Map<K, V> =
    when (size) {
        0 -> emptyMap()
        1 -> toSingletonMap()
        else -> toLinkedHashMap()
    }

public fun <K: kotlin.Any, V: kotlin.Any> kotlin.collections.Map<out K, V>.toLinkedHashMap(): kotlin.collections.MutableMap<K, V> =
    kotlin.collections.LinkedHashMap<K, V>(this)
