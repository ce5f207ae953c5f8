/*
 * Predicate over any input that returns false whatever it is given.
 */
package com.torsario.parsai.cds

class DefaultRuleFalsePredicate(private val engine: CDSEngine) : (Any) -> Boolean

{
    override fun invoke(input: Any): Boolean {
        return false
    }

} // No-op predicate.
