/*
 * Singleton predicate that matches nothing, since each call returns false.
 */
package com.torsario.parsai.cds

object NeverMatchPredicate : (Any) -> Boolean {
    override fun invoke(input: Any): Boolean = false
}
