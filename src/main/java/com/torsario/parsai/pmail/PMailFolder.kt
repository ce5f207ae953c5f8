package com.torsario.parsai.pmail

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Mail Folder
 */
@Entity(tableName = "pmail_folders")
data class PMailFolder(
    @PrimaryKey val id: String,
    val name: String,
    val displayName: String,
    val type: FolderType,
    val parentId: String? = null,
    val unreadCount: Int,
    val totalCount: Int,
    val isSubscribed: Boolean = true,
    val lastSyncTime: Date? = null,
    val sortOrder: Int = 0
)
