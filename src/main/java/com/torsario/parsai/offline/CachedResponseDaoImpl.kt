/*
 * Runs the cached_responses queries on a RoomDatabase through CoroutinesRoom. Writes (insert,
 * trim, access-time update, expiry deletion) are handed to callables that run inside a
 * transaction. Reads bind their parameters into a pooled RoomSQLiteQuery and pass it to
 * CachedResponseQueryCallable with a selector number, without a transaction. Fields hold the
 * insert adapter and the statements built at construction, and the write callables are given this
 * object. Every method suspends, so callers must run them from a coroutine.
 */
package com.torsario.parsai.offline

import android.os.CancellationSignal
import androidx.camera.core.impl.utils.executor.DatabaseTaskCallable
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.emr.dao.EntityInsertAdapter

/**
 * Data access object for the cached response table.
 *
 * @property database The database that this class operates on.
 */
class CachedResponseDaoImpl(@JvmField val database: RoomDatabase) : CachedResponseDao {
    @JvmField val insertionAdapter = EntityInsertAdapter(this, database, 8)

    init {
        // The deletion and update adapters are created but not kept.
        CachedResponseAdapter(database, 0)
        CachedResponseAdapter(database, 1)
    }

    @JvmField val updateAdapter = CachedResponseStatement(database, 0)

    init {
        CachedResponseStatement(database, 1)
    }

    @JvmField val deleteAdapter = CachedResponseStatement(database, 2)
    @JvmField val cleanupAdapter = CachedResponseStatement(database, 3)

    init {
        CachedResponseStatement(database, 4)
    }

  override suspend fun insert(response: CachedResponse): Unit {
        val callable = DatabaseTaskCallable(5, this, response)
        // Passing true as the second argument makes execute run the callable inside a database
        // transaction, and the call suspends until it finishes.
        CoroutinesRoom.execute(database, true, callable)
    }

  override suspend fun findByQueryHash(queryHash: String, currentTime: Long): CachedResponse? {
        // Returns at most one row: unexpired at currentTime (expires_at equal to currentTime counts
        // as expired) or starred; among rows of one hash the highest confidence, then the most
        // recently used.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM cached_responses WHERE query_hash = ? AND (expires_at > ? OR is_starred = 1) ORDER BY confidence DESC, last_accessed DESC LIMIT 1", 2)
        query.bindString(1, queryHash)
        query.bindLong(2, currentTime)
        val signal = CancellationSignal()
        val callable = CachedResponseQueryCallable(this, query, 0)
        // The CancellationSignal lets Room abort the query if the calling coroutine is cancelled,
        // and the nullable cast allows for a lookup that finds no row.
        return CoroutinesRoom.execute(database, false, signal, callable) as CachedResponse?
    }

  override suspend fun trimCache() {
        CoroutinesRoom.execute(database, true, TrimCacheCallable(this))
    }

  override suspend fun updateLastAccessed(queryHash: String, time: Long) {
        // The time and the hash are handed to the callable in that order, which is the reverse of
        // this method's parameters.
        CoroutinesRoom.execute(database, true, CacheDeleteCallable(this, time, queryHash, 0))
    }

  override suspend fun searchByKeyword(queryHash: String?, currentTime: Long): List<CachedResponse> {
        // Matches when query_keywords contains the argument anywhere, and any % or _ inside it
        // acts as a LIKE wildcard. Unlike findByQueryHash, starred rows are not exempt from expiry
        // here. It returns at most five rows, most accessed first.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM cached_responses WHERE query_keywords LIKE '%' || ? || '%' AND expires_at > ? ORDER BY access_count DESC LIMIT 5", 2)
        if (queryHash == null) {
            // With a null argument the concatenated pattern is NULL in SQLite, so LIKE matches
            // nothing and the list comes back empty.
            query.bindNull(1)
        } else {
            query.bindString(1, queryHash)
        }
        query.bindLong(2, currentTime)
        val signal = CancellationSignal()
        val callable = CachedResponseQueryCallable(this, query, 1)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(database, false, signal, callable) as List<CachedResponse>
    }

  override suspend fun deleteExpired(before: Long) {
        CoroutinesRoom.execute(database, true, TimestampUpdateCallable(this, before, 2))
    }

  override suspend fun countValid(days: Long): Int {
        // The argument is compared directly with expires_at, so it must be a timestamp on the same
        // scale. A row whose expires_at equals the argument is not counted.
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM cached_responses WHERE expires_at > ?", 1)
        query.bindLong(1, days)
        val signal = CancellationSignal()
        val callable = CachedResponseQueryCallable(this, query, 3)
        return CoroutinesRoom.execute(database, false, signal, callable) as Int
    }

  override suspend fun getRecent(maxCount: Int, before: Long): List<CachedResponse> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM cached_responses WHERE expires_at > ? ORDER BY last_accessed DESC LIMIT ?", 2)
        query.bindLong(1, before)
        // maxCount binds to LIMIT. For example, maxCount 3 with before 1000 returns the three most
        // recently accessed rows that expire after 1000.
        query.bindLong(2, maxCount.toLong())
        val signal = CancellationSignal()
        val callable = CachedResponseQueryCallable(this, query, 2)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(database, false, signal, callable) as List<CachedResponse>
    }
}
