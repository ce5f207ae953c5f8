package com.torsario.parsai.offline

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entity to store cached AI responses for offline use
 */
@Entity(tableName = "cached_responses")
data class CachedResponse(
    @PrimaryKey
    @JvmField
    val id: String,

    @ColumnInfo(name = "query")
    @JvmField
    val query: String,

    @ColumnInfo(name = "query_hash")
    @JvmField
    val queryHash: String,

    @ColumnInfo(name = "query_keywords")
    @JvmField
    val queryKeywords: String,

    @ColumnInfo(name = "response")
    @JvmField
    val response: String,

    @ColumnInfo(name = "model")
    @JvmField
    val model: String?,

    @ColumnInfo(name = "category")
    @JvmField
    val category: String?,

    @ColumnInfo(name = "confidence")
    @JvmField
    val confidence: Int,

    @ColumnInfo(name = "created_at")
    @JvmField
    val createdAt: Long,

    @ColumnInfo(name = "last_accessed")
    @JvmField
    val lastAccessed: Long,

    @ColumnInfo(name = "access_count")
    @JvmField
    val accessCount: Int,

    @ColumnInfo(name = "expires_at")
    @JvmField
    val expiresAt: Long, // Cache expiration timestamp

    @ColumnInfo(name = "is_starred")
    @JvmField
    val isStarred: Boolean
)
