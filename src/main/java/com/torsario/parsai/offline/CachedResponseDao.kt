/*
 * Room data access for the cached_responses table, covering hash lookups, access tracking, keyword
 * search and cleanup. Starred rows survive expiry in hash lookups and in both delete queries, but
 * the count, recent and keyword queries see only unexpired rows.
 */
package com.torsario.parsai.offline

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CachedResponseDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(response: CachedResponse)

    /**
     * When several rows share a hash, the highest confidence wins, then the most recently accessed
     * row; returns null when no row is unexpired or starred.
     */
    @Query("""
        SELECT * FROM cached_responses
        WHERE query_hash = :queryHash
        AND (expires_at > :now OR is_starred = 1)
        ORDER BY confidence DESC, last_accessed DESC
        LIMIT 1
    """)
    suspend fun findByQueryHash(queryHash: String, now: Long): CachedResponse?

    /**
     * Evicts the least recently used unstarred rows, 50 at a time.
     */
    @Query("DELETE FROM cached_responses WHERE is_starred = 0 AND id IN (SELECT id FROM cached_responses WHERE is_starred = 0 ORDER BY last_accessed ASC LIMIT 50)")
    suspend fun trimCache()

    /**
     * Updates every row with this hash, not only the one findByQueryHash returned.
     */
    @Query("UPDATE cached_responses SET last_accessed = :timestamp, access_count = access_count + 1 WHERE query_hash = :queryHash")
    suspend fun updateLastAccessed(queryHash: String, timestamp: Long)

    @Query("SELECT * FROM cached_responses WHERE query_keywords LIKE '%' || :keyword || '%' AND expires_at > :now ORDER BY access_count DESC LIMIT 5")
    suspend fun searchByKeyword(keyword: String?, now: Long): List<CachedResponse>

    /**
     * The comparison is a strict less-than, so a row whose expires_at equals now is neither
     * deleted here nor counted by countValid.
     */
    @Query("DELETE FROM cached_responses WHERE expires_at < :now AND is_starred = 0")
    suspend fun deleteExpired(now: Long)

    @Query("SELECT COUNT(*) FROM cached_responses WHERE expires_at > :now")
    suspend fun countValid(now: Long): Int

    @Query("SELECT * FROM cached_responses WHERE expires_at > :now ORDER BY last_accessed DESC LIMIT :limit")
    suspend fun getRecent(limit: Int, now: Long): List<CachedResponse>
}
