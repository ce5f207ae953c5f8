package com.torsario.parsai.scribe

// Maps a row index to the key of the ICD item at that index.
internal class CodesTabIcdItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any>,
) :
    (Int) -> Any {
    /**
     * Throws if the index is outside the items list.
     */
    override fun invoke(value: Int): Any = key.invoke(items[value])
}
