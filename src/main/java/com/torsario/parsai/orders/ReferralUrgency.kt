/*
 * Lists referral urgency levels with labels and a maximum day count, where zero means same day.
 */
package com.torsario.parsai.orders

enum class ReferralUrgency(val displayName: String, val maxDays: Int) {
    ROUTINE("Routine (2-4 weeks)", 28),
    URGENT("Urgent (1 week)", 7),
    ASAP("ASAP (24-48 hours)", 2),
    EMERGENT("Emergent (Same Day)", 0)
}
