/*
 * Billing states, ranging from not billed through paid, denied or appealed.
 */
package com.torsario.parsai.emr.data

enum class BillingStatus { NOT_BILLED, READY_TO_BILL, SUBMITTED, PENDING, PAID, DENIED, APPEALED }
