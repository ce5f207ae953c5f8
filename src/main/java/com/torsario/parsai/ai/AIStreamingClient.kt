/*
 * Streams AI model replies over HTTP server-sent events and exposes them as Kotlin Flows of
 * AIStreamChunk values or plain strings. streamChat, streamCodeCompletion and streamMedicalQuery
 * serialize a request with Gson, open an OkHttp EventSource, and feed its listener callbacks into
 * a callbackFlow, cancelling the source when collection ends. streamChatRaw instead runs a
 * blocking OkHttp call inside a channelFlow and splits the body into SSE lines by hand. parseEvent
 * and its metadata helpers turn one event payload into a chunk, falling back to raw text when the
 * payload is not JSON. The lazy event-source factory is built on the one shared OkHttpClient.
 */
package com.torsario.parsai.ai

import com.google.gson.Gson
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.channelFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import org.json.JSONObject

/**
 * The only state is the Gson instance and the lazily built transport objects. Each returned flow
 * is cold, so its request is built and sent only when the flow is collected.
 */
class AIStreamingClient @Inject constructor() {

    companion object {
        private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
        /**
         * Takes the first of the three metadata keys that holds a JSON object and returns null
         * when none does. Missing fields get defaults: confidence 0, category GENERAL, an empty
         * sources list, and null model and processing time.
         */
        private fun parseMetadata(obj: JSONObject): AIResponseMetadata? {
            // Server might include `metadata`, `reasoning_metadata` or `meta` in the SSE payload
            val meta = obj.optJSONObject("metadata") ?: obj.optJSONObject("reasoning_metadata") ?: obj.optJSONObject("meta")
                ?: return null
            return try {
                AIResponseMetadata(
                    meta.optInt("confidence", 0),
                    meta.optString("confidence_indicator", ""),
                    meta.optString("category", "GENERAL"),
                    meta.optJSONArray("sources")?.let { arr -> (0 until arr.length()).mapNotNull { i -> arr.optString(i) } } ?: emptyList<String>(),
                    parseReasoningChain(meta.optJSONArray("reasoning_chain")),
                    meta.optString("model", null),
                    meta.optLong("processing_time", -1L).takeIf { it >= 0L }
                )
            } catch (e: Exception) {
                // A malformed metadata block only drops the metadata; the chunk built in
                // parseEvent still carries its text.
                android.util.Log.w("AIStreamingClient", "Failed to parse metadata: ${e.message}")
                null
            }
        }

        /**
         * Entries that are not JSON objects are skipped. A step without a number takes its 1-based
         * position: the third entry becomes step 3.
         */
        private fun parseReasoningChain(arr: org.json.JSONArray?): List<AIReasoningStep> {
            if (arr == null) return emptyList()
            return (0 until arr.length()).mapNotNull { i ->
                val stepObj = arr.optJSONObject(i)

                stepObj?.let { AIReasoningStep(
                    it.optInt("step", i + 1),
                    it.optString("description", ""),
                    it.optInt("confidence", -1).takeIf { c -> c >= 0 }
                ) }
            }
        }

        @JvmStatic @JvmName("parseEvent")
        internal fun parseEvent(client: AIStreamingClient, data: String): AIStreamChunk {
             return try {
                 val obj: JSONObject = JSONObject(data)
                val chunk = obj.optString("content", "").ifEmpty { obj.optString("chunk", "") }
                    .ifEmpty { obj.optString("response", "") }
                val thinking = obj.optString("thinking", "").ifEmpty { obj.optString("reasoning", "") }
                // A chunk counts as thinking when the flag is set or when any reasoning text is
                // present, even if is_thinking is false.
                val isThinking = obj.optBoolean("is_thinking", false) || thinking.isNotEmpty()
                val done = obj.optBoolean("done", false)
                val metadata = parseMetadata(obj)

                 AIStreamChunk(chunk, thinking, isThinking, done, metadata, 0)
             } catch (e: Exception) {
                 // Not JSON, treat as raw text chunk
                 AIStreamChunk(data, "", false, false, null, 0)
             }
        }
    }

    private val gson = Gson()
    /**
     * The 300-second read timeout lets a long answer pause between events without the connection
     * being dropped. The client is built on first use and shared by both streaming paths.
     */
    private val streamingClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    private val eventSourceFactory: EventSource.Factory by lazy {
        EventSources.createFactory(streamingClient)
    }

