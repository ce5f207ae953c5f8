package com.torsario.parsai.orders

import java.time.LocalDate

/**
 * Warns that a lab test was recently ordered for the same patient.
 */
data class DuplicateTestInfo(
    val testName: String,
    val lastOrderDate: LocalDate,
    val reason: String
)
