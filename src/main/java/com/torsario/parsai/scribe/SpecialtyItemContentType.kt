/*
 * Maps a list index to a content type by applying the given function to the item at that index.
 */
package com.torsario.parsai.scribe

internal class SpecialtyItemContentType(private val contentType: (Any?) -> Any?, private val items: List<Any?>) :
    (Int) -> Any? {
    override fun invoke(i: Int): Any? = contentType(items[i])
}
