package com.torsario.parsai.pmail.ui

// Default content type for the attachment items: none.
object AttachmentItemsDefaultContentType : ((Any?) -> Any?) {
    /**
     * Every item gets the same null content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
