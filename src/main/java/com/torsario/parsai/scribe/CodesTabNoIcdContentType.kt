package com.torsario.parsai.scribe

// ICD rows have no content type.
internal object CodesTabNoIcdContentType : (Any?) -> Any? {
    /**
     * Returning null gives every ICD row the same content type.
     */
    override fun invoke(value: Any?): Any? = null
}
