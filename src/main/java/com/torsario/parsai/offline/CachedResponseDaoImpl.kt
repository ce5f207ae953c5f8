package com.torsario.parsai.offline

import android.os.CancellationSignal
import androidx.camera.core.impl.utils.executor.b_2
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import persistence.InsertionAdapter

/**
 * Data access object for the cached response table.
 *
 * @property database The database that this class operates on.
 */
class CachedResponseDaoImpl(val database: RoomDatabase) : CachedResponseDao {
    val insertionAdapter = InsertionAdapter(this, database, 8)

    init {
        // The deletion and update adapters are created but not kept.
        CachedResponseChangeAdapter(database, 0)
        CachedResponseChangeAdapter(database, 1)
    }

    val expiryStatement = CachedResponseStatement(database, 0)

    init {
        CachedResponseStatement(database, 1)
    }

    val accessStatement = CachedResponseStatement(database, 2)
    val clearStatement = CachedResponseStatement(database, 3)

    init {
        CachedResponseStatement(database, 4)
    }

  override suspend fun insert(response: CachedResponse): Unit {
        val callable = b_2(5, this, response)
        return CoroutinesRoom.c(database, callable)
    }

  override suspend fun findByQueryHash(queryHash: String, currentTime: Long): CachedResponse? {
        // Returns at most one row, and only if it has not expired at currentTime; expires_at equal
        // to currentTime counts as expired.
        val query = RoomSQLiteQuery.o(2, "SELECT * FROM cached_responses WHERE query_hash = ? AND expires_at > ? LIMIT 1")
        // Bind indexes are 1-based and follow the order of the ? placeholders.
        query.bindString(1, queryHash)
        query.bindLong(2, currentTime)
        val signal = CancellationSignal()
        val callable = CachedResponseQueryCallable(this, query, 0)
        return CoroutinesRoom.b(database, signal, callable)
    }

  override suspend fun getAll() = CoroutinesRoom.c(database, CachedResponseClearCallable(this))

  override suspend fun updateLastAccessed(queryHash: String, time: Long) =
        CoroutinesRoom.c(database, KeyTimestampWriteCallable(this, time, queryHash, 0))

  override suspend fun incrementAccessCount(queryHash: String?, currentTime: Long): List<CachedResponse> {
        // Substring match on query_keywords, at most 5 unexpired rows, most accessed first. For
        // example, "flu" matches "flu,fever".
        val query = RoomSQLiteQuery.o(2, "SELECT * FROM cached_responses WHERE query_keywords LIKE '%' || ? || '%' AND expires_at > ? ORDER BY access_count DESC LIMIT 5")
        // A null argument is bound as SQL NULL rather than as a string.
        if (queryHash == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, queryHash)
        }
        query.bindLong(2, currentTime)
        val signal = CancellationSignal()
        val callable = CachedResponseQueryCallable(this, query, 1)
        return CoroutinesRoom.b(database, signal, callable)
    }

  override suspend fun deleteExpired(before: Long) =
        CoroutinesRoom.c(database, TimestampWriteCallable(this, before, 2))

  override suspend fun deleteOlderThan(days: Long): Int {
        // Counts rows whose expires_at is later than the bound value.
        val query = RoomSQLiteQuery.o(1, "SELECT COUNT(*) FROM cached_responses WHERE expires_at > ?")
        query.bindLong(1, days)
        val signal = CancellationSignal()
        val callable = CachedResponseQueryCallable(this, query, 3)
        return CoroutinesRoom.b(database, signal, callable)
    }

  override suspend fun deleteBelowConfidence(maxCount: Int, before: Long): List<CachedResponse> {
        // At most maxCount rows are returned, the most recently accessed first.
        val query = RoomSQLiteQuery.o(2, "SELECT * FROM cached_responses WHERE expires_at > ? ORDER BY last_accessed DESC LIMIT ?")
        query.bindLong(1, before)
        // LIMIT takes a long bind, so maxCount is widened.
        query.bindLong(2, maxCount.toLong())
        val signal = CancellationSignal()
        val callable = CachedResponseQueryCallable(this, query, 2)
        return CoroutinesRoom.b(database, signal, callable)
    }
}
