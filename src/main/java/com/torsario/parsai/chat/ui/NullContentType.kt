/*
 * Content-type selector that returns null for every item, so all rows share one type.
 */
package com.torsario.parsai.chat.ui

object NullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
