/*
 * Keeps this device's learning data in step with a remote server and a laptop peer over HTTP and a
 * WebSocket. Outgoing data is built by collectSyncData from LearningEngine stats and pending
 * improvements and pushed to the server. When a push fails, its items are written one file each to
 * the queue directory and mirrored in pendingSync, and a background loop retries that queue every
 * five minutes. Incoming data from pull responses, the laptop or WebSocket messages all passes
 * through applyServerUpdates, which feeds knowledge entries to LearningEngine and writes
 * improvements to the received directory. syncStatus carries connection, progress and error state,
 * and release stops the socket and all background work.
 */
package com.torsario.parsai.learning

import android.content.Context
import com.google.gson.GsonBuilder
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Construction has side effects. The init block creates directories, loads the queue and starts
 * background coroutines, so obtaining this singleton starts network activity.
 */
@Singleton
class SyncService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val learningEngine: LearningEngine
) {
    /**
     * One Gson instance writes and reads request bodies, queue files, received files and socket
     * messages, so all of them share one JSON shape.
     */
    private val gson = GsonBuilder().setPrettyPrinting().create()
    
    private val syncDir = File(context.filesDir, "sync")
    /**
     * Holds one SyncItem per file, named by item id, so queuing an id that is already present
     * overwrites its file.
     */
    private val queueDir = File(syncDir, "queue")
    private val receivedDir = File(syncDir, "received")
    
    /**
     * These limits apply to every call; the laptop ping shortens its own call to two seconds.
     */
    internal val httpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()
    
    /**
     * Replaced on every connect and reconnect, and null before the first attempt; sends made while
     * it is null are dropped by the safe call.
     */
    private var webSocket: WebSocket? = null
    
    private val _syncStatus = MutableStateFlow(SyncStatus())
    val syncStatus: StateFlow<SyncStatus> = _syncStatus.asStateFlow()
    
    /**
     * In-memory copy of the queue directory; queueForSync and clearSyncedItems change both
     * together so they stay matched.
     */
    private val _pendingSync = MutableStateFlow<List<SyncItem>>(emptyList())
    val pendingSync: StateFlow<List<SyncItem>> = _pendingSync.asStateFlow()
    
    /**
     * Runs the retry loop, the socket connection and message handling; cancelling it in release
     * stops all three.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    
    private val serverBaseUrl = "https://sync.example/api"
    private val serverWsUrl = "wss://sync.example/ws/sync"
    
    /**
     * The directories must exist before loadPendingQueue reads the queue and before getDeviceId,
     * reached through startAutoSync, writes device_id.
     */
    init {
        syncDir.mkdirs()
        queueDir.mkdirs()
        receivedDir.mkdirs()
        loadPendingQueue()
        startAutoSync()
    }
    
    /**
     * Tries a direct LAN sync first and falls back to the relay only when no address answers. Any
     * exception becomes an Error result, so callers get a value rather than a throw.
     */
    suspend fun syncWithLaptop(): SyncResult {
        return withContext(Dispatchers.IO) {
            try {
                // Laptop discovery on local network (same WiFi)
                val laptopIp = findLaptopOnNetwork()
                
                if (laptopIp != null) {
                    return@withContext syncDirectWithLaptop(laptopIp)
                }
                
                // Fallback: Sync via server relay
                return@withContext syncWithLaptopViaServer()
                
            } catch (e: Exception) {
                return@withContext SyncResult.Error("Laptop sync failed: ${e.message}")
            }
        }
    }
    
    /**
     * Sends a GET to the ping path on port 8765 at each address in list order and returns the
     * first one answering 2xx. Refusals, timeouts and other errors move on to the next address,
     * and null means none answered, costing up to about two seconds per address.
     */
    private suspend fun findLaptopOnNetwork(): String? {
        // Try to discover laptop on local network
        val possibleIps = laptopIps
        
        for (ip in possibleIps) {
            try {
                val request = Request.Builder()
                    .url("http://$ip:8765/parsai/ping")
                    .get()
                    .build()
                
                val response = withTimeout(2000) {
                    // The per-call timeout caps the whole blocking call at 2000 ms, matching the
                    // coroutine timeout around it.
                    httpClient.newCall(request).apply { timeout().timeout(2000, TimeUnit.MILLISECONDS) }.execute()
                }
                
                if (response.isSuccessful) {
                    return ip
                }
            } catch (e: Exception) {
                // Continue to next IP
            }
        }
        
        return null
    }
    
    /**
     * Sends a full local snapshot and applies whatever the laptop returns. The count adds both
     * directions: 3 items sent and 2 received gives Success(5). A non-2xx reply returns Error with
     * the status code.
     */
    private suspend fun syncDirectWithLaptop(laptopIp: String): SyncResult {
        val syncData = collectSyncData()
        val json = gson.toJson(syncData)
        
        val request = Request.Builder()
            .url("http://$laptopIp:8765/parsai/sync")
            .post(json.toRequestBody("application/json".toMediaType()))
            .header("X-Device-Id", getDeviceId())
            .build()
        
        val response = httpClient.newCall(request).execute()
        
        if (response.isSuccessful) {
            // Updates are applied before counting, so a malformed body throws and becomes an Error
            // in syncWithLaptop.
            val serverData = gson.fromJson(response.body?.string(), ServerSyncData::class.java)
            applyServerUpdates(serverData)
            return SyncResult.Success(syncData.items.size + serverData.items.size)
        }
        
        return SyncResult.Error("Laptop returned ${response.code}")
    }
    
    /**
     * Sends an empty JSON object and carries no items, so success always reports 0.
     */
    private suspend fun syncWithLaptopViaServer(): SyncResult {
        // Relay through server when the laptop is not reachable locally
        val request = Request.Builder()
            .url("$serverBaseUrl/sync/laptop-relay")
            .post("{}".toRequestBody("application/json".toMediaType()))
            .header("X-Device-Id", getDeviceId())
            .build()
        
        val response = httpClient.newCall(request).execute()
        
        return if (response.isSuccessful) {
            SyncResult.Success(0)
        } else {
            SyncResult.Error("Server relay failed")
        }
    }
    
    /**
     * Runs push, pull and laptop sync in that order. The first Error from push, or else from pull,
     * is rethrown as an IOException so that one catch records it. Only push and pull counts are
     * totalled: pushing 4 and pulling 3 returns Success(7) and adds 7 to the running itemsSynced.
     */
    suspend fun fullSync(): SyncResult {
        // Set before any network work; both the success and the failure path clear it.
        _syncStatus.update { it.copy(isSyncing = true, syncType = "full") }
        
        try {
            // 1. Push local changes to server
            val pushResult = pushToServer()
            
            // 2. Pull server changes
            val pullResult = pullFromServer()
            
            // 3. Sync with laptop
            val laptopResult = syncWithLaptop()
            
            (pushResult as? SyncResult.Error ?: pullResult as? SyncResult.Error)?.let { throw IOException(it.message) }
            
            val totalItems = ((pushResult as? SyncResult.Success)?.itemsSynced ?: 0) +
                            ((pullResult as? SyncResult.Success)?.itemsSynced ?: 0)
            
            // This is the only place lastSyncTimestamp is set, so the next pull asks only for
            // changes after this completed full sync.
            _syncStatus.update {
                it.copy(
                    isSyncing = false,
                    lastSyncTimestamp = System.currentTimeMillis(),
                    hasCompleted = true,
                    itemsSynced = it.itemsSynced + totalItems
                )
            }
            
            return SyncResult.Success(totalItems)
            
        } catch (e: Exception) {
            // lastSyncTimestamp is left unchanged on failure, so the next pull repeats the same
            // since value.
            _syncStatus.update { 
                it.copy(
                    isSyncing = false,
                    hasCompleted = false,
                    lastError = e.message
                )
            }
            return SyncResult.Error(e.message ?: "Sync failed")
        }
    }
    
    // Pushes the queued items when given them, else fresh data.
    suspend fun pushToServer(queued: LocalSyncData? = null): SyncResult = withContext(Dispatchers.IO) {
        // On a 2xx reply the sent ids are removed from the queue files and pendingSync. A non-2xx
        // reply or an IOException queues the items instead. Only IOException is caught here, so
        // other exceptions reach the caller.
        try {
            val syncData = queued ?: collectSyncData()
            val json = gson.toJson(syncData)
            
            val request = Request.Builder()
                .url("$serverBaseUrl/sync/push")
                .post(json.toRequestBody("application/json".toMediaType()))
                .header("X-Device-Id", getDeviceId())
                .header("X-Platform", "android")
                .build()
            
            val response = httpClient.newCall(request).execute()
            
            if (response.isSuccessful) {
                val result = gson.fromJson(response.body?.string(), SyncResponse::class.java)
                
                // Clear synced items
                clearSyncedItems(syncData.items.map { it.id })
                
                return@withContext SyncResult.Success(syncData.items.size)
            } else {
                queueForSync(syncData)
                SyncResult.Error("Server returned ${response.code}")
            }
            
        } catch (e: IOException) {
            // syncData is scoped inside the try, so when no queued data was given a fresh snapshot
            // is collected to queue.
            queueForSync(queued ?: collectSyncData())
            SyncResult.Error("Network error: ${e.message}")
        }
    }
    
    suspend fun pullFromServer(): SyncResult = withContext(Dispatchers.IO) {
        try {
            // Read from shared status, so pulls made outside fullSync use the last full sync time
            // too.
            val lastSync = _syncStatus.value.lastSyncTimestamp
            
            val request = Request.Builder()
                .url("$serverBaseUrl/sync/pull?since=$lastSync")
                .get()
                .header("X-Device-Id", getDeviceId())
                .header("X-Platform", "android")
                .build()
            
            val response = httpClient.newCall(request).execute()
            
            if (response.isSuccessful) {
                val serverData = gson.fromJson(response.body?.string(), ServerSyncData::class.java)
                applyServerUpdates(serverData)
                return@withContext SyncResult.Success(serverData.items.size)
            } else {
                SyncResult.Error("Server returned ${response.code}")
            }
            
        } catch (e: IOException) {
            SyncResult.Error("Network error: ${e.message}")
        }
    }
    
    /**
     * Always yields one stats item plus one item per pending improvement; for example, two
     * improvements give three items. Improvement items keep their own timestamp, while the stats
     * item and the envelope use the current time.
     */
    private fun collectSyncData(): LocalSyncData {
        val items = mutableListOf<SyncItem>()
        
        val stats = learningEngine.stats.value
        items.add(SyncItem(
            id = "learning_stats", // one id, so a newer snapshot replaces the queued one
            type = SyncItemType.LEARNING_DATA,
            data = gson.toJson(stats),
            timestamp = System.currentTimeMillis()
        ))
        
        val improvements = learningEngine.getPendingImprovements()
        improvements.forEach { improvement ->
            items.add(SyncItem(
                id = "improvement_${improvement.id}",
                type = SyncItemType.CODE_IMPROVEMENT,
                data = gson.toJson(improvement),
                timestamp = improvement.timestamp
            ))
        }
        
        return LocalSyncData(
            deviceId = getDeviceId(),
            platform = "android",
            timestamp = System.currentTimeMillis(),
            items = items
        )
    }
    
    /**
     * Dispatches on item type: knowledge goes to LearningEngine, improvements go to disk, and
     * other types are ignored. A malformed item throws out of the loop, leaving earlier items in
     * the batch applied.
     */
    private suspend fun applyServerUpdates(data: ServerSyncData) {
        for (item in data.items) {
            when (item.type) {
                SyncItemType.KNOWLEDGE -> {
                    val entry = gson.fromJson(item.data, KnowledgeEntry::class.java)
                    learningEngine.addToKnowledge(
                        entry.category,
                        entry.key,
                        entry.value,
                        entry.sources,
                        entry.confidence
                    )
                }
                SyncItemType.CODE_IMPROVEMENT -> {
                    val improvement = gson.fromJson(item.data, CodeImprovement::class.java)
                    storeReceivedImprovement(improvement)
                }
                else -> {}
            }
        }
    }
    
    private fun storeReceivedImprovement(improvement: CodeImprovement) {
        val file = File(receivedDir, "improvement_${improvement.id}.json")
        // The id becomes part of the file name, so an id with separators or ".." could resolve
        // elsewhere; anything not directly inside receivedDir is skipped without writing.
        if (file.canonicalFile.parentFile != receivedDir.canonicalFile) {
            return
        }
        // A later improvement with the same id overwrites the earlier file.
        file.writeText(gson.toJson(improvement))
    }
    
    /**
     * Deleting a file that is already gone just returns false, so clearing ids twice is harmless.
     */
    private fun clearSyncedItems(ids: List<String>) {
        ids.forEach { id ->
            File(queueDir, "$id.json").delete()
        }
        _pendingSync.value = _pendingSync.value.filter { it.id !in ids }
    }
    
    private fun queueForSync(data: LocalSyncData) {
        data.items.forEach { item ->
            File(queueDir, "${item.id}.json").writeText(gson.toJson(item))
        }
        // New items go first, and older entries are kept only when their id is not among them, so
        // each id appears once. For example, pending [learning_stats(old), improvement_1] plus new
        // [learning_stats] gives [learning_stats(new), improvement_1].
        _pendingSync.value = data.items + _pendingSync.value.filter { old -> data.items.none { it.id == old.id } }
    }
    
    /**
     * Files that fail to read or parse are skipped but left on disk, and an empty file parses to
     * null and is dropped. A missing or unreadable directory gives an empty list.
     */
    private fun loadPendingQueue() {
        val items = queueDir.listFiles()?.mapNotNull { file ->
            try {
                gson.fromJson(file.readText(), SyncItem::class.java)
            } catch (e: Exception) {
                null
            }
        } ?: emptyList()
        
        _pendingSync.value = items
    }
    
    /**
     * Generates a random UUID on first use and stores it, so later runs reuse the same id. Many
     * request paths call this, and each one rereads the file.
     */
    private fun getDeviceId(): String {
        val file = File(syncDir, "device_id")
        return if (file.exists()) {
            file.readText()
        } else {
            val id = UUID.randomUUID().toString()
            file.writeText(id)
            id
        }
    }
    
    /**
     * Starts two coroutines: a loop that retries the queue every 300000 ms while items are
     * pending, and a single socket connection attempt.
     */
    private fun startAutoSync() {
        scope.launch {
            while (isActive) {
                delay(5 * 60 * 1000L)
                if (_pendingSync.value.isNotEmpty()) {
                    syncPendingItems()
                }
            }
        }
        
        scope.launch {
            connectWebSocket()
        }
    }
    
    private suspend fun syncPendingItems() {
        // A snapshot, so items queued during the push are not cleared by this round. pushToServer
        // already clears on success and requeues on failure; the clear here repeats it for the
        // same ids.
        val items = _pendingSync.value.toList()
        if (items.isEmpty()) return
        
        try {
            val syncData = LocalSyncData(
                deviceId = getDeviceId(),
                platform = "android",
                timestamp = System.currentTimeMillis(),
                items = items
            )
            
            val result = pushToServer(syncData)
            if (result is SyncResult.Success) {
                clearSyncedItems(items.map { it.id })
            }
        } catch (e: Exception) {
        }
    }
    
    /**
     * newWebSocket returns at once and the listener runs on OkHttp's threads. Messages are handed
     * to scope so handling can suspend. A failure retries after 30 s with a new connection, while
     * a normal close does not reconnect.
     */
    internal fun connectWebSocket() {
        val request = Request.Builder()
            .url(serverWsUrl)
            .header("X-Device-Id", getDeviceId())
            .header("X-Platform", "android")
            .build()
        
        webSocket = httpClient.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                _syncStatus.update { it.copy(isConnected = true) }
            }
            
            override fun onMessage(webSocket: WebSocket, text: String) {
                scope.launch {
                    handleWebSocketMessage(text)
                }
            }
            
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                _syncStatus.update { it.copy(isConnected = false) }
                scope.launch {
                    delay(30000)
                    connectWebSocket()
                }
            }
            
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                _syncStatus.update { it.copy(isConnected = false) }
            }
        })
    }
    
    /**
     * Expects an envelope whose payload is itself a JSON string. Unknown types are ignored, and
     * any exception is printed and swallowed so one bad message does not stop the listener.
     */
    internal suspend fun handleWebSocketMessage(message: String) {
        try {
            val data = gson.fromJson(message, WebSocketSyncMessage::class.java)
            
            when (data.type) {
                "update" -> {
                    val update = gson.fromJson(data.payload, ServerSyncData::class.java)
                    applyServerUpdates(update)
                }
                "improvement" -> {
                    val improvement = gson.fromJson(data.payload, CodeImprovement::class.java)
                    storeReceivedImprovement(improvement)
                }
                "ping" -> {
                    webSocket?.send("{\"type\": \"pong\"}")
                }
            }
            
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * The item JSON is nested as a string payload inside an update envelope, matching what
     * handleWebSocketMessage parses. Nothing is queued here, so the message is dropped when no
     * socket exists.
     */
    fun sendRealTimeUpdate(item: SyncItem) {
        val message = WebSocketSyncMessage(
            type = "update",
            payload = gson.toJson(item)
        )
        webSocket?.send(gson.toJson(message))
    }
    
    /**
     * Closes with the normal-closure code 1000, then cancels the scope, ending the retry loop and
     * any pending reconnect delay.
     */
    fun release() {
        webSocket?.close(1000, "App closing")
        scope.cancel()
    }

    /**
     * The getter rereads the property on every access, so a change applies at the next laptop
     * search. Entries are used exactly as split, with no trimming.
     */
    companion object {
        /**
         * LAN addresses where the laptop sync peer is looked for; the system property
         * parsai.sync.laptopIps (comma separated) replaces them.
         */
        val laptopIps: List<String>
            get() = System.getProperty("parsai.sync.laptopIps")?.split(",")
                ?: listOf("192.168.4.78", "100.86.166.117")
    }
}
