package com.torsario.parsai.orders

/**
 * Immutable form state for a referral order; edits go through copy and give back a new instance.
 */
data class ReferralOrderState(
    val patient: String = "",
    val patientName: String = "",
    val provider: String = "",
    val providerName: String = "",
    val specialty: String = "",
    val availableProviders: List<ReferralProvider> = emptyList(),
    val selectedProvider: ReferralProvider? = null,
    val urgency: ReferralUrgency = ReferralUrgency.ROUTINE,
    val clinicalQuestion: String = "",
    val relevantHistory: String = "",
    val followUpExpectation: FollowUpExpectation = FollowUpExpectation.RETURN_WITH_RESULTS,
    val diagnoses: List<DiagnosisCode> = emptyList(),
    val interpreterNeeded: Boolean = false,
    val transportationNeeded: Boolean = false
)
