/*
 * Connects the app to the AI backend: streaming calls go through AIStreamingClient and come back
 * either as plain strings or as StreamChunk values, while one-shot calls go through a Retrofit
 * AIApi. Every suspend REST call except checkConnection follows one shape: success needs a 2xx
 * status and a non-null body, any other response becomes a failure carrying the HTTP code, and a
 * thrown exception is logged and returned as a failure. Connection state and the model list live
 * in state flows that a background job fills once at construction, and that checkConnection and
 * loadModels refresh later. modelName supplies the default model for chat streams.
 */
package com.torsario.parsai.ai

import android.util.Log
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * AI repository: wraps AIStreamingClient and the AI REST API for chat, dosage calculation,
 * drug interaction checking, CPT/ICD-10 coding and model routing by query type.
 *
 * The REST service is created lazily on first use.
 */
class AIRepository @Inject constructor(
    private val streamingClient: AIStreamingClient,
    private val httpClient: OkHttpClient
) {

    /**
     * Built on first access, which is normally the init coroutine's health check, so every later
     * call reuses this single Retrofit service.
     */
    private val apiService: AIApi by lazy {
        // Removing any trailing slash and then appending one leaves exactly one, which is the form
        // Retrofit requires of a base URL.
        val baseUrl = try {
            "https://ai.clinic-backend.example:8071".removeSuffix("/") + "/"
        } catch (_: Exception) {
            "https://ai.clinic-backend.example/api/"
        }

        // newBuilder derives a client from the injected one, so these timeouts apply only to AI
        // calls while the connection pool is shared; the 120 s read timeout bounds the wait
        // between reads of a response.
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient.newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(AIApi::class.java)
    }

    /**
     * Only checkConnection writes this, so it stays false until the first health check succeeds
     * and returns to false on any error.
     */
    private val _isConnected = MutableStateFlow(false)
    val isConnected: StateFlow<Boolean> = _isConnected.asStateFlow()

    /**
     * Default arguments read .value at call time, so a later switch affects only streams created
     * after it.
     */
    private val _modelName = MutableStateFlow("llama3.2")
    val modelName: StateFlow<String> = _modelName.asStateFlow()

    /**
     * Replaced only when loadModels succeeds; it stays empty until then and keeps its previous
     * list when a load fails.
     */
    private val _models = MutableStateFlow<List<String>>(emptyList())
    val models: StateFlow<List<String>> = _models.asStateFlow()

    /**
     * These are the same flow objects under other names, so collectors of either see identical
     * values.
     */
    val currentModel: StateFlow<String> = modelName
    val availableModels: StateFlow<List<String>> = models

    /** The model streamChat uses when none is given; writing it switches the model. */
    val selectedModel: MutableStateFlow<String> = _modelName

    /**
     * The job runs on IO after the constructor returns, so callers can briefly see isConnected
     * false and an empty model list; loadModels starts only after checkConnection finishes, and
     * neither one throws.
     */
    init {
        // Check the connection and load the model list on creation
        CoroutineScope(Dispatchers.IO).launch {
            checkConnection()
            loadModels()
        }
    }

    /** Stream chat with model routing based on the query type of the last user message */
    fun streamChat(messages: List<AIChatMessage>, model: String = modelName.value): Flow<String> {
        // The classification uses the latest USER message, not simply the last message; with no
        // user message the query type is null and no routing hint is sent.
        val lastContent = messages.lastOrNull { it.role == ChatRole.USER }?.content
        val queryType = lastContent?.let { AIQueryClassifier.classify(it) }
        // The flow is cold, so no request is made until the returned flow is collected, and each
        // collection starts a new stream.
        return flow { streamingClient.streamChat(model, messages, queryType, null).collect(ChatStreamMapCollector(this)) }
    }

    /** Stream chat with the selected model and patient context, as typed chunks */
    fun streamChat(messages: List<AIChatMessage>, medicalContext: PatientContext?): Flow<StreamChunk> {
        val lastContent = messages.lastOrNull { it.role == ChatRole.USER }?.content
        val queryType = lastContent?.let { AIQueryClassifier.classify(it) }
        // Unlike the overload above, the model is fixed from modelName when this method is called,
        // not when the flow is collected.
        return streamingClient.streamChat(modelName.value, messages, queryType, medicalContext).map { it.toStreamChunk() }
    }

    /** Stream chat with the given model, as typed chunks */
    fun streamChatWithModel(messages: List<AIChatMessage>, model: String): Flow<StreamChunk> =
        streamingClient.streamChat(model, messages).map { it.toStreamChunk() }

    /** Medical question answered by the medical model, as typed chunks */
    fun streamMedicalQuery(query: String, patientContext: PatientContext?, queryType: String?): Flow<StreamChunk> =
        streamingClient.streamMedicalQuery(query, queryType ?: "clinical", patientContext).map { it.toStreamChunk() }

    /** Code completion from the coding model, as typed chunks */
    fun streamCodeCompletion(code: String, language: String): Flow<StreamChunk> =
        streamingClient.streamCodeCompletion(code, language).map { it.toStreamChunk() }

    /** Clinical note from a transcript, as content chunks */
    fun generateClinicalNote(transcript: String, noteType: String, patientContext: PatientContext?): Flow<StreamChunk> =
        generateNote(transcript, noteType).map { StreamChunk.Content(it) }

    /**
     * Returns loadModels' Result unchanged and, on success, also updates models.
     */
    suspend fun refreshModels() = loadModels()

    /**
     * The order of the branches matters: a final chunk is reported as Done even if it also carries
     * thinking text, and thinking wins over displayText for every other chunk.
     */
    private fun AIStreamChunk.toStreamChunk(): StreamChunk = when {
        done -> StreamChunk.Done
        // A thinking chunk with null text becomes Thinking(""), never a null payload.
        isThinking -> StreamChunk.Thinking(thinking ?: "")
        else -> StreamChunk.Content(displayText)
    }

    /** Streamed chat reduced to the non-empty text chunks */
    fun chatStream(messages: List<AIChatMessage>, model: String): Flow<String> {
        // Empty strings are dropped, so a collector receives only text that adds to the answer.
        return streamChat(messages, model)
            .filter { it.isNotEmpty() }
            .mapNotNull { it }
    }

    /** Non-streaming chat request */
    suspend fun chatSync(messages: List<AIChatMessage>, model: String) = try {
        // Mask 24 gives the default temperature 0.7 and max tokens 2048.
        val request = AIChatRequest(model, messages, false, null, 24)
        // Non-streaming call: the whole reply arrives at once, within the 120 s read timeout.
        val response = apiService.sendChat(request)
        val body = response.body()
        // A 2xx status with a null body still counts as a failure, so Result.success never holds
        // null.
        if (response.raw().isSuccessful && body != null) {
            Result.success(body)
        } else {
            Result.failure(Exception("Chat failed: ${response.raw().code}"))
        }
    } catch (e: Exception) {
        // Network, timeout and Gson parsing errors all end here as a failure rather than reaching
        // the caller as an exception.
        Log.e("AIRepository", "Chat error: ${e.message}", e)
        Result.failure(e)
    }

    /** Health check — verify AI backend is reachable */
    suspend fun checkConnection(): Boolean {
        return try {
            val response = apiService.getHealth()
            // The state flow is updated before returning, so collectors and the caller see the
            // same outcome.
            _isConnected.value = response.raw().isSuccessful
            response.raw().isSuccessful
        } catch (e: Exception) {
            Log.e("AIRepository", "Health check error: ${e.message}", e)
            _isConnected.value = false
            false
        }
    }

    /** Health check returning the backend's health response */
    suspend fun healthCheck() = try {
        val response = apiService.getHealth()
        val body = response.body()
        if (response.raw().isSuccessful && body != null) {
            Result.success(body)
        } else {
            Result.failure(Exception("Health check failed: ${response.raw().code}"))
        }
    } catch (e: Exception) {
        Log.e("AIRepository", "Health check error: ${e.message}", e)
        Result.failure(e)
    }

    /** Load available models from backend */
    suspend fun loadModels(): Result<List<String>> {
        return try {
            val response = apiService.listModels()
            // A 2xx response whose body or models field is null takes the failure path and leaves
            // models unchanged.
            val list = response.body()?.models
            if (response.raw().isSuccessful && list != null) {
                _models.value = list
                Result.success(list)
            } else {
                Result.failure(Exception("Failed to load models: ${response.raw().code}"))
            }
        } catch (e: Exception) {
            Log.e("AIRepository", "Load models error: ${e.message}", e)
            Result.failure(e)
        }
    }

    /** Calculate dosage for a specific medication */
    suspend fun calculateDosage(
        medication: String,
        weightKg: Float,
        age: Int,
        renalFunction: Float? = null
    ): Result<String> {
        return try {
            // A null renalFunction is passed through as is; the other arguments go to the backend
            // unchecked.
            val response = apiService.calculateDosage(medication, weightKg, age, renalFunction)
            val body = response.body()?.recommendation
            if (response.raw().isSuccessful && body != null) {
                Result.success(body)
            } else {
                Result.failure(Exception("Dosage calculation failed: ${response.raw().code}"))
            }
        } catch (e: Exception) {
            Log.e("AIRepository", "Dosage calculation error: ${e.message}", e)
            Result.failure(e)
        }
    }

    /** Check drug interactions between medications */
    suspend fun checkDrugInteractions(medications: List<String>): Result<List<String>> {
        return try {
            val response = apiService.checkInteractions(medications)
            // Success may hold an empty list, which callers should tell apart from a failed check.
            val body = response.body()?.interactions
            if (response.raw().isSuccessful && body != null) {
                Result.success(body)
            } else {
                Result.failure(Exception("Interaction check failed: ${response.raw().code}"))
            }
        } catch (e: Exception) {
            Log.e("AIRepository", "Interaction check error: ${e.message}", e)
            Result.failure(e)
        }
    }

    /** Suggest ICD-10 codes for a diagnosis */
    suspend fun suggestICD10Codes(diagnosis: String, limit: Int): Result<List<String>> {
        return try {
            // limit is passed straight to the backend; this method does not clamp it.
            val response = apiService.searchIcd10(diagnosis, limit)
            val body = response.body()?.codes
            if (response.raw().isSuccessful && body != null) {
                Result.success(body)
            } else {
                Result.failure(Exception("ICD-10 suggestion failed: ${response.raw().code}"))
            }
        } catch (e: Exception) {
            Log.e("AIRepository", "ICD-10 suggestion error: ${e.message}", e)
            Result.failure(e)
        }
    }

    /** Suggest CPT codes for a billing code query */
    suspend fun suggestCPTCodes(billingCode: String, description: String?): Result<List<String>> {
        return try {
            // A null description is forwarded as is, leaving the lookup to billingCode alone.
            val response = apiService.lookupCptCode(billingCode, description)
            val body = response.body()?.codes
            if (response.raw().isSuccessful && body != null) {
                Result.success(body)
            } else {
                Result.failure(Exception("CPT suggestion failed: ${response.raw().code}"))
            }
        } catch (e: Exception) {
            Log.e("AIRepository", "CPT suggestion error: ${e.message}", e)
            Result.failure(e)
        }
    }

    /** Non-streaming code completion */
    suspend fun codeComplete(code: String, language: String) = try {
        // Defaults 52 give a null cursor, model "deepseek-coder" and streaming on.
        val request = CodeCompletionRequest(code, language, null, null, false, 52)
        val response = apiService.completeCode(request)
        val body = response.body()
        if (response.raw().isSuccessful && body != null) {
            Result.success(body)
        } else {
            Result.failure(Exception("Code completion failed: ${response.raw().code}"))
        }
    } catch (e: Exception) {
        Log.e("AIRepository", "Code completion error: ${e.message}", e)
        Result.failure(e)
    }

    /** Non-streaming code review */
    suspend fun codeReview(code: String, language: String, focus: String?) = try {
        // focus may be null and is forwarded unchanged.
        val request = CodeReviewRequest(code, language, focus)
        val response = apiService.reviewCode(request)
        val body = response.body()
        if (response.raw().isSuccessful && body != null) {
            Result.success(body)
        } else {
            Result.failure(Exception("Code review failed: ${response.raw().code}"))
        }
    } catch (e: Exception) {
        Log.e("AIRepository", "Code review error: ${e.message}", e)
        Result.failure(e)
    }

    /** Non-streaming medical query, answered by the "meditron" model */
    suspend fun medicalQuery(query: String, context: String?, includeReferences: Boolean) = try {
        // The model is fixed here, so selectedModel has no effect on medical queries.
        val request = MedicalQueryRequest(query, "meditron", context, includeReferences)
        val response = apiService.medicalQuery(request)
        val body = response.body()
        if (response.raw().isSuccessful && body != null) {
            Result.success(body)
        } else {
            Result.failure(Exception("Medical query failed: ${response.raw().code}"))
        }
    } catch (e: Exception) {
        Log.e("AIRepository", "Medical query error: ${e.message}", e)
        Result.failure(e)
    }

    /** Generate clinical note from transcript */
    fun generateNote(transcript: String, noteTemplate: String): Flow<String> {
        // noteTemplate is inserted verbatim into the system prompt, and the transcript goes in the
        // user message, which streamChat then classifies for routing.
        val prompt = listOf(
            AIChatMessage(
                ChatRole.SYSTEM,
                "You are a medical documentation assistant.\n" +
                    "Generate a $noteTemplate note from the following clinical encounter transcript.\n" +
                    "Format the note professionally following standard medical documentation practices.\n" +
                    "Include relevant ICD-10 and CPT code suggestions at the end."
            ),
            AIChatMessage(ChatRole.USER, "Transcript:\n$transcript")
        )
        // Empty chunks are removed by chatStream, and generateClinicalNote wraps each remaining
        // string in StreamChunk.Content.
        return chatStream(prompt, "meditron")
    }

    companion object
}
