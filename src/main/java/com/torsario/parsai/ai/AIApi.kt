package com.torsario.parsai.ai

import com.torsario.parsai.data.ChatResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The paths are relative and resolve against the Retrofit base URL. Every method returns Response,
 * so a non-2xx status does not throw; callers must check isSuccessful and read errorBody
 * themselves.
 */
interface AIApi {

    // ============================================
    // CHAT ENDPOINTS
    // ============================================

    /**
     * Send chat message - non-streaming version
     * @param request ChatRequest object
     * @return ChatResponse
     */
    @POST("chat")
    suspend fun sendChat(@Body request: AIChatRequest): Response<ChatResponse>

    /**
     * Send chat message - form data version
     * @param message Chat message
     * @param type Query type ("info", "action", "hybrid")
     * @param stream Enable streaming
     * @return ChatResponse
     */
    @FormUrlEncoded
    @POST("chat")
    suspend fun sendChatForm(
        @Field("message") message: String,
        @Field("type") type: String = "hybrid",
        @Field("stream") stream: Boolean = false
    ): Response<ChatResponse>

    // ============================================
    // SYSTEM ENDPOINTS
    // ============================================

    /**
     * Health check endpoint
     * @return HealthResponse with server status
     */
    @GET("health")
    suspend fun getHealth(): Response<HealthResponse>

    /**
     * Get API version information
     * @return VersionResponse
     */
    @GET("version")
    suspend fun getVersion(): Response<VersionResponse>

    // ============================================
    // MODELS ENDPOINTS
    // ============================================

    /**
     * List all available models
     * @return ModelsListResponse
     */
    @GET("models")
    suspend fun listModels(): Response<ModelsListResponse>

    /**
     * Get detailed information about a specific model
     * @param modelId The model identifier
     * @return ModelInfoResponse
     */
    @GET("models/{modelId}")
    suspend fun getModel(@Path("modelId") modelId: String): Response<ModelInfoResponse>

    // ============================================
    // MEDICAL ENDPOINTS
    // ============================================

    /**
     * Calculate medication dosage recommendations
     * @param medication Medication name
     * @param weight Patient weight
     * @param age Patient age
     * @param renalFunction Optional renal function value
     * @return DosageResponse
     */
    @GET("medical/dosage")
    suspend fun calculateDosage(
        @Query("medication") medication: String,
        @Query("weight") weight: Float,
        @Query("age") age: Int,
        @Query("renal_function") renalFunction: Float? = null
    ): Response<DosageResponse>

    /**
     * Check drug interactions between multiple medications
     * @param medications List of medication names to check
     * @return DrugInteractionResponse with any interactions found
     */
    @POST("medical/interactions")
    suspend fun checkInteractions(
        @Body medications: List<String>
    ): Response<DrugInteractionResponse>

    /**
     * Search ICD-10 codes by description
     * @param description Medical condition description
     * @param limit Maximum number of results to return (default 10)
     * @return ICD10SearchResponse with matching codes
     */
    @GET("medical/icd10")
    suspend fun searchIcd10(
        @Query("description") description: String,
        @Query("limit") limit: Int = 10
    ): Response<ICD10SearchResponse>

    /**
     * Look up CPT codes for medical procedures
     * @param procedure Procedure description
     * @param emLevel Optional E/M level
     * @return CPTLookupResponse with matching CPT codes
     */
    @GET("medical/cpt")
    suspend fun lookupCptCode(
        @Query("procedure") procedure: String,
        @Query("em_level") emLevel: String? = null
    ): Response<CPTLookupResponse>

    /**
     * Query medical knowledge base
     * @param request MedicalQueryRequest
     * @return MedicalQueryResponse
     */
    @POST("medical/query")
    suspend fun medicalQuery(@Body request: MedicalQueryRequest): Response<MedicalQueryResponse>

    // ============================================
    // CODING ENDPOINTS
    // ============================================

    /**
     * Review code for errors and improvements
     * @param request CodeReviewRequest
     * @return CodeReviewResponse
     */
    @POST("coding/review")
    suspend fun reviewCode(@Body request: CodeReviewRequest): Response<CodeReviewResponse>

    /**
     * Complete code from a prompt
     * @param request CodeCompletionRequest
     * @return CodeCompletionResponse
     */
    @POST("coding/complete")
    suspend fun completeCode(@Body request: CodeCompletionRequest): Response<CodeCompletionResponse>

    // ============================================
    // OPENAI-COMPATIBLE ENDPOINTS
    // ============================================

    /**
     * Chat completions endpoint (OpenAI compatible)
     * @param request ChatRequest
     * @return ChatCompletionResponse
     */
    @POST("v1/chat/completions")
    suspend fun chatCompletions(@Body request: AIChatRequest): Response<ChatCompletionResponse>
}
