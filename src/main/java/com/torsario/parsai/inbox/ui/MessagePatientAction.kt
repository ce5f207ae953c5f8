package com.torsario.parsai.inbox.ui

import com.torsario.parsai.inbox.InboxMessage

/**
 * Patient-chip click handler for a message card.
 *
 * This shall forward a patient tap event with the bound patient ID.
 */
internal class MessagePatientAction(
    private val message: InboxMessage,
    private val onPatientClick: (String) -> Unit,
) : () -> Unit {
    /**
     * Invoke the patient click callback when a patient ID is present.
     *
     * This shall trigger onPatientClick with patientId when message.patientId is not null.
     */
    override fun invoke() {
        // Copied to a local so the null check smart-casts; messages without a patient make the tap
        // a no-op.
        val pid = message.patientId
        if (pid != null) {
            onPatientClick(pid)
        }
    }
}
