/*
 * Turns a per-session content-type function into a lookup by index into the given list.
 */
package com.torsario.parsai.scribe

private class SessionItemsContentType(
    private val contentType: (ScribeSession) -> Any?,
    private val items: List<ScribeSession>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
