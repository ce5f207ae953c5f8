package com.torsario.parsai.inbox.ui

/**
 * Default content type for the message list items.
 */
object MessageListNoKey : (Any?) -> Nothing? {
    /**
     * Every item gets a null content type.
     */
    override fun invoke(param: Any?): Nothing? = null
}
