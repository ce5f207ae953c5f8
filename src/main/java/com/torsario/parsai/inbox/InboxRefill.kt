package com.torsario.parsai.inbox

import java.util.Date

/**
 * Inbox refill request data class
 */
@androidx.room.Entity
data class InboxRefill(
    val id: String,
    val messageId: String,
    val patientId: String,
    val patientName: String,
    val patientMrn: String?,
    val medicationId: String,
    val medicationName: String,
    val strength: String?,
    val directions: String?,
    val quantity: Int?,
    val refillsRequested: Int,
    val refillsRemaining: Int?,
    val lastFillDate: Date?,
    val pharmacyId: String?,
    val pharmacyName: String?,
    val pharmacyPhone: String?,
    val pharmacyFax: String?,
    val requestedDate: Date,
    val status: RefillStatus,
    val processedById: String?,
    val processedTimestamp: Date?,
    val denialReason: String?,
    val patientAllergies: String?,
    val drugInteractions: String?,
    val controlledSubstance: Boolean,
    val requiresPriorAuth: Boolean,
    val notes: String?
)
