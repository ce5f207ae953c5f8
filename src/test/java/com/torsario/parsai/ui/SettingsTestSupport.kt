/*
 * Helpers shared by the ui tests. settingsTestRepository assembles a ParsAIRepository the way the
 * app's dependency code does, but over a fresh in-memory Room database. idleUntil polls a
 * condition while pumping Robolectric's paused main looper, so coroutines dispatched to Main can
 * run. The offline sync manager and the repository are built from DAOs of the same database and
 * share one AIService.
 */
package com.torsario.parsai.ui

import android.content.Context
import android.os.Looper
import androidx.room.Room
import com.torsario.parsai.data.AIService
import com.torsario.parsai.data.ParsAIDatabase
import com.torsario.parsai.data.ParsAIRepository
import com.torsario.parsai.learning.LearningEngine
import com.torsario.parsai.offline.ConnectivityMonitor
import com.torsario.parsai.offline.OfflineMessageQueue
import com.torsario.parsai.offline.OfflineSyncManager
import com.torsario.parsai.offline.ResponseCache
import com.torsario.parsai.voice.LiveVoiceClient
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The repository as SwitchingProvider wires it, over an in-memory parsai database. */
fun settingsTestRepository(context: Context): ParsAIRepository {
    // In memory and new on each call: every repository starts empty, and nothing persists after
    // the test.
    val db = Room.inMemoryDatabaseBuilder(context, ParsAIDatabase::class.java).build()
    val aiService = AIService(OkHttpClient())
    // Built over the same database's DAOs as the repository, so queued messages, cached replies
    // and chat messages all land in one place.
    val syncManager = OfflineSyncManager(
        ConnectivityMonitor(context), OfflineMessageQueue(db.pendingMessageDao()), ResponseCache(db.cachedResponseDao()),
        aiService, db.chatMessageDao()
    )
    return ParsAIRepository(
        context, aiService, LiveVoiceClient(OkHttpClient()), db.chatMessageDao(), db.conversationDao(), LearningEngine(context), syncManager
    )
}

/** Runs the main looper until the condition holds (the app's coroutines and network run meanwhile). */
fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    // The deadline is computed once; timeoutMs defaults to 10 s.
    val end = System.currentTimeMillis() + timeoutMs
    // The condition is checked before any idling, so one that already holds returns at once.
    while (!condition()) {
        // Past the deadline, check throws IllegalStateException with "timed out", which fails the
        // caller.
        check(System.currentTimeMillis() < end) { "timed out" }
        // The main looper is paused under Robolectric; idleFor advances its clock by 50 ms and
        // runs whatever is due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // A real sleep gives background threads, such as network and database work, time to
        // progress between polls.
        Thread.sleep(20)
    }
}
