package com.torsario.parsai.cds.ui

/**
 * Provides content types for items in lists by their index.
 */
class ItemContentTypeByIndex<T>(
    /**
     * The callback to invoke when a content type is requested for an item.
     */
    private val contentType: (T) -> Any?,

    /**
     * The list of items for which content types are requested.
     */
    private val items: List<T>) : (Int) -> Any? {

    /**
     * Implementation of operator invoke.
     *
     * @param index The index value.
     *
     * @return The content type of the item at the index, possibly null.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