    // ─── Chat streaming ──────────────────────────────────────

    fun streamChat(
        model: String,
        messages: List<AIChatMessage>,
        queryMode: AIQueryType? = null,
        medicalContext: PatientContext? = null
    ): Flow<AIStreamChunk> = callbackFlow {
        // Mask 24 gives the default temperature 0.7 and max tokens 2048.
        val chatRequest = AIChatRequest(model, messages, true, queryMode?.name?.lowercase(), 24).also { it.medicalContext = medicalContext }

        val requestBody = gson.toJson(chatRequest).toRequestBody(JSON_MEDIA_TYPE)
        val request = Request.Builder()
            .url("https://chat.service.example/api/v1/chat/completions")
            .addHeader("Authorization", "Bearer ")
            .addHeader("Accept", "text/event-stream")
            .addHeader("Cache-Control", "no-cache")
            .post(requestBody)
            .build()

        // Listener callbacks run on OkHttp's threads, not in the flow's coroutine, so they hand
        // chunks to the channel instead of emitting directly.
        val es = eventSourceFactory.newEventSource(request, object : EventSourceListener() {
            override fun onOpen(eventSource: EventSource, response: Response) {
                // Connection established
            }

            override fun onEvent(
                eventSource: EventSource,
                id: String?,
                type: String?,
                data: String
            ) {
                when {
                    data == "[DONE]" -> {
                        // The [DONE] sentinel becomes an empty chunk with done set to true, so
                        // collectors see an explicit end marker before the channel closes.
                        trySendBlocking(AIStreamChunk("", "", false, true, null, 0))
                        close()
                    }
                    data.isNotEmpty() -> {
                        val chunk = parseEvent(this@AIStreamingClient, data)
                        // trySendBlocking holds the OkHttp thread while the channel buffer is
                        // full, which slows reading to the collector's pace instead of dropping
                        // chunks.
                        trySendBlocking(chunk)
                    }
                }
            }

            override fun onFailure(
                eventSource: EventSource,
                t: Throwable?,
                response: Response?
            ) {
                // With no throwable, the error names the HTTP status. If there is no response
                // either, the code shows as null in the message.
                close(t ?: Exception("Stream failed: ${response?.code}"))
            }

            override fun onClosed(eventSource: EventSource) {
                // A server-side close completes the flow normally, even if no [DONE] sentinel
                // arrived.
                close()
            }
        })

        // Suspends until the channel closes by any path, then cancels the event source so the
        // connection is not leaked after the collector stops.
        awaitClose { es.cancel() }
    }

    // ─── Simple streaming send (raw text chunks) ─────────────────────

