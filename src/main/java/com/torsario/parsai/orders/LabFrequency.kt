/*
 * Lab repeat schedules, each pairing a display label with a short code string.
 */
package com.torsario.parsai.orders

/**
 * Each code is distinct across constants, so a code can be mapped back to one frequency.
 */
enum class LabFrequency(val displayName: String, val code: String) {
    ONE_TIME("One Time", "ONCE"),
    DAILY("Daily", "QD"),
    WEEKLY("Weekly", "QW"),
    MONTHLY("Monthly", "QM"),
    EVERY_3_MONTHS("Every 3 Months", "Q3M"),
    EVERY_6_MONTHS("Every 6 Months", "Q6M"),
    ANNUALLY("Annually", "QY"),
    PRN("As Needed", "PRN")
}
