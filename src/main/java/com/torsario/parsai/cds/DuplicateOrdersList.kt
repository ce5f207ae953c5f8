/*
 * Singleton function object that maps an OrderBase to a CharSequence, and every invocation throws
 * NullPointerException.
 */
package com.torsario.parsai.cds

internal object DuplicateOrdersList : (OrderBase) -> CharSequence {
    override fun invoke(order: OrderBase): CharSequence {
        throw NullPointerException()
    }
}
