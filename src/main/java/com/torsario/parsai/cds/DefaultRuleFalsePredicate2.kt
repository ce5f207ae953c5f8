/*
 * Predicate over any input that answers false for every call.
 */
package com.torsario.parsai.cds

class DefaultRuleFalsePredicate2(private val engine: CDSEngine) : (Any) -> Boolean {

    override fun invoke(input: Any): Boolean
    {
        return false
    }
} // No-op predicate.
