/*
 * Sets one refill's status to SENT_TO_PHARMACY by copying it into an edited list and publishing
 * that list, keeping its other fields.
 */
package com.torsario.parsai.inbox

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Marks a refill as sent to the pharmacy. */
suspend fun InboxRepository.sendToPharmacy(refillId: String): InboxResult {
    return withContext(Dispatchers.IO) {
        try {
            val currentList = refills.value.toMutableList()
            val index = currentList.indexOfFirst { it.id == refillId }
            // An unknown refillId leaves refills untouched but still returns success.
            if (index >= 0) {
                currentList[index] = currentList[index].copy(status = RefillStatus.SENT_TO_PHARMACY)
                refills.value = currentList
            }
            InboxSuccessResult(Unit)
        } catch (e: Exception) {
            InboxErrorResult("Failed to send to pharmacy: ${e.message}", e)
        }
    }
}
