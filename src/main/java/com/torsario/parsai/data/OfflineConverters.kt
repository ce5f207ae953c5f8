/*
 * Stores the pending message status and type as their constant names for Room, and parses them
 * back. If a stored name matches no constant, reading gives PENDING for the status or CHAT for the
 * type rather than failing.
 */
package com.torsario.parsai.data

import androidx.room.TypeConverter
import com.torsario.parsai.offline.PendingMessageStatus
import com.torsario.parsai.offline.PendingMessageType

/**
 * TypeConverters for the offline module's pending message enums.
 */
class OfflineConverters {
    @TypeConverter
    fun fromPendingMessageStatus(value: PendingMessageStatus): String {
        return value.name
    }

    @TypeConverter
    fun toPendingMessageStatus(value: String): PendingMessageStatus {
        // Unlike LanguageLevel.fromString, this match is case-sensitive. A name in another case
        // misses and falls to PENDING.
        return try {
            PendingMessageStatus.valueOf(value)
        } catch (e: Exception) {
            PendingMessageStatus.PENDING
        }
    }

    @TypeConverter
    fun fromPendingMessageType(value: PendingMessageType): String {
        return value.name
    }

    @TypeConverter
    fun toPendingMessageType(value: String): PendingMessageType {
        // Any stored type name that no longer matches a constant reads as CHAT.
        return try {
            PendingMessageType.valueOf(value)
        } catch (e: Exception) {
            PendingMessageType.CHAT
        }
    }
}
