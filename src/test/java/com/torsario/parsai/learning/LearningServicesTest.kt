/*
 * Starts the application's sync and self-improvement services against stub servers and checks
 * their results on disk. The first test points sync at the loopback address through a system
 * property, runs a full sync, then an improvement cycle whose patch file must exist under its id.
 * The second runs two LearningEngine instances one after the other over the same interactions
 * file, checking that the second's log keeps the first's entry.
 */
package com.torsario.parsai.learning

import androidx.test.core.app.ApplicationProvider
import com.torsario.parsai.ParsAIApplication
import com.torsario.parsai.stubs.StubServers
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The application starts the learning sync and self-improvement services on the graph's learning engine. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ParsAIApplication::class)
class LearningServicesTest {
    @Test
    fun theAppsSyncAndImprovementServicesRunOnItsLearningLog() {
        StubServers.start()
        // A JVM-wide property, so it is cleared right after the sync and later tests never see it.
        System.setProperty("parsai.sync.laptopIps", "127.0.0.1")
        val app = ApplicationProvider.getApplicationContext<ParsAIApplication>()
        val result = runBlocking { app.syncService.fullSync() }
        System.clearProperty("parsai.sync.laptopIps")
        // Both the returned result and the service's status flow must report completion.
        assertTrue(result is SyncResult.Success && app.syncService.syncStatus.value.hasCompleted)

        val cycle = runBlocking { app.selfImprovementService.runImprovementCycle() }
        // The cast fails the test if the cycle did not succeed.
        assertTrue(File(app.filesDir, "self_improvement/patches/${(cycle as ImprovementCycleResult.Success).patchId}.json").exists())
        app.syncService.release()
        app.selfImprovementService.release()
    }

    @Test
    fun anInteractionLoggedAtStartKeepsTheStoredOnes() {
        val context = ApplicationProvider.getApplicationContext<ParsAIApplication>()
        val first = LearningEngine(context)
        runBlocking { first.logInteraction("search", mapOf("query" to "stored fever")) }
        // Released before the second engine is built, so both never hold the log at once.
        first.release()
        val engine = LearningEngine(context)
        runBlocking { engine.logInteraction("search", mapOf("query" to "new cough")) }
        // Gives a write that finishes after logInteraction returns time to reach the file before
        // it is read.
        Thread.sleep(500)
        val log = File(context.filesDir, "learning/interactions.json").readText()
        assertTrue(log.contains("stored fever") && log.contains("new cough"))
    }
}
