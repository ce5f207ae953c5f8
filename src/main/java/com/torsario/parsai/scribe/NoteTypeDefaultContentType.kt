/*
 * A content-type function that ignores its argument and always returns null.
 */
package com.torsario.parsai.scribe

object NoteTypeDefaultContentType : (Any?) -> Nothing? {
    @Suppress("NAME_SHADOWING")
    override fun invoke(it: Any?): Nothing? { return null }
}
