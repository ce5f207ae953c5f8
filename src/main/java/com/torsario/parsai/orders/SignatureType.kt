/*
 * Lists the kinds of signature an order can carry, each with a display label.
 */
package com.torsario.parsai.orders

enum class SignatureType(val displayName: String) {
    PRIMARY("Primary Signature"),
    CO_SIGN("Co-Signature"),
    VERBAL_ORDER("Verbal Order"),
    TELEPHONE_ORDER("Telephone Order"),
    AMENDMENT("Amendment Signature")
}
