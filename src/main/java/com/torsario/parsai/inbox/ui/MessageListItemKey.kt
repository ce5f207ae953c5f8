package com.torsario.parsai.inbox.ui

/**
 * Throws IndexOutOfBoundsException for an index outside items; e.g. index 3 on a 3-item list
 * fails.
 */
class MessageListItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    /**
     * Resolve a stable key for a list index using the provided key selector.
     *
     * This shall return the selector result for items[index].
     */
    override fun invoke(index: Int): Any = key(items[index])
}
