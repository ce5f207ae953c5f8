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
    val id: String,

    @ColumnInfo(name = "query")
    val query: String,

    @ColumnInfo(name = "query_hash")
    val queryHash: String,

    @ColumnInfo(name = "query_keywords")
    val queryKeywords: String,

    @ColumnInfo(name = "response")
    val response: String,

    @ColumnInfo(name = "model")
    val model: String?,

    @ColumnInfo(name = "category")
    val category: String?,

    @ColumnInfo(name = "confidence")
    val confidence: Int,

    @ColumnInfo(name = "created_at")
    val createdAt: Long,

    @ColumnInfo(name = "last_accessed")
    val lastAccessed: Long,

    @ColumnInfo(name = "access_count")
    val accessCount: Int,

    @ColumnInfo(name = "expires_at")
    val expiresAt: Long, // Cache expiration timestamp

    @ColumnInfo(name = "is_starred")
    val isStarred: Boolean
)
