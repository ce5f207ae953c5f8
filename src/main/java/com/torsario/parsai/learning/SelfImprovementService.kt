/*
 * Construction creates the three working directories and starts a loop that waits ten minutes
 * before each call to runImprovementCycle, so the first automatic cycle runs ten minutes after the
 * singleton is built. A cycle runs collectIssues, then prioritizeImprovements, then at most three
 * calls to generateAndApplyImprovement, then createSyncPatch, and every file it writes lives under
 * filesDir/self_improvement. Two flows carry shared state: improvementState holds the running
 * flag, the cumulative applied count and the last patch, error and import, while
 * recentImprovements is an in-memory list that accepted improvements are added to and that patch
 * building reads. getImprovementSuggestions and triggerImprovement call collectIssues again on
 * demand, and release cancels the scope that runs the loop.
 */
package com.torsario.parsai.learning

import android.content.Context
import com.torsario.parsai.data.AIService
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Self-Improvement Service
 * 
 * Periodically collects issues from the learning engine, asks the AI service
 * for code improvements, stores the validated ones on disk and writes sync patches.
 */
@Singleton
class SelfImprovementService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val learningEngine: LearningEngine,
    private val aiService: AIService
) {
    /**
     * Owns the background loop; after release cancels it, no later launch on it will start.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * All paths sit in app-private storage; patches and backups are subdirectories of this one.
     */
    private val improvementDir = File(context.filesDir, "self_improvement")
    private val patchesDir = File(improvementDir, "patches")
    private val backupDir = File(improvementDir, "backups")
    
    // State
    private val _improvementState = MutableStateFlow(ImprovementState())
    val improvementState: StateFlow<ImprovementState> = _improvementState.asStateFlow()
    
    /**
     * Entries are only ever added, never removed; createSyncPatch takes just those from the last
     * 24 hours.
     */
    private val _recentImprovements = MutableStateFlow<List<AppliedImprovement>>(emptyList())
    val recentImprovements: StateFlow<List<AppliedImprovement>> = _recentImprovements.asStateFlow()
    
    /**
     * The directories are created before the loop starts, so the later writeText calls find their
     * parent folders; mkdirs returns false for an existing directory, and that result is ignored.
     */
    init {
        improvementDir.mkdirs()
        patchesDir.mkdirs()
        backupDir.mkdirs()
        startImprovementCycle()
    }
    
    /**
     * Start background improvement cycle
     */
    private fun startImprovementCycle() {
        scope.launch {
            // isActive turns false once release cancels the scope, which ends the loop.
            while (isActive) {
                // The delay comes before the run, so cycles start at 600,000 ms, 1,200,000 ms and
                // so on after construction; delay is cancellable, so release can stop the loop
                // while it waits.
                delay(10 * 60 * 1000) // Every 10 minutes
                // The result is dropped here; outcomes reach observers through improvementState.
                runImprovementCycle()
            }
        }
    }
    
    /**
     * Run complete improvement cycle
     */
    suspend fun runImprovementCycle(): ImprovementCycleResult {
        // isRunning is set before any work and cleared on both the success path and the catch
        // path.
        _improvementState.update { it.copy(isRunning = true) }
        
        try {
            // 1. Collect issues
            val patterns = collectIssues()
            
            // 2. Identify improvements
            val improvements = prioritizeImprovements(patterns)
                .take(3) // Process top 3 at a time
            
            // Counts only improvements that passed validation and were written.
            var applied = 0
            
            // Runs one issue at a time; a failing issue returns false instead of throwing, so the
            // remaining issues still run.
            for (improvement in improvements) {
                val success = generateAndApplyImprovement(improvement)
                if (success) applied++
            }
            
            // 3. Generate patch
            val patchId = createSyncPatch()
            
            // improvementsApplied accumulates across cycles, while lastPatchCreated holds only the
            // newest patch id.
            _improvementState.update {
                it.copy(
                    isRunning = false,
                    lastCycleTimestamp = System.currentTimeMillis(),
                    improvementsApplied = it.improvementsApplied + applied,
                    lastPatchCreated = patchId
                )
            }
            
            // applied is this cycle's count, not the cumulative total held in state.
            return ImprovementCycleResult.Success(applied, patchId)
            
        } catch (e: Exception) {
            // Reached when collecting issues or writing the patch throws; lastCycleTimestamp,
            // improvementsApplied and lastPatchCreated keep their previous values.
            _improvementState.update { 
                it.copy(
                    isRunning = false, 
                    lastError = e.message
                ) 
            }
            return ImprovementCycleResult.Error(e.message ?: "Unknown error")
        }
    }
    
    /**
     * Collect all potential improvements from data sources
     */
    private suspend fun collectIssues(): List<ImprovementIssue> {
        // Learning engine issues go in first; that order matters only for ties in the sort.
        val improvements = mutableListOf<ImprovementIssue>()
        
        // 1. Learning engine suggestions
        val learningImprovements = learningEngine.getPendingImprovements().map { learningSuggestion ->
            ImprovementIssue(
                id = learningSuggestion.id,
                type = IssueType.fromCategory(learningSuggestion.category),
                description = learningSuggestion.description,
                priority = learningSuggestion.priority,
                suggestion = learningSuggestion.suggestion,
                source = "learning_engine"
            )
        }
        improvements.addAll(learningImprovements)
        
        // 2. Performance analysis
        val perfImprovement = analyzePerformance()
        if (perfImprovement != null) improvements.add(perfImprovement)
        
        // 3. User feedback analysis
        val feedbackImprovements = analyzeUserFeedback()
        if (feedbackImprovements != null) improvements.addAll(feedbackImprovements)
        
        return improvements
    }
    
    /**
     * Performance analysis; currently reports no issue
     */
    private fun analyzePerformance(): ImprovementIssue? {
        // Returning null makes collectIssues add nothing from this source.
        return null
    }
    
    /**
     * User feedback analysis; currently reports no issues
     */
    private fun analyzeUserFeedback(): List<ImprovementIssue>? {
        return null
    }
    
    /**
     * Prioritize improvements by priority, then by impact
     */
    private fun prioritizeImprovements(improvements: List<ImprovementIssue>): List<ImprovementIssue> {
        // sortedWith is stable, so ties keep collection order. Example: (priority 5, impact 2),
        // (5, 7), (3, 9) sorts to (5, 7), (5, 2), (3, 9).
        return improvements.sortedWith(
            compareByDescending<ImprovementIssue> { it.priority }
                .thenByDescending { it.type.impactScore }
        )
    }
    
    /**
     * Generate and apply a specific improvement
     */
    private suspend fun generateAndApplyImprovement(issue: ImprovementIssue): Boolean {
        // Any exception from generation, file writes or the learning engine is logged as
        // improvement_error and yields false.
        return try {
            // Generate improvement code
            val prompt = buildImprovementPrompt(issue)
            // A failed Result becomes null and takes the false branch without logging.
            val code = aiService.generateImprovement(prompt).getOrNull()
            
            // Steps run in order: backup, then write the file, then mark the issue in the learning
            // engine, then record it in memory; if a later step throws, the earlier files stay on
            // disk.
            if (code != null && validateImprovement(code)) {
                // Backup original
                createBackup(issue.id)
                
                // Apply improvement
                applyImprovement(issue, code)
                
                // Mark as applied
                learningEngine.markImprovementApplied(issue.id, code)
                
                // Add to recent improvements
                _recentImprovements.value = _recentImprovements.value + AppliedImprovement(
                    id = issue.id,
                    type = issue.type,
                    description = issue.description,
                    code = code,
                    timestamp = System.currentTimeMillis(),
                    success = true
                )
                
                true
            } else {
                false
            }
        } catch (e: Exception) {
            learningEngine.logInteraction("improvement_error", mapOf(
                "issue_id" to issue.id,
                "error" to (e.message ?: "Unknown")
            ))
            false
        }
    }
    
    /**
     * Build prompt for improvement generation
     */
    private fun buildImprovementPrompt(issue: ImprovementIssue): String {
        return """
            You are PARS self-improvement module. Generate a code improvement for:
            
            Issue Type: ${issue.type.name}
            Description: ${issue.description}
            Suggestion: ${issue.suggestion}
            
            Requirements:
            - Kotlin code compatible with Android 15+
            - Follow Material 3 design patterns
            - Maintain backward compatibility
            - Include error handling
            - Be concise and efficient
            
            Generate only the improved code, no explanations.
        """.trimIndent()
    }
    
    /**
     * Validate improvement code (basic safety checks)
     */
    private fun validateImprovement(code: String): Boolean {
        // Plain substring checks with a size bound: 9,999 characters pass and 10,000 fail.
        return code.isNotBlank() &&
               code.length < 10000 && // Not too large
               !code.contains("Runtime.exec") && // No dangerous calls
               !code.contains("ProcessBuilder") &&
               !code.contains("deleteRecursively") // Prevent accidental deletion
    }
    
    /**
     * Create backup before applying improvement
     */
    private fun createBackup(improvementId: String) {
        // A repeated issue id overwrites the earlier backup, which holds only a timestamp.
        val backupFile = File(backupDir, "backup_$improvementId.json")
        backupFile.writeText("""{"timestamp": ${System.currentTimeMillis()}}""")
    }
    
    /**
     * Write improvement code to the improvement directory
     */
    private fun applyImprovement(issue: ImprovementIssue, code: String) {
        // Written as a file only; the same issue id overwrites its earlier file.
        val improvementFile = File(improvementDir, "improvement_${issue.id}.kt")
        improvementFile.writeText("""
            // Auto-generated improvement by PARS Self-Improvement
            // Issue: ${issue.description}
            // Generated: ${System.currentTimeMillis()}
            
            $code
        """.trimIndent())
    }
    
    /**
     * Create sync patch with the improvements of the last 24 hours
     */
    private suspend fun createSyncPatch(): String {
        // The id comes from the millisecond clock, so two patches made in the same millisecond
        // share a file name.
        val patchId = "patch_${System.currentTimeMillis()}"
        val patchFile = File(patchesDir, "$patchId.json")
        
        val patch = SyncPatch(
            id = patchId,
            platform = "android",
            timestamp = System.currentTimeMillis(),
            improvements = _recentImprovements.value.filter { it.timestamp > System.currentTimeMillis() - 24 * 60 * 60 * 1000 },
            learningData = learningEngine.stats.value
        )
        
        patchFile.writeText(patch.toJson())
        return patchId
    }
    
    /**
     * Import a sync patch
     */
    suspend fun importPatch(patchJson: String): Boolean {
        // A parse or write failure returns false; files written before the failure remain and
        // lastImportedPatch is not updated.
        return try {
            val patch = SyncPatch.fromJson(patchJson)
            // Apply patch improvements
            for (improvement in patch.improvements) {
                // Entries marked unsuccessful are skipped.
                if (improvement.success) {
                    val file = File(improvementDir, "imported_${improvement.id}.kt")
                    // The id comes from outside input, so any file whose path resolves outside
                    // improvementDir, such as one reached through "../", is skipped.
                    if (!isWithinDirectory(improvementDir, file)) continue
                    file.writeText(improvement.code)
                }
            }
            _improvementState.update { it.copy(lastImportedPatch = patch.id) }
            true
        } catch (e: Exception) {
            false
        }
    }
    
    private fun isWithinDirectory(baseDir: File, file: File): Boolean {
        // canonicalPath resolves "." and ".." segments and symlinks, and the trailing separator
        // keeps a sibling like self_improvement2 from matching the prefix of self_improvement.
        val basePath = baseDir.canonicalPath + File.separator
        return file.canonicalPath.startsWith(basePath)
    }
    
    /**
     * Get improvement suggestions (without applying)
     */
    suspend fun getImprovementSuggestions(): List<ImprovementSuggestion> {
        // Issues are collected again on every call and returned unsorted, with nothing applied.
        val improvements = collectIssues()
        return improvements.map { issue ->
            ImprovementSuggestion(
                id = issue.id,
                type = issue.type.name,
                description = issue.description,
                priority = issue.priority,
                estimatedImpact = issue.type.impactScore
            )
        }
    }
    
    /**
     * Trigger manual improvement for a specific issue
     */
    suspend fun triggerImprovement(issueId: String): Boolean {
        // Looks the issue up in a new collection, so only ids still pending in the learning engine
        // can be found.
        val issues = collectIssues()
        val issue = issues.find { it.id == issueId }
        return if (issue != null) {
            // Works outside the cycle: isRunning and improvementsApplied are not touched, though
            // recentImprovements still grows on success.
            generateAndApplyImprovement(issue)
        } else {
            false
        }
    }
    
    /**
     * Release resources
     */
    fun release() {
        // Cancelling stops the loop for good; nothing in this class starts it again.
        scope.cancel()
    }
}
