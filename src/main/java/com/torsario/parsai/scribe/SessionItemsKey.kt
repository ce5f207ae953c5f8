/*
 * Turns a per-session key function into a key lookup by list index.
 */
package com.torsario.parsai.scribe

private class SessionItemsKey(
    private val key: (ScribeSession) -> Any,
    private val items: List<ScribeSession>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
