/*
 * Key or content-type function that ignores its argument and always returns null.
 */
package com.torsario.parsai.pmail.ui

object AttachmentNoKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? = null
}
