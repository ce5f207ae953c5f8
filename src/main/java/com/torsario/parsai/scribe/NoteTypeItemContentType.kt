/*
 * Maps an index to contentType of items at that index; out-of-range indexes throw.
 */
package com.torsario.parsai.scribe

class NoteTypeItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    @Suppress("NAME_SHADOWING")
    override fun invoke(it: Int): Any? {
        return contentType.invoke(items[it])
    }
}
