/*
 * Stores one inbox task as a row in the inbox_tasks table, optionally tied to a message. Deleting
 * that message sets the task's messageId to null rather than deleting the task.
 */
package com.torsario.parsai.inbox

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date
import java.util.UUID

/**
 * Task entity
 */
@Entity(
    tableName = "inbox_tasks",
    foreignKeys = [
        ForeignKey(
            entity = InboxMessage::class,
            parentColumns = ["messageId"],
            childColumns = ["messageId"],
            onDelete = ForeignKey.SET_NULL
        )
    ],
    indices = [
        Index(value = ["assignedToId"]),
        Index(value = ["status"]),
        Index(value = ["taskType"]),
        Index(value = ["dueDate"]),
        Index(value = ["patientId"]),
        Index(value = ["priority"])
    ]
)
/**
 * Several fields default to fixed sample ids and text, so a task built without them carries those
 * values. taskType, dueDate, priority and status have no default and must always be passed.
 */
data class InboxTask(
    @PrimaryKey val id: String = UUID.randomUUID().toString(),
    val messageId: String? = "msg6",
    val title: String = "Follow-up call for John Smith",
    val description: String = "Patient is due for a follow-up call regarding his blood pressure management. Last visit was 2 weeks ago.",
    val taskType: TaskType,
    val patientId: String? = "pat1",
    val patientName: String? = "John Smith",
    val assignedToId: String = "prov1",
    val assignedToName: String = "Dr. Sarah Johnson",
    val assignedById: String? = null,
    val assignedByName: String? = null,
    val dueDate: Date?,
    val priority: MessagePriority,
    val status: TaskStatus,
    val completedById: String? = null,
    val completedTimestamp: Date? = null,
    val notes: String? = null,
    val checklistItems: String? = null
)
