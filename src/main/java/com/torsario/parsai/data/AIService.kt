/*
 * Sends chat, image, video, model-list and upload requests to HTTP backends through one injected
 * OkHttpClient, and turns each reply into a Result or a Flow. chat and chatStream follow the same
 * path: take the last user message, cut it to 10000 characters, pick a request type, post JSON,
 * then read either one JSON reply or a line-by-line event stream. chatStreamLegacy is built on
 * chatStream and keeps only answer text. The suspend methods fold any thrown exception into
 * Result.failure, while chatStream lets errors end its flow, which runs on Dispatchers.IO.
 */
package com.torsario.parsai.data

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException

/**
 * Holds no state of its own apart from the client, so one shared instance serves every caller.
 */
@Singleton
class AIService @Inject constructor(
    private val client: OkHttpClient
) {
    companion object {
        /**
         * Shared media type for every JSON body posted by this class; the upload uses the caller's
         * MIME type instead.
         */
        private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }

    /**
     * Lowercases the query and reports a match when any phrase appears anywhere in it. For
     * example, "Please Explain: x" becomes "please explain: x", which contains "explain:", so the
     * result is true.
     */
    private fun isReasoningCommand(query: String): Boolean {
        val reasoningCommands = listOf(
            "think:",
            "reason:",
            "analyze:",
            "explain:",
            "think about",
            "reason through",
            "analyze this",
            "step by step",
            "let's think",
            "reasoning:"
        )
        // Lowercasing makes the match case-insensitive; the phrases are already lowercase.
        val lowerQuery = query.lowercase()
        // A phrase that starts the query is also contained in it, so the startsWith test adds no
        // case beyond contains.
        return reasoningCommands.any { command ->
            lowerQuery.startsWith(command) || lowerQuery.contains(command)
        }
    }

    /**
     * Sends one request and parses the whole reply as a single JSON object. The stream flag is
     * only copied into the payload.
     */
    suspend fun chat(
        messages: List<ChatMessage>,
        model: String = "auto",
        stream: Boolean = false,
        imageData: String? = null,
        reasoning: Boolean = false
    ): Result<ChatResponse> = try {
        // Extract user query (sanitized)
        val userMessage = messages.lastOrNull { it.role == MessageRole.USER }?.content ?: ""
        // With no user message this is the empty string, which is still sent. Longer text keeps
        // only its first 10000 characters.
        val sanitizedQuery = userMessage
            .replace(Regex(""), "")
            .replace(Regex(""), "")
            .take(10000)
        // Reasoning is on when the caller asks for it or when the query contains one of the
        // phrases in isReasoningCommand.
        val isReasoning = reasoning || isReasoningCommand(sanitizedQuery)

        val type = when {
            imageData != null -> "vision"
            isReasoning -> "reasoning"
            else -> "general"
        }

        // Build JSON request
        val payload = JSONObject().apply {
            put("message", sanitizedQuery)
            put("type", type)
            // The lowercased name of the value returned by QueryTypeDetector.detect for the same
            // text.
            put("query_mode", QueryTypeDetector.detect(sanitizedQuery).name.lowercase())
            put("stream", stream)
            put("reasoning", isReasoning)
            // The image key is only present when image data was given.
            imageData?.let { put("image", it) }
        }

        val request = Request.Builder()
            .url("https://ai-backend.example:8071/chat")
            .addHeader("Authorization", "Bearer ")
            .post(payload.toString().toRequestBody(JSON_MEDIA_TYPE))
            .build()

        // execute() runs the call synchronously on the caller's thread.
        val response = client.newCall(request).execute()
        if (response.isSuccessful) {
            // A missing body becomes "", which JSONObject rejects with JSONException, so the call
            // ends in Result.failure.
            val json = JSONObject(response.body?.string() ?: "")

            // The fallback is evaluated first. "response" wins when present, then "content" is
            // used, and if neither key exists the content is empty.
            val content = json.optString("response",
                          json.optString("content", ""))  // Try response first, fallback to content

            // Same lookup order for the reasoning text: "thinking", then "reasoning", then empty.
            val thinking = json.optString("thinking",
                           json.optString("reasoning", ""))

            Result.success(ChatResponse(content, thinking))
        } else {
            // Any non-2xx status becomes a failure that carries the HTTP code.
            Result.failure(IOException("Chat failed: ${response.code}"))
        }
    } catch (e: Exception) {
        // Network, parse and builder exceptions all become a failure instead of propagating.
        Result.failure(e)
    }

    /**
     * Builds a cold flow, so no request is sent until collection starts, and each new collection
     * sends its own request.
     */
    fun chatStream(
        messages: List<ChatMessage>,
        model: String = "auto",
        imageData: String? = null,
        reasoning: Boolean = false
    ): Flow<StreamChunk> = flow {
        // Extract user query (sanitized)
        val userMessage = messages.lastOrNull { it.role == MessageRole.USER }?.content ?: ""
        val sanitizedQuery = userMessage
            .replace(Regex(""), "")
            .replace(Regex(""), "")
            .take(10000)
        val isReasoning = reasoning || isReasoningCommand(sanitizedQuery)

        val type = when {
            imageData != null -> "vision"
            isReasoning -> "reasoning"
            else -> "general"
        }

        // Build JSON request
        val payload = JSONObject().apply {
            put("message", sanitizedQuery)
            put("type", type)
            put("query_mode", QueryTypeDetector.detect(sanitizedQuery).name.lowercase())
            // Always requests streaming, whatever the caller's other settings.
            put("stream", true)
            put("reasoning", isReasoning)
            imageData?.let { put("image", it) }
        }

        val request = Request.Builder()
            .url("https://ai-backend.example:8071/chat")
            .addHeader("Authorization", "Bearer ")
            .post(payload.toString().toRequestBody(JSON_MEDIA_TYPE))
            .build()

        val response = client.newCall(request).execute()
        // use closes the response whether the loop finishes or throws. A non-2xx status ends the
        // flow with IOException for the collector.
        response.use { resp ->
            if (!resp.isSuccessful) {
                throw IOException("Stream failed: ${resp.code}")
            }

            // Carried across lines, so chunks from lines without metadata still carry the most
            // recent non-null result of ReasoningParser.parseMetadata.
            var lastMetadata: ReasoningMetadata? = null
            // A null body skips the loop, and the flow completes without emitting anything.
            resp.body?.source()?.let { source ->
                while (!source.exhausted()) {
                    // A null line means the end of the source, so the loop stops.
                    val line = source.readUtf8Line() ?: break
                    // SSE data lines are parsed. Outside that branch, empty lines and lines
                    // starting with ":" are dropped, and any other text is emitted as answer
                    // content.
                    if (line.startsWith("data: ")) {
                        val data = line.removePrefix("data: ")
                        // The end marker is skipped with continue rather than break, so reading
                        // goes on until the source is exhausted.
                        if (data == "[DONE]") continue
                        try {
                            // One line can produce two chunks, thinking first.
                            // {"thinking":"a","chunk":"b"} emits a thinking chunk "a" and then a
                            // content chunk "b".
                            val json = JSONObject(data)

                            // Keep the latest reasoning metadata
                            ReasoningParser.parseMetadata(json)?.let {
                                lastMetadata = it
                            }

                            // Reasoning text
                            val thinking = json.optString("thinking",
                                         json.optString("reasoning", ""))
                            // Empty reasoning text emits nothing, so lines that carry only
                            // metadata produce no chunk.
                            if (thinking.isNotEmpty()) {
                                emit(StreamChunk(
                                    content = "",
                                    thinking = thinking,
                                    isThinking = true,
                                    metadata = lastMetadata
                                ))
                            }

                            // Answer text
                            val chunk = json.optString("chunk",
                                       json.optString("content",
                                       json.optString("response", "")))
                            // The answer text is taken from "chunk", then "content", then
                            // "response", in that order.
                            if (chunk.isNotEmpty()) {
                                emit(StreamChunk(
                                    content = chunk,
                                    thinking = "",
                                    isThinking = false,
                                    metadata = lastMetadata
                                ))
                            }
                        } catch (_: org.json.JSONException) {
                            // Only a line that isn't JSON lands here; a collector's own exception passes on.
                            if (data.isNotEmpty()) emit(StreamChunk(
                                content = data,
                                thinking = "",
                                isThinking = false,
                                metadata = lastMetadata
                            ))
                        }
                    } else if (line.isNotEmpty() && !line.startsWith(":")) {
                        // Plain text line outside SSE framing
                        emit(StreamChunk(
                            content = line,
                            thinking = "",
                            isThinking = false,
                            metadata = lastMetadata
                        ))
                    }
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Legacy-compatible streaming (returns just content strings).
     */
    fun chatStreamLegacy(
        messages: List<ChatMessage>,
        model: String = "auto",
        imageData: String? = null
    ): Flow<String> = chatStream(messages, model, imageData)
        .map { chunk ->
            // Thinking chunks become empty and are filtered out
            if (!chunk.isThinking) chunk.content else ""
        }
        .filter { it.isNotEmpty() }

    /**
     * Posts the prompt, style and size, and returns the "url" field of the reply.
     */
    suspend fun generateImage(
        prompt: String,
        style: String = "realistic",
        size: String = ""
    ): Result<String> = try {
        // Sanitize input
        val sanitizedPrompt = prompt
            .replace(Regex(""), "")
            .replace(Regex(""), "")
            .take(10000)

        val json = JSONObject().apply {
            put("prompt", sanitizedPrompt)
            put("style", style)
            put("size", size)
        }

        val request = Request.Builder()
            .url("https://image-backend.example/api/generate")
            .addHeader("Authorization", "Bearer ")
            .post(json.toString().toRequestBody(JSON_MEDIA_TYPE))
            .build()

        val response = client.newCall(request).execute()
        if (response.isSuccessful) {
            val body = response.body?.string() ?: ""
            // getString throws when "url" is missing, and the catch below turns that into a
            // failure.
            Result.success(JSONObject(body).getString("url"))
        } else {
            Result.failure(IOException("Image generation failed: ${response.code}"))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Same flow as generateImage against the video endpoint. Duration goes out as a JSON number.
     */
    suspend fun generateVideo(
        prompt: String,
        duration: Int = 5,
        style: String = "cinematic"
    ): Result<String> = try {
        // Sanitize input
        val sanitizedPrompt = prompt
            .replace(Regex(""), "")
            .replace(Regex(""), "")
            .take(10000)

        val json = JSONObject().apply {
            put("prompt", sanitizedPrompt)
            put("duration", duration)
            put("style", style)
        }

        val request = Request.Builder()
            .url("https://image-backend.example/api/video/generate")
            .addHeader("Authorization", "Bearer ")
            .post(json.toString().toRequestBody(JSON_MEDIA_TYPE))
            .build()

        val response = client.newCall(request).execute()
        if (response.isSuccessful) {
            val body = response.body?.string() ?: ""
            // A reply without "url" fails through the catch, the same as a bad status code.
            Result.success(JSONObject(body).getString("url"))
        } else {
            Result.failure(IOException("Video generation failed: ${response.code}"))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Fetches the model list, which is expected to be a top-level JSON array.
     */
    suspend fun getModels(): Result<List<AIModel>> = try {
        val request = Request.Builder()
            .url("https://ai-backend.example:8071/models")
            .addHeader("Authorization", "Bearer ")
            .get()
            .build()

        val response = client.newCall(request).execute()
        if (response.isSuccessful) {
            // A missing body is read as "[]", which gives an empty list rather than an error.
            val body = response.body?.string() ?: "[]"
            val array = JSONArray(body)
            val models = mutableListOf<AIModel>()
            for (i in 0 until array.length()) {
                // getJSONObject throws when an element is not an object, and one bad entry fails
                // the whole call.
                val obj = array.getJSONObject(i)
                // The name is required, while description defaults to empty and capabilities to an
                // empty list when absent.
                models.add(AIModel(
                    id = obj.getString(""),
                    name = obj.getString("name"),
                    description = obj.optString("description", ""),
                    capabilities = obj.optJSONArray("capabilities")?.let { caps ->
                        (0 until caps.length()).map { caps.getString(it) }
                    } ?: emptyList()
                ))
            }
            Result.success(models)
        } else {
            Result.failure(IOException("Failed to get models: ${response.code}"))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Sends the bytes as a multipart form and returns the server-assigned "file_id".
     */
    suspend fun uploadFile(
        fileBytes: ByteArray,
        fileName: String,
        mimeType: String
    ): Result<String> = try {
        // A single form part named "file". A malformed mimeType makes toMediaType throw, which
        // ends in Result.failure.
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", fileName, fileBytes.toRequestBody(mimeType.toMediaType()))
            .build()

        val request = Request.Builder()
            .url("https://ai-backend.example:8071/upload")
            .addHeader("Authorization", "Bearer ")
            .post(requestBody)
            .build()

        val response = client.newCall(request).execute()
        if (response.isSuccessful) {
            val body = response.body?.string() ?: ""
            // Fails through the catch when the reply lacks "file_id" or the body is missing.
            Result.success(JSONObject(body).getString("file_id"))
        } else {
            Result.failure(IOException("Upload failed: ${response.code}"))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