    /**
     * Sends chat request with streaming enabled and emits raw text chunks to the caller.
     * Use this when you simply need a stream of response chunks as they arrive.
     */
    fun streamChatRaw(model: String, messages: List<AIChatMessage>): Flow<String> = channelFlow {
        val chatRequest = AIChatRequest(model, messages, true, null, 88)
        val requestBody = gson.toJson(chatRequest).toRequestBody(JSON_MEDIA_TYPE)
        val request = Request.Builder()
            .url("https://chat.service.example/api/v1/chat/completions")
            .addHeader("Authorization", "Bearer ")
            .post(requestBody)
            .build()

        // The raw path uses a plain call rather than an EventSource, so SSE framing is parsed by
        // hand below.
        val call = streamingClient.newCall(request)
        // Cancels the call as soon as the channel closes, including when the collector stops.
        invokeOnClose { call.cancel() }

        try {
            // execute blocks the producer coroutine until response headers arrive. A non-2xx
            // status is turned into an IOException, which the catch below turns into a flow error.
            val response = call.execute()
            if (!response.isSuccessful) {
                throw IOException("Stream failed: ${response.code}")
            }

            val body = response.body
            if (body != null) {
                val source = body.source()

                // Read server-sent events line by line. Lines that start with 'data: ' contain the JSON payload.
                while (!source.exhausted()) {
                    // A null line means the body has ended, which also stops the loop.
                    val line = source.readUtf8Line() ?: break
                    // Only the exact prefix "data: " with one space is treated as an event. A line
                    // like "data:x" falls through to the plain-text branch and is sent whole.
                    if (line.startsWith("data: ")) {
                        val data = line.removePrefix("data: ")
                        if (data != "[DONE]") {
                            // Each payload goes through the same parsing as the callback path, and
                            // only its displayText is sent. Payloads whose displayText is empty
                            // send nothing.
                            val text = parseEvent(this@AIStreamingClient, data).displayText
                            if (text.isNotEmpty()) {
                                send(text)
                            }
                        }
                    } else {
                        // Plain text lines are emitted as-is; lines starting with ':' are SSE comments and skipped
                        if (line.isNotEmpty() && !line.startsWith(":")) {
                            send(line)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            android.util.Log.e("AIStreamingClient", "Stream error: ${e.message}", e)
            // Closing with the exception makes the collector's flow fail with it. The later
            // close() in finally then has no effect, because a channel can only be closed once.
            close(e)
        } finally {
            close()
        }
    }

    // ─── DeepSeek Coder streaming ────────────────────────────

    fun streamCodeCompletion(
        code: String,
        language: String,
        cursorPosition: Int? = null
    ): Flow<AIStreamChunk> = callbackFlow {
        // The request is posted to the code server's base URL with coding/complete appended,
        // asking for a streamed reply.
        val body = gson.toJson(
            CodeCompletionRequest(code, language, cursorPosition, "deepseek-coder", true, 0)
        ).toRequestBody(JSON_MEDIA_TYPE)

        val request = Request.Builder()
            .url(AIModel.DEEPSEEK_CODE_SERVER.url + "coding/complete")
            .addHeader("Authorization", "Bearer ")
            .addHeader("Accept", "text/event-stream")
            .addHeader("Cache-Control", "no-cache")
            .post(body).build()

        // Events are handled by the package-level StreamEventListener, which receives this
        // producer scope, this client and the integer 1.
        val es = eventSourceFactory.newEventSource(request, com.torsario.parsai.ai.StreamEventListener(this, this@AIStreamingClient, 1))
        awaitClose { es.cancel() }
    }

    // ─── Meditron medical query streaming ───────────────────

    fun streamMedicalQuery(
        query: String,
        queryType: String = "clinical",
        patientContext: PatientContext? = null
    ): Flow<AIStreamChunk> = callbackFlow {
        // The patient context is attached after construction, so a null context is still
        // serialized through the same request object.
        val body = gson.toJson(
            MedicalQueryRequest(query, AIModel.MEDITRON_MEDICAL, queryType, true).also { it.patientContext = patientContext }
        ).toRequestBody(JSON_MEDIA_TYPE)

        val request = Request.Builder()
            .url(AIModel.MEDITRON_MEDICAL_SERVER.url + "medical/query")
            .addHeader("Authorization", "Bearer ")
            .addHeader("Accept", "text/event-stream")
            .addHeader("Cache-Control", "no-cache")
            .post(body).build()

        // Same listener class as the code path, here with the integer 2.
        val es = eventSourceFactory.newEventSource(request, com.torsario.parsai.ai.StreamEventListener(this, this@AIStreamingClient, 2))
        awaitClose { es.cancel() }
    }

    // ─── Event source listener base ──────────────────────────

    private class StreamEventListener(
        private val onChunk: (AIStreamChunk) -> Unit,
        private val client: AIStreamingClient
    ) : EventSourceListener() {

        /**
         * [DONE] ends handling with a done chunk. Blank data is ignored, and everything else is
         * decoded straight into an AIStreamChunk by Gson.
         */
        override fun onEvent(
            eventSource: EventSource, id: String?, type: String?, data: String
        ) {
            if (data == "[DONE]") {
                onChunk(AIStreamChunk("", "", false, true, null, 0))
                return
            }
            if (data.isBlank()) return
            try {
                // Gson maps fields by name, so a payload that uses another key for its text can
                // produce a chunk with empty text. A JSON null gives a null result and falls back
                // to plain text.
                val chunk = client.gson.fromJson(data, AIStreamChunk::class.java)
                if (chunk != null) onChunk(chunk) else boolIfPlainText(data, onChunk)
            } catch (e: Exception) {
                boolIfPlainText(data, onChunk)
            }
        }

        private fun boolIfPlainText(data: String, onChunk: (AIStreamChunk) -> Unit) {
            // Blank data is already filtered out in onEvent, so whenever this runs the text is
            // non-empty and is emitted as a chunk that is not done.
            if (data.isNotEmpty()) onChunk(AIStreamChunk(data, "", false, false, null, 0))
        }
    }
}
