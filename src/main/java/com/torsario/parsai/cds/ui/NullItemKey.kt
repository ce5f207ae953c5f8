package com.torsario.parsai.cds.ui

/**
 * Provides keys for null items in lists.
 */
object NullItemKey : (Any?) -> Nothing? {

    /**
     * Implementation of operator invoke.
     *
     * @param item The list item.
     *
     * @return Always null.
     */
    override fun invoke(item: Any?): Nothing? = null
}
