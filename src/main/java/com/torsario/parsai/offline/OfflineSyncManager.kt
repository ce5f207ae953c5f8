package com.torsario.parsai.offline

import android.util.Log
import com.torsario.parsai.data.AIService
import com.torsario.parsai.data.ChatMessage
import com.torsario.parsai.data.ChatMessageDao
import com.torsario.parsai.data.MessageRole
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Main synchronization manager for offline-capable messaging.
 * Handles syncing queued messages and retry logic.
 */
class OfflineSyncManager @Inject constructor(
    private val networkStatus: ConnectivityMonitor,
    private val messageStore: OfflineMessageQueue,
    private val responseCache: ResponseCache,
    private val aiService: AIService,
    private val chatMessageDao: ChatMessageDao
) {
    private val scope = CoroutineScope(Dispatchers.IO)

    private var syncJob: Job? = null

    private val _syncState = MutableStateFlow(SyncState.IDLE)
    val syncState: StateFlow<SyncState> = _syncState.asStateFlow()

    private val _syncProgress = MutableStateFlow(SyncProgress(0, 0, 0, ""))
    val syncProgress: StateFlow<SyncProgress> = _syncProgress.asStateFlow()

    val isOnline = networkStatus.isOnline
    val networkType = networkStatus.networkType
    val connectionQuality = networkStatus.connectionQuality

    val pendingCount: Flow<Int> = messageStore.pendingCount

    init {
        // Auto-start sync when coming online
        scope.launch {
            // A new sync is launched on every transition to online when no job is active; going
            // offline only updates the state, and the running job stops itself at its next online
            // check.
            isOnline.collect { online ->
                if (online && syncJob?.isActive != true) {
                    startSync()
                } else if (!online) {
                    _syncState.value = SyncState.OFFLINE
                }
            }
        }

        // Monitor network changes
        scope.launch {
            // NONE forces OFFLINE even if isOnline has not yet changed, which also makes a running
            // sync end as OFFLINE instead of COMPLETED or ERROR.
            networkType.collect { type ->
                if (type == NetworkType.NONE) {
                    _syncState.value = SyncState.OFFLINE
                }
            }
        }
    }

    /**
     * Start synchronizing queued messages
     */
    fun startSync() {
        // Concurrent callers such as the online collector and manual calls are collapsed into one
        // job; a second call while it runs is ignored.
        if (syncJob?.isActive == true) {
            return // Already running
        }

        // Starting while offline only records the state; the isOnline collector in init calls this
        // again when the device comes back.
        if (!networkStatus.isOnline.value) {
            _syncState.value = SyncState.OFFLINE
            return
        }

        // The loop re-reads the count after every batch, so it ends once nothing is left PENDING,
        // on going offline, or when a fetched batch is empty even though the count said otherwise.
        syncJob = scope.launch {
            _syncState.value = SyncState.SYNCING
            var pendingCount = messageStore.countPending()
            var processedCount = 0

            try {
                while (pendingCount > 0) {
                    // Check if still online
                    if (!networkStatus.isOnline.value) {
                        _syncState.value = SyncState.OFFLINE
                        break
                    }

                    val pendingMessages = messageStore.getAllPending()
                    
                    if (pendingMessages.isEmpty()) {
                        break
                    }

                    // Process messages by priority
                    for (message in pendingMessages) {
                        // Leaving mid-batch keeps the remaining messages PENDING so the next sync
                        // picks them up.
                        if (!networkStatus.isOnline.value) {
                            break
                        }

                        val processed = processQueuedMessage(message)
                        if (processed) {
                            processedCount++
                        }
                    }

                    // Messages marked FAILED leave the PENDING count, so a batch of failures still
                    // lets the loop finish instead of retrying them forever.
                    pendingCount = messageStore.countPending()
                    
                    // Update progress
                    _syncProgress.value = SyncProgress(
                        processedCount + pendingCount,
                        processedCount, 0, "~${estimateRemainingTime(pendingCount)}s"
                    )
                }

                // Clean up expired messages
                cleanup()

                // Only a run that stayed SYNCING gets a final state; if the loop broke because the
                // device went offline, OFFLINE is kept rather than overwritten.
                if (_syncState.value == SyncState.SYNCING) {
                    _syncState.value = if (pendingCount == 0) {
                        SyncState.COMPLETED
                    } else {
                        SyncState.ERROR
                    }
                }

                // COMPLETED is shown for three seconds and then drops to IDLE, unless another
                // state was set in the meantime, which is checked again after the delay.
                if (_syncState.value == SyncState.COMPLETED) {
                    delay(3000)
                    if (_syncState.value == SyncState.COMPLETED) {
                        _syncState.value = SyncState.IDLE
                    }
                }
            } catch (e: Exception) {
                Log.e("OfflineSyncManager", "Error during sync", e)
                _syncState.value = SyncState.ERROR
            }
        }
    }

    /**
     * Process a single queued message
     */
    private suspend fun processQueuedMessage(message: PendingMessage): Boolean {
        return try {
            // The row leaves PENDING before the network call, so countPending and getAllPending no
            // longer return it while it is in flight.
            messageStore.markAsProcessing(message.id)

            // Try to process based on type
            when (message.messageType) {
                PendingMessageType.CHAT,
                PendingMessageType.VOICE,
                PendingMessageType.IMAGE_ANALYSIS -> {
                    // Process chat messages
                    val history = listOf(
                        ChatMessage(
                            conversationId = message.conversationId,
                            role = MessageRole.USER,
                            content = message.content
                        )
                    )

                    // A failed Result returns early from the whole function as not processed: while
                    // retries remain the message goes back to PENDING with one more retry counted,
                    // after that it is FAILED.
                    val response = aiService.chat(history, imageData = message.imageData).getOrElse { error ->
                        // The request failed without throwing: record the error and report the message as not processed
                        val currentRetries = message.retryCount

                        if (currentRetries < message.maxRetries) {
                            messageStore.requeue(message.copy(retryCount = currentRetries + 1, status = PendingMessageStatus.PENDING, errorMessage = error.message))
                        } else {
                            messageStore.markAsFailed(message.id, error.message ?: "Unknown error")
                        }
                        return false
                    }

                    // Save response to database
                    val assistantMessage = ChatMessage(
                        conversationId = message.conversationId,
                        role = MessageRole.ASSISTANT,
                        content = response.content
                    )
                    // The assistant reply is stored before the queue entry is completed, so an
                    // exception here marks the message FAILED instead of COMPLETED.
                    chatMessageDao.insert(assistantMessage)

                    // Cache the response for offline use
                    responseCache.cacheResponse(message.content, response.content, null, null)
                    
                    messageStore.markAsCompleted(message.id)
                }
                else -> {
                    // Other types are only marked as processed
                    messageStore.markAsCompleted(message.id)
                }
            }

            true
        } catch (e: Exception) {
            Log.e("OfflineSyncManager", "Error processing message ${message.id}", e)

            // Any exception, including from the DAO or cache, ends with the message FAILED so one
            // bad entry cannot stall the queue.
            messageStore.markAsFailed(message.id, e.message ?: "Unknown error")

            false
        }
    }

    /**
     * Estimate remaining processing time.
     */
    private fun estimateRemainingTime(pendingMessages: Int): Long {
        // Estimate average 5 seconds per message
        return pendingMessages * 5L
    }

    /**
     * Cache a response for the given query
     */
    suspend fun cacheResponse(query: String, response: String) {
        responseCache.cacheResponse(query, response, null, null)
    }

    /**
     * Get statistics about offline storage
     */
    suspend fun getStats(): OfflineStats {
        val pendingCount = messageStore.countPending()
        val cacheStats = responseCache.getStats()

        return OfflineStats(
            pendingCount,
            cacheStats,
            networkStatus.isOnline.value,
            networkStatus.networkType.value,
            networkStatus.connectionQuality.value
        )
    }

    /**
     * Clean up expired data
     */
    suspend fun cleanup() {
        messageStore.cleanup()
        responseCache.cleanup()
    }

    /**
     * Get cached response if available.
     */
    suspend fun getCachedResponse(query: String): CachedResponse? {
        // Try exact match first
        val exactMatch = responseCache.getByQuery(query)
        // An exact query match wins over keyword matches; with no match of either kind the result
        // is null.
        if (exactMatch != null) {
            return exactMatch
        }

        // Try keyword matching
        val keywordMatch = responseCache.getByQueryKeywords(query)
        return keywordMatch.firstOrNull()
    }

    /**
     * Queue a message to be sent once the device is back online.
     */
    suspend fun queueMessage(
        conversationId: String,
        content: String,
        messageType: PendingMessageType,
        imageUrl: String? = null,
        priority: Int = 0
    ): PendingMessage = messageStore.queueMessage(conversationId, content, messageType, imageUrl, priority)

    /**
     * Most recently used cached responses.
     */
    suspend fun getCachedResponses(limit: Int): List<CachedResponse> = responseCache.getRecent(limit)

    fun release() {
        scope.cancel()
    }

    /**
     * Companion object for static estimation methods.
     */
    companion object {
        /**
         * Estimate remaining sync time in seconds.
         */
        fun estimateRemainingTime(messageCount: Int): Long {
            // Estimate ~5 seconds per message (including network delays)
            return messageCount * 5L
        }
    }
}
