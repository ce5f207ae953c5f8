/*
 * Kinds of action taken on an order, from creation and signing through sending, completion and
 * output, each with a label.
 */
package com.torsario.parsai.orders

enum class OrderAction(val displayName: String) {
    CREATED("Created"),
    MODIFIED("Modified"),
    SIGNED("Signed"),
    CO_SIGNED("Co-Signed"),
    SENT("Sent"),
    RECEIVED("Received"),
    COMPLETED("Completed"),
    CANCELLED("Cancelled"),
    VIEWED("Viewed"),
    PRINTED("Printed"),
    FAXED("Faxed")
}
