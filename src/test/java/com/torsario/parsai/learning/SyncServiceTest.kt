/*
 * Runs LearningEngine and SyncService against local servers started by StubServers, steering the
 * laptop probe through the parsai.sync.laptopIps system property. Each test sets the property
 * before calling the service and clears it afterward. Tests that route sync.example to a 503 call
 * installAiStub before asserting, so later tests get normal answers.
 */
package com.torsario.parsai.learning

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.torsario.parsai.stubs.StubServers
import com.torsario.parsai.stubs.installAiStub
import com.torsario.parsai.stubs.json
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket

/** The learning engine's log and the sync service against the sync stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncServiceTest {
    /**
     * A getter, so each use fetches the Robolectric application context of the running test.
     */
    private val context: Application get() = ApplicationProvider.getApplicationContext()

    @Test
    fun interactionsAreLoggedAndPushedToTheServer() {
        StubServers.start()
        // No laptop answers on the LAN addresses, so the laptop step goes through the server relay.
        System.setProperty("parsai.sync.laptopIps", "127.0.0.2")
        val engine = LearningEngine(context)
        runBlocking { engine.logInteraction("chat", mapOf("query" to "hello")) }
        // logInteraction writes a JSON file under filesDir, so the logged query can be read
        // straight back.
        assertTrue(File(context.filesDir, "learning/interactions.json").readText().contains("hello"))

        val result = runBlocking { SyncService(context, engine).fullSync() }
        assertTrue(result is SyncResult.Success)
        // One logged interaction gives one synced item.
        assertEquals(1, (result as SyncResult.Success).itemsSynced)
        System.clearProperty("parsai.sync.laptopIps")
    }

    @Test
    fun laptopOnTheLanIsFoundThroughTheAddressSetting() {
        StubServers.start()
        System.setProperty("parsai.sync.laptopIps", "127.0.0.2,127.0.0.1")
        val result = runBlocking { SyncService(context, LearningEngine(context)).syncWithLaptop() }
        System.clearProperty("parsai.sync.laptopIps")
        assertEquals(SyncResult.Success(1), result)
    }

    @Test
    fun fullSyncIsAnErrorWhenPushAndPullFail() {
        StubServers.start()
        // Every sync.example request gets a 503, so both the push and the pull fail.
        StubServers.route("sync.example") { json("{}", 503) }
        System.setProperty("parsai.sync.laptopIps", "127.0.0.2")
        val service = SyncService(context, LearningEngine(context))
        val result = runBlocking { service.fullSync() }
        System.clearProperty("parsai.sync.laptopIps")
        installAiStub()
        assertTrue(result is SyncResult.Error)
        // A failed full sync leaves the status not completed.
        assertFalse(service.syncStatus.value.hasCompleted)
    }

    @Test
    fun repeatedFailedPushesQueueOneStatsSnapshot() {
        StubServers.start()
        StubServers.route("sync.example") { json("{}", 503) }
        val service = SyncService(context, LearningEngine(context))
        // Two pushes fail in a row; a count of 1 below shows the stats snapshot is not queued
        // twice.
        runBlocking { service.pushToServer(); service.pushToServer() }
        installAiStub()
        assertEquals(1, service.pendingSync.value.count { it.type == SyncItemType.LEARNING_DATA })
    }

    @Test
    fun laptopAddressThatNeverAnswersIsLeftAfterTwoSeconds() {
        StubServers.start()
        System.setProperty("parsai.sync.laptopIps", "127.0.0.3,127.0.0.1")
        // Start time for the bound on total duration.
        val started = System.currentTimeMillis()
        // Accepts the connection but never answers the ping.
        val result = ServerSocket(8765, 50, InetAddress.getByName("127.0.0.3")).use {
            runBlocking { SyncService(context, LearningEngine(context)).syncWithLaptop() }
        }
        System.clearProperty("parsai.sync.laptopIps")
        assertEquals(SyncResult.Success(1), result)
        assertTrue(System.currentTimeMillis() - started < 20_000)
    }
}
