/*
 * Returns null for every input, whatever its value, as a reusable function object.
 */
package com.torsario.parsai.scribe

private object NullContentType : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
