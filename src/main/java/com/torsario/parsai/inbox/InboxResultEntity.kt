/*
 * Stores one result for an inbox message as a row in the inbox_results table, linked to its
 * message by messageId. A new row gets a random UUID as its id, "LAB" as its type and PENDING as
 * its status. withReview produces the reviewed copy that the repository stores.
 */
package com.torsario.parsai.inbox

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date
import java.util.UUID

/**
 * CASCADE means that deleting the parent message deletes its results, and the indexes cover the
 * columns used for lookups.
 */
@Entity(
    tableName = "inbox_results",
    foreignKeys = [
        ForeignKey(
            entity = InboxMessage::class,
            parentColumns = ["messageId"],
            childColumns = ["messageId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = ["messageId"]),
        Index(value = ["patientId"]),
        Index(value = ["orderId"]),
        Index(value = ["resultType"]),
        Index(value = ["resultStatus"]),
        Index(value = ["isAbnormal"]),
        Index(value = ["isCritical"]),
        Index(value = ["reviewedById"])
    ]
)
data class InboxResultEntity(
    @PrimaryKey val id: String = UUID.randomUUID().toString(),
    val messageId: String,
    val patientId: String,
    val patientName: String,
    val orderId: String? = null,
    val orderName: String,
    val resultType: String = "LAB",
    val resultStatus: ResultStatus = ResultStatus.PENDING,
    val resultValue: String? = null,
    val resultUnit: String? = null,
    val referenceRange: String? = null,
    val interpretation: String? = null,
    val performingLab: String? = null,
    val collectedDate: Date? = null,
    val resultDate: Date? = null,
    val reviewedById: String? = null,
    val reviewedTimestamp: Date? = null,
    val isAbnormal: Boolean = false,
    val isCritical: Boolean = false,
    val criticalValue: String? = null,
    val requiresAction: Boolean = false,
    val components: String? = null,
    val reportUrl: String? = null,
    val imageUrl: String? = null
) {
    /**
     * Mark result as reviewed
     */
    fun withReview(reviewedById: String, reviewedTimestamp: Date): InboxResultEntity {
        // This returns a new instance and leaves the receiver unchanged, and it does not touch
        // resultStatus.
        return copy(
            reviewedById = reviewedById,
            reviewedTimestamp = reviewedTimestamp
        )
    }
}
