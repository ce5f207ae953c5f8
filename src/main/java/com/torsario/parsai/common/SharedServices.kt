/*
 * Polls four service health endpoints in the background and publishes the results as a read-only
 * StateFlow of ServerStatus. Construction starts an endless loop on an IO scope that calls
 * checkAllServices and then waits 30 seconds. refreshStatus launches an extra check on the same
 * scope. checkAllServices probes each endpoint with checkService and then replaces the status in
 * one assignment, so observers never see a partly updated snapshot.
 */
package com.torsario.parsai.common

import android.content.Context
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Shared service health monitor — periodically checks the AI, Voice, EMR, and Scribe servers.
 */
class SharedServices @Inject constructor(
    @ApplicationContext context: Context,
    private val httpClient: OkHttpClient
) {
    /**
     * Starts with every service offline and a null lastChecked, so collectors can tell that no
     * check has finished yet.
     */
    private val _status = MutableStateFlow(ServerStatus(
        aiServiceOnline = false,
        voiceServiceOnline = false,
        emrServiceOnline = false,
        scribeServiceOnline = false,
        lastChecked = null
    ))
    val status: StateFlow<ServerStatus> = _status.asStateFlow()

    private val featureFlags = MutableStateFlow(FeatureFlags())
    private val syncStatus = MutableStateFlow(SyncStatus())
    private val appSettings = MutableStateFlow(AppSettings2())

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the polling loop or later
     * refreshes.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        scope.launch {
            while (true) {
                checkAllServices()
                delay(30_000) // Check every 30 seconds
            }
        }
    }

    /**
     * The four checks run one after another, so a full pass can take up to four request timeouts.
     */
    suspend fun checkAllServices() {
        val aiOnline = checkService("https://ai.service.example/health", "AI")
        val voiceOnline = checkService("https://voice.service.example/health", "Voice")
        val emrOnline = checkService("https://emr.service.example/health", "EMR")
        val scribeOnline = checkService("https://scribe.service.example/health", "Scribe")

        _status.value = ServerStatus(
            aiServiceOnline = aiOnline,
            voiceServiceOnline = voiceOnline,
            emrServiceOnline = emrOnline,
            scribeServiceOnline = scribeOnline,
            lastChecked = Date()
        )
    }

    fun refreshStatus() {
        scope.launch {
            checkAllServices()
        }
    }

    /**
     * Sends a blocking HEAD request, and any non-2xx reply or thrown exception counts as offline.
     */
    fun checkService(url: String, name: String): Boolean {
        return try {
            val request = Request.Builder().url(url).head().build()
            val response = httpClient.newCall(request).execute()
            val isOnline = response.isSuccessful
            response.close()
            isOnline
        } catch (e: Exception) {
            Log.w("SharedServices", "$name service check failed: ${e.message}")
            false
        }
    }

    companion object
}
