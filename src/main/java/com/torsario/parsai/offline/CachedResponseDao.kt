package com.torsario.parsai.offline

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CachedResponseDao {

    /**
     * REPLACE overwrites the whole row with the same id, so its access count and star are lost.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(response: CachedResponse)

    /**
     * Starred rows are returned even after expiry; among duplicates of a hash, the highest
     * confidence wins, then the most recently used.
     */
    @Query("""
        SELECT * FROM cached_responses
        WHERE query_hash = :queryHash
        AND (expires_at > :now OR is_starred = 1)
        ORDER BY confidence DESC, last_accessed DESC
        LIMIT 1
    """)
    suspend fun findByQueryHash(queryHash: String, now: Long): CachedResponse?

    @Query("SELECT * FROM cached_responses")
    suspend fun getAll(): List<CachedResponse>

    /**
     * Matches by hash, so every row sharing the hash is updated, not just the returned one.
     */
    @Query("UPDATE cached_responses SET last_accessed = :timestamp, access_count = access_count + 1 WHERE query_hash = :queryHash")
    suspend fun updateLastAccessed(queryHash: String, timestamp: Long)

    @Query("UPDATE cached_responses SET access_count = access_count + 1, last_accessed = :now WHERE query_hash = :queryHash")
    suspend fun incrementAccessCount(queryHash: String, now: Long)

    @Query("DELETE FROM cached_responses WHERE expires_at < :now AND is_starred = 0")
    suspend fun deleteExpired(now: Long)

    @Query("DELETE FROM cached_responses WHERE created_at < :cutoff AND is_starred = 0")
    suspend fun deleteOlderThan(cutoff: Long)

    /**
     * Only rows that are both low confidence and idle since the cutoff are removed; starred rows
     * are always kept.
     */
    @Query("DELETE FROM cached_responses WHERE confidence < :minConfidence AND last_accessed < :cutoff AND is_starred = 0")
    suspend fun deleteBelowConfidence(minConfidence: Int, cutoff: Long)
}
