package com.torsario.parsai.cds.ui

/**
 * Provides keys for items in lists by their index.
 */
class ItemKeyByIndex<T>(
    /**
     * The callback to invoke when a key is requested for an item.
     */
    private val key: (T) -> Any,

    /**
     * The list of items for which keys are requested.
     */
    private val items: List<T>) : (Int) -> Any {

    /**
     * Throws if the index is outside the list, so the list must match the one the lazy list was
     * built from.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
