/*
 * Gives every item a null content type, whatever the item.
 */
package com.torsario.parsai.scribe

private object ItemsNullContentType : (Any) -> Nothing? {
    override fun invoke(item: Any) = null
}
