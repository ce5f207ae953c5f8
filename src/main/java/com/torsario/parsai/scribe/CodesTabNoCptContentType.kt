package com.torsario.parsai.scribe

// CPT rows have no content type.
internal object CodesTabNoCptContentType : (Any?) -> Any? {
    /**
     * Returning null gives every CPT row the same content type.
     */
    override fun invoke(contentType: Any?): Any? = null
}
