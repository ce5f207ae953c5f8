package com.torsario.parsai.scribe

// Maps a row index to the content type of the CPT item at that index.
internal class CodesTabCptItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>,
) :
    (Int) -> Any? {
    /**
     * Throws if the index is outside the items list, like key lookup.
     */
    override fun invoke(value: Int): Any? = contentType.invoke(items[value])
}
