/*
 * Builds the chat's object graph by hand. One in-memory ParsAIDatabase supplies the DAOs for both
 * the offline sync manager and the repository, and one OkHttpClient is shared by AIService and
 * LiveVoiceClient. The network state is set through the Robolectric shadow before
 * ConnectivityMonitor is built, and setOnline can change it later.
 */
package com.torsario.parsai.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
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
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The chat graph as SwitchingProvider wires it, over an in-memory parsai database. */
class ChatTestGraph(val context: Context, online: Boolean = true) {
    val db: ParsAIDatabase = Room.inMemoryDatabaseBuilder(context, ParsAIDatabase::class.java).build()
    private val client = OkHttpClient()
    val aiService = AIService(client)
    val connectivity: ConnectivityManager = context.getSystemService(ConnectivityManager::class.java)!!

    /**
     * This init block sits before monitor in the class body, and Kotlin runs initialisers in that
     * order, so the monitor is constructed with the chosen network state already in place.
     */
    init {
        setOnline(online)
    }

    val monitor = ConnectivityMonitor(context)
    val syncManager = OfflineSyncManager(
        monitor, OfflineMessageQueue(db.pendingMessageDao()), ResponseCache(db.cachedResponseDao()), aiService, db.chatMessageDao()
    )
    val repository = ParsAIRepository(
        context, aiService, LiveVoiceClient(client), db.chatMessageDao(), db.conversationDao(), LearningEngine(context), syncManager
    )

    /** Gives the active network validated internet (or none) and tells the registered callbacks. */
    fun setOnline(online: Boolean) {
        // With no active network, nothing changes and no callback fires.
        val network = connectivity.activeNetwork ?: return
        val caps = ShadowNetworkCapabilities.newInstance()
        // Offline means empty capabilities on the same network, not a missing network; online adds
        // INTERNET and VALIDATED, plus a WIFI transport.
        if (online) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        }
        shadowOf(connectivity).setNetworkCapabilities(network, caps)
        // Each registered callback gets onCapabilitiesChanged directly, so a monitor that is
        // already listening sees the switch.
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, caps) }
    }
}
