/*
 * Lists the four filter modes offered for refill requests by status.
 */
package com.torsario.parsai.inbox.ui

enum class RefillFilterMode {
    PENDING,
    APPROVED,
    DENIED,
    ALL
}
