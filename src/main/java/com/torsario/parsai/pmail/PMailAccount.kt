package com.torsario.parsai.pmail

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Mail Account
 */
@Entity(tableName = "pmail_accounts")
data class PMailAccount(
    @PrimaryKey val id: String,
    val email: String,
    val displayName: String,
    val imapHost: String = "mail.clinic.example",
    val imapPort: Int = 993,
    val imapSsl: Boolean = true,
    val smtpHost: String = "mail.clinic.example",
    val smtpPort: Int = 587,
    val smtpStartTls: Boolean = true,
    val isActive: Boolean = true,
    val signature: String? = null,
    val autoSyncInterval: Int = 15,
    val lastSyncTime: Date? = null
)
