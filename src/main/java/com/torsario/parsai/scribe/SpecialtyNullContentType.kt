/*
 * A content-type function that returns null for every item passed to it.
 */
package com.torsario.parsai.scribe

internal object SpecialtyNullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
