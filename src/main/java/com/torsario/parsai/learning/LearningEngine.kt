/*
 * Keeps a local learning store of interactions, knowledge entries, recurring words and suggested
 * improvements, each held in a StateFlow and mirrored to its own Gson JSON file under the app's
 * files directory. Construction loads those files on a background IO coroutine and starts a loop
 * that, every five minutes, analyses unprocessed interactions by type and then may sync. Public
 * writers await the loaded deferred first, so their changes are not replaced when the load assigns
 * the stored values. Every mutation replaces the whole list or map, rewrites the matching file and
 * mostly refreshes the stats snapshot.
 */
package com.torsario.parsai.learning

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
class LearningEngine @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Shared by the load job, the five-minute loop and the immediate-processing launches, so
     * cancelling it in release stops all of them together.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private val gson = Gson()
    
    // Storage files
    private val learningDir = File(context.filesDir, "learning")
    /**
     * Each of these files holds the JSON of one in-memory flow and is overwritten whole on every
     * save, never appended to.
     */
    private val interactionsFile = File(learningDir, "interactions.json")
    private val knowledgeBaseFile = File(learningDir, "knowledge_base.json")
    private val patternsFile = File(learningDir, "patterns.json")
    private val improvementsFile = File(learningDir, "improvements.json")
    private val syncStateFile = File(learningDir, "sync_state.json")
    
    // In-memory storage
    private val _interactions = MutableStateFlow<List<Interaction>>(emptyList())
    private val _knowledgeBase = MutableStateFlow(KnowledgeBase())
    private val _patterns = MutableStateFlow<List<Pattern>>(emptyList())
    private val _improvements = MutableStateFlow<List<CodeImprovement>>(emptyList())
    private val _syncState = MutableStateFlow(SyncState())
    /**
     * Completed in a finally block, so a load that throws still releases writers waiting in await
     * instead of leaving them suspended forever.
     */
    private val loaded = CompletableDeferred<Unit>()
    
    val syncState: StateFlow<SyncState> = _syncState.asStateFlow()
    
    // Stats
    private val _stats = MutableStateFlow(LearningStats())
    val stats: StateFlow<LearningStats> = _stats.asStateFlow()
    
    /**
     * The directory must exist before any save or the device_id write; loading is launched before
     * the loop, whose first pass only runs after its five-minute delay.
     */
    init {
        learningDir.mkdirs()
        loadData()
        startBackgroundLearning()
    }
    
    /**
     * Only string user_message values count; words qualifying in this batch become query_pattern
     * entries or bump an existing one, so frequency grows by one per batch in which a word
     * qualifies, not by how often it appeared.
     */
    private suspend fun analyzeConversationPatterns(interactions: List<Interaction>) {
        // Extract conversation patterns
        val messages = interactions.map { it.data["user_message"] as? String }
            .filterNotNull()
        
        // Find common words
        val commonPhrases = findCommonPhrases(messages)
        commonPhrases.forEach { phrase ->
            val existingPattern = _patterns.value.find { it.pattern == phrase }
            if (existingPattern != null) {
                val updated = existingPattern.copy(frequency = existingPattern.frequency + 1)
                // Removing the old copy and appending the updated one moves that pattern to the
                // end of the list.
                _patterns.value = _patterns.value - existingPattern + updated
            } else {
                val pattern = Pattern(
                    id = UUID.randomUUID().toString(),
                    type = "query_pattern",
                    pattern = phrase,
                    frequency = 1,
                    timestamp = System.currentTimeMillis()
                )
                _patterns.value = _patterns.value + pattern
            }
        }
        
        saveToFile(patternsFile, _patterns.value)
    }
    
    /**
     * Interactions lacking a string error_type or message are skipped; every remaining one yields
     * its own priority-2 improvement, even when several share the same error.
     */
    private suspend fun analyzeErrorPatterns(interactions: List<Interaction>) {
        // Analyze errors and generate fixes
        interactions.forEach { interaction ->
            val error = interaction.data["error_type"] as? String ?: return@forEach
            val message = interaction.data["message"] as? String ?: return@forEach
            
            // Generate improvement suggestion
            generateImprovement(
                category = "error_handling",
                description = "Handle error: $error",
                suggestion = "Add error handling for: $message",
                priority = 2
            )
        }
    }
    
    /**
     * Waits for loading, appends a PENDING improvement with a fresh id, persists the whole list
     * and refreshes the stats.
     */
    suspend fun generateImprovement(category: String, description: String, suggestion: String, priority: Int = 1, codeSnippet: String? = null) {
        loaded.await()
        val improvement = CodeImprovement(
            id = java.util.UUID.randomUUID().toString(),
            category = category,
            description = description,
            suggestion = suggestion,
            codeSnippet = codeSnippet,
            priority = priority,
            status = ImprovementStatus.PENDING,
            timestamp = System.currentTimeMillis()
        )
        
        _improvements.value = _improvements.value + improvement
        saveToFile(improvementsFile, _improvements.value)
        updateStats()
    }
    
    private suspend fun analyzeVoicePatterns(interactions: List<Interaction>) {
        // Analyze speech patterns and corrections
        val corrections = interactions.filter { 
            // Compares the raw values; an interaction missing both keys gives null equal to null
            // and drops out, and a voice log without a correction stores the transcript as
            // corrected, so it drops out too.
            it.data["corrected"] != it.data["transcript"]
        }
        
        corrections.forEach { interaction ->
            val original = interaction.data["transcript"] as? String ?: return@forEach
            val corrected = interaction.data["corrected"] as? String ?: return@forEach
            
            // Learn from speech corrections
            learnSpeechCorrection(original, corrected)
        }
    }
    
    private suspend fun autoSync() {
        // The flag comes from the persisted sync state, so autosync only runs once a stored or
        // updated state enables it.
        if (_syncState.value.autoSyncEnabled) {
            syncWithServer("https://learning-sync.example/api/sync")
        }
    }
    
    /**
     * Splits on single spaces only, so punctuation stays attached: three messages "open the door"
     * yield open and door with count 3 each, while "the" is too short and "door." would count
     * separately from "door".
     */
    private fun findCommonPhrases(messages: List<String>): List<String> {
        // Count words longer than three characters
        val phrases = mutableMapOf<String, Int>()
        messages.forEach { msg ->
            val words = msg.lowercase().split(" ")
            for (word in words) {
                if (word.length > 3) {
                    phrases[word] = (phrases[word] ?: 0) + 1
                }
            }
        }
        
        // Return words seen at least 3 times
        return phrases.filter { it.value >= 3 }.keys.toList()
    }
    
    /**
     * Interactions of types other than conversation, voice and error are not analysed, but they
     * are still marked processed afterwards along with the rest of the current list.
     */
    private suspend fun identifyPatterns() {
        // Collect interactions not yet processed
        val recentInteractions = _interactions.value.filter { !it.processed }
        
        // Group by type
        val byType = recentInteractions.groupBy { it.type }
        
        // Analyze each type
        byType.forEach { (type, interactions) ->
            when (type) {
                "conversation" -> analyzeConversationPatterns(interactions)
                "voice" -> analyzeVoicePatterns(interactions)
                "error" -> analyzeErrorPatterns(interactions)
            }
        }
        
        // Mark as processed
        _interactions.value = _interactions.value.map { it.copy(processed = true) }
        saveToFile(interactionsFile, _interactions.value)
    }
    
    /**
     * Keyed by the lowercased transcript with confidence 0.8, below the 1.0 used for explicit
     * corrections, so with equal usage these rank lower in queryKnowledge.
     */
    private suspend fun learnSpeechCorrection(original: String, corrected: String) {
        // Store speech corrections
        addToKnowledge(
            category = "speech_corrections",
            key = original.lowercase(),
            value = corrected,
            confidence = 0.8f
        )
    }
    
    private fun loadData() {
        scope.launch {
            // Loading runs asynchronously on IO, so right after construction the flows still hold
            // their empty defaults. Writes wait until this finishes.
            try {
                _interactions.value = loadFromFile<List<Interaction>>(interactionsFile) ?: emptyList()
                _knowledgeBase.value = loadFromFile<KnowledgeBase>(knowledgeBaseFile) ?: KnowledgeBase()
                _patterns.value = loadFromFile<List<Pattern>>(patternsFile) ?: emptyList()
                _improvements.value = loadFromFile<List<CodeImprovement>>(improvementsFile) ?: emptyList()
                _syncState.value = loadFromFile<SyncState>(syncStateFile) ?: SyncState()
                // Computed once all five flows hold their loaded values, so the first stats
                // reflect the stored data.
                updateStats()
            } finally {
                loaded.complete(Unit)
            }
        }
    }
    
    /**
     * Reified so the TypeToken captures the full generic type such as List<Interaction>; a missing
     * file or any read or parse exception returns null, and loadData then falls back to the empty
     * default.
     */
    private inline fun <reified T> loadFromFile(file: File): T? {
        return try {
            if (file.exists()) {
                gson.fromJson<T>(file.readText(), object : TypeToken<T>() {}.type)
            } else null
        } catch (e: Exception) {
            null
        }
    }
    
    // ===== Interaction Logging =====
    
    suspend fun logConversation(
        userMessage: String,
        aiResponse: String,
        wasHelpful: Boolean? = null,
        corrections: String? = null
    ) {
        // A null wasHelpful is stored as true and null corrections as an empty string; the
        // conversation type is not one that triggers immediate processing.
        logInteraction(
            type = "conversation",
            data = mapOf(
                "user_message" to userMessage,
                "ai_response" to aiResponse,
                "was_helpful" to (wasHelpful ?: true),
                "corrections" to (corrections ?: "")
            )
        )
    }
    
    suspend fun logInteraction(type: String, data: Map<String, Any>, context: String? = null) {
        // Without this wait, an interaction appended before the load finished would be lost when
        // loadData assigns the stored list.
        loaded.await()
        val interaction = Interaction(
            id = UUID.randomUUID().toString(),
            timestamp = System.currentTimeMillis(),
            type = type,
            data = data,
            context = context,
            processed = false
        )
        
        _interactions.value = _interactions.value + interaction
        saveToFile(interactionsFile, _interactions.value)
        
        // Process immediately for high-value interactions
        if (type in listOf("error", "correction", "feedback")) {
            // Launched on the engine scope and not awaited, so the derived knowledge or
            // improvement may land after this call and its stats update return.
            processInteractionImmediately(interaction)
        }
        
        updateStats()
    }
    
    /**
     * The interaction is logged first, then the first 100 characters of the query become the
     * knowledge key with the full response as value.
     */
    suspend fun logMedicalQuery(query: String, response: String, sources: List<String>) {
        logInteraction(
            type = "medical",
            data = mapOf(
                "query" to query,
                "response" to response,
                "sources" to sources
            )
        )
        
        // Extract and store medical knowledge
        addToKnowledge(
            category = "medical",
            key = query.take(100),
            value = response,
            sources = sources
        )
    }
    
    /**
     * Only stored; the shown analysis has no branch for search, so these are just marked processed
     * in the next background pass.
     */
    suspend fun logSearch(query: String, results: List<String>, selectedResult: String? = null) {
        logInteraction(
            type = "search",
            data = mapOf(
                "query" to query,
                "results" to results,
                "selected" to (selectedResult ?: "")
            )
        )
    }
    
    /**
     * Without a correction, corrected equals transcript, so the background voice analysis finds
     * nothing to learn from this entry.
     */
    suspend fun logVoiceInteraction(transcript: String, recognitionConfidence: Float, correctedText: String? = null) {
        logInteraction(
            type = "voice",
            data = mapOf(
                "transcript" to transcript,
                "confidence" to recognitionConfidence,
                "corrected" to (correctedText ?: transcript)
            )
        )
        
        // If corrected, learn from it
        if (correctedText != null && correctedText != transcript) {
            // Only runs when the user changed the text, learning the mapping from what was heard
            // to what was meant.
            learnSpeechCorrection(transcript, correctedText)
        }
    }
    
    // ===== Improvements =====
    
    suspend fun markImprovementApplied(id: String, appliedCode: String? = null) {
        loaded.await()
        // An unknown id matches nothing, yet the unchanged list is still saved.
        _improvements.value = _improvements.value.map {
            if (it.id == id) {
                it.copy(
                    status = ImprovementStatus.APPLIED,
                    appliedCode = appliedCode,
                    appliedTimestamp = System.currentTimeMillis()
                )
            } else it
        }
        saveToFile(improvementsFile, _improvements.value)
    }
    
    // ===== Knowledge Base =====
    
    suspend fun addToKnowledge(
        category: String,
        key: String,
        value: String,
        sources: List<String> = emptyList(),
        confidence: Float = 1.0f
    ) {
        loaded.await()
        val entry = KnowledgeEntry(
            id = UUID.randomUUID().toString(),
            category = category,
            key = key,
            value = value,
            sources = sources,
            confidence = confidence,
            timestamp = System.currentTimeMillis(),
            usageCount = 0
        )
        
        val currentKb = _knowledgeBase.value
        val updatedEntries = currentKb.entries.toMutableMap()
        // Entries are keyed by a new random id rather than by key, so adding the same key twice
        // keeps both entries.
        updatedEntries[entry.id] = entry
        
        _knowledgeBase.value = currentKb.copy(
            entries = updatedEntries,
            lastUpdated = System.currentTimeMillis()
        )
        saveToFile(knowledgeBaseFile, _knowledgeBase.value)
        updateStats()
    }
    
    /**
     * Reads the current map without awaiting loading; an empty query matches every entry, since
     * contains("") is true. Ranking example: usage 0, confidence 1.0 scores 1.0, while usage 5,
     * confidence 0.8 scores 1.5 × 0.8 = 1.2 and comes first.
     */
    fun queryKnowledge(query: String, category: String? = null): List<KnowledgeEntry> {
        return _knowledgeBase.value.entries.values
            .filter { entry ->
                (category == null || entry.category == category) &&
                (entry.key.contains(query, ignoreCase = true) || 
                 entry.value.contains(query, ignoreCase = true))
            }
            .sortedByDescending { (it.usageCount * 0.1f + 1) * it.confidence }
    }
    
    // ===== Improvements =====
    
    fun getPendingImprovements(): List<CodeImprovement> {
        // Priority 3 from error interactions sorts before 2 and the default 1; the sort is stable,
        // so equal priorities keep insertion order.
        return _improvements.value
            .filter { it.status == ImprovementStatus.PENDING }
            .sortedByDescending { it.priority }
    }
    
    // ===== Sync =====
    
    suspend fun syncWithServer(serverUrl: String): SyncResult {
        // Sends interactions and improvements newer than the last successful sync, or all of them
        // when none is recorded, together with the whole knowledge base and pattern list; the
        // reported count covers only the two filtered lists.
        return withContext(Dispatchers.IO) {
            try {
                val deviceId = getDeviceId()
                val syncData = SyncData(
                    deviceId = deviceId,
                    platform = "android",
                    timestamp = System.currentTimeMillis(),
                    interactions = _interactions.value.filter { 
                        // Strictly greater, so an item stamped in the same millisecond as the last
                        // sync is not sent again.
                        it.timestamp > (_syncState.value.lastSyncTimestamp ?: 0L)
                    },
                    knowledge = _knowledgeBase.value,
                    patterns = _patterns.value,
                    improvements = _improvements.value.filter {
                        it.timestamp > (_syncState.value.lastSyncTimestamp ?: 0L)
                    }
                )
                
                // Send to server (simulated)
                simulateSync(syncData, serverUrl)
                
                // The timestamp advances only on success; after an exception it stays put, so the
                // next attempt resends the same items.
                _syncState.value = _syncState.value.copy(
                    lastSyncTimestamp = System.currentTimeMillis(),
                    lastSyncSuccess = true,
                    syncedItems = syncData.interactions.size + syncData.improvements.size
                )
                
                saveToFile(syncStateFile, _syncState.value)
                SyncResult.Success(syncData.interactions.size + syncData.improvements.size)
                
            } catch (e: Exception) {
                _syncState.value = _syncState.value.copy(
                    lastSyncSuccess = false,
                    lastSyncError = e.message
                )
                saveToFile(syncStateFile, _syncState.value)
                SyncResult.Error(e.message ?: "Sync failed")
            }
        }
    }
    
    /**
     * Created on first use with a random id and read back verbatim afterwards, so one install
     * keeps the same id across syncs.
     */
    private fun getDeviceId(): String {
        val deviceFile = File(learningDir, "device_id")
        return if (deviceFile.exists()) {
            deviceFile.readText()
        } else {
            val id = UUID.randomUUID().toString()
            deviceFile.writeText(id)
            id
        }
    }
    
    private suspend fun simulateSync(data: SyncData, serverUrl: String) {
        // Only waits; no request is sent
        delay(500)
    }
    
    // ===== Background Learning =====
    
    private fun startBackgroundLearning() {
        scope.launch {
            // The delay comes before the work, so the first analysis happens five minutes after
            // construction; isActive turns false once release cancels the scope.
            while (isActive) {
                kotlinx.coroutines.delay(300000) // Every 5 minutes
                identifyPatterns()
                autoSync()
            }
        }
    }
    
    /**
     * Correction needs both original and corrected as strings; error interpolates message and
     * stacktrace, so absent keys appear as the text null; feedback acts only when helpful is
     * exactly false, and a missing or non-Boolean value does nothing.
     */
    private fun processInteractionImmediately(interaction: Interaction) {
        scope.launch {
            // Process critical interactions immediately
            when (interaction.type) {
                "correction" -> {
                    val original = interaction.data["original"] as? String
                    val corrected = interaction.data["corrected"] as? String
                    if (original != null && corrected != null) {
                        addToKnowledge("corrections", original, corrected, confidence = 1.0f)
                    }
                }
                "error" -> {
                    generateImprovement(
                        category = "bug_fix",
                        description = "Fix error: ${interaction.data["message"]}",
                        suggestion = "Review and fix: ${interaction.data["stacktrace"]}",
                        priority = 3
                    )
                }
                "feedback" -> {
                    val wasHelpful = interaction.data["helpful"] as? Boolean
                    if (wasHelpful == false) {
                        generateImprovement(
                            category = "response_quality",
                            description = "Improve response for: ${interaction.data["query"]}",
                            suggestion = "User found response unhelpful",
                            priority = 2
                        )
                    }
                }
            }
        }
    }
    
    /**
     * Rebuilds the whole snapshot from the current flows rather than adjusting counters, so it is
     * correct whenever it is called.
     */
    private fun updateStats() {
        val applied = _improvements.value.count { 
            it.status == ImprovementStatus.APPLIED 
        }
        
        _stats.value = LearningStats(
            totalInteractions = _interactions.value.size,
            knowledgeEntries = _knowledgeBase.value.entries.size,
            patternsIdentified = _patterns.value.size,
            improvementsSuggested = _improvements.value.size,
            improvementsApplied = applied,
            lastUpdated = System.currentTimeMillis()
        )
    }
    
    /**
     * Write failures are only printed; the in-memory flow keeps the change, and the file keeps its
     * previous contents until a later save succeeds.
     */
    private fun saveToFile(file: File, data: Any) {
        try {
            file.writeText(gson.toJson(data))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Stops the background loop, any unfinished load and pending immediate processing; coroutines
     * launched on this scope afterwards do not run.
     */
    fun release() {
        scope.cancel()
    }
}
