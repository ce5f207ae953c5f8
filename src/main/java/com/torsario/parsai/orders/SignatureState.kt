package com.torsario.parsai.orders

/**
 * Immutable snapshot of a signing run: progress flag, outcome, error text and batch counters.
 */
data class SignatureState(
    val isSigningInProgress: Boolean = false,
    val signatureSuccess: Boolean = false,
    val signatureError: String? = null,
    val batchSignTotal: Int = 0,
    val batchSignCompleted: Int = 0
)
