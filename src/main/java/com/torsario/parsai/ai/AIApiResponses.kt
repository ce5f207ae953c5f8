package com.torsario.parsai.ai

import com.google.gson.annotations.SerializedName

/** Server status from GET health. */
data class HealthResponse(val status: String)

/** API version from GET version. */
data class VersionResponse(val version: String)

/** Model names from GET models. */
data class ModelsListResponse(val models: List<String>)

/** One model from GET models/{modelId}. */
data class ModelInfoResponse(val id: String, val name: String?, val description: String?)

/** Dosage recommendation text. */
data class DosageResponse(val recommendation: String)

/** Interactions found between the medications sent. */
data class DrugInteractionResponse(val interactions: List<String>)

/** ICD-10 codes matching a description, as "code - description". */
data class ICD10SearchResponse(val codes: List<String>)

/** CPT codes matching a procedure, as "code - description". */
data class CPTLookupResponse(val codes: List<String>)

/** Answer of the medical knowledge base. */
data class MedicalQueryResponse(val response: String, val references: List<String>?)

/** Review of the code sent. */
data class CodeReviewResponse(val review: String)

/** Completion of the code sent. */
data class CodeCompletionResponse(val completion: String)

/** OpenAI-style chat completion. */
data class ChatCompletionResponse(val choices: List<Choice>) {
    /**
     * Gson maps the JSON key finish_reason here. Gson fills fields by reflection, so a missing key
     * leaves even a non-null Kotlin property null.
     */
    data class Choice(val message: AIChatMessage, @SerializedName("finish_reason") val finishReason: String?)
}
