package com.torsario.parsai.offline

import java.security.MessageDigest
import javax.inject.Inject

/**
 * Keeps AI answers for offline use, keyed by a hash of the normalized query. The hash is also the
 * row id, so one query has one row and access updates find it by id.
 */
class ResponseCache @Inject constructor(private val dao: CachedResponseDao) {

    suspend fun cacheResponse(query: String, response: String, model: String?, category: String?) {
        val now = System.currentTimeMillis()
        val hash = hashQuery(query)
        dao.insert(
            CachedResponse(
                id = hash,
                query = query,
                queryHash = hash,
                queryKeywords = keywordsOf(query).joinToString(","),
                response = response,
                model = model,
                category = category,
                confidence = 0,
                createdAt = now,
                lastAccessed = now,
                accessCount = 1,
                expiresAt = now + CACHE_TTL_MS,
                isStarred = false
            )
        )
    }

    /** Unexpired or starred answer for exactly this query (after normalization), or null. */
    suspend fun getByQuery(query: String): CachedResponse? {
        val now = System.currentTimeMillis()
        val hash = hashQuery(query)
        val cached = dao.findByQueryHash(hash, now) ?: return null
        dao.updateLastAccessed(hash, now)
        return cached
    }

    /** Unexpired answers sharing a keyword with the query, most used first. */
    suspend fun getByQueryKeywords(query: String): List<CachedResponse> {
        val now = System.currentTimeMillis()
        return keywordsOf(query)
            .flatMap { dao.searchByKeyword(it, now) }
            .distinctBy { it.id }
            .sortedByDescending { it.accessCount }
    }

    suspend fun getRecent(limit: Int): List<CachedResponse> =
        dao.getRecent(limit, System.currentTimeMillis())

    suspend fun getStats(): CacheStats = CacheStats(dao.countValid(System.currentTimeMillis()))

    /** Drops expired rows, then evicts the least used ones while the cache is over its size. */
    suspend fun cleanup() {
        dao.deleteExpired(System.currentTimeMillis())
        if (dao.countValid(System.currentTimeMillis()) > MAX_ENTRIES) {
            dao.trimCache()
        }
    }

    private fun hashQuery(query: String): String {
        val normalized = query.trim().lowercase().replace(Regex("\\s+"), " ")
        return MessageDigest.getInstance("SHA-256")
            .digest(normalized.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }

    private fun keywordsOf(query: String): List<String> =
        query.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.length > 3 }.distinct()

    companion object {
        private const val CACHE_TTL_MS = 7 * 24 * 60 * 60 * 1000L
        private const val MAX_ENTRIES = 500
    }
}
