package com.torsario.parsai.data

import android.util.Log
import org.json.JSONObject

/**
 * Parser for extracting reasoning metadata from AI responses.
 * 
 * Supports multiple metadata formats:
 * - JSON structured metadata in responses
 * - Inline metadata markers (e.g., [CONFIDENCE: 85%])
 * - Thinking block parsing for reasoning chains
 */
object ReasoningParser {
    
    private const val TAG = "ReasoningParser"
    
    /**
     * Extract reasoning metadata from an API response capture.
     * 
     * @param responseText The complete response text from the AI API
     * @return Parsed ReasoningMetadata, or null if no metadata found
     */
    fun extractFromResponse(responseText: String): ReasoningMetadata? {
        // Blank or whitespace-only text yields null before any regex work.
        if (responseText.isBlank()) return null
        
        // Try multiple extraction strategies
        val confidence = extractConfidenceFromText(responseText)
        // Keyword checks use substring matching and the first matching group wins, so a text
        // mentioning both "patient" and "code" is MEDICAL.
        val category = detectCategoryFromContent(responseText)
        
        // Only return metadata if we found something meaningful
        if (confidence > 0 || category != ResponseCategory.GENERAL) {
            val steps = mutableListOf<ReasoningStep>()
            var stepNumber = 1
            
            // Parse the reasoning chain from <thinking> tags
            val thinkingPattern = Regex("<thinking>([\\s\\S]*?)</thinking>", RegexOption.IGNORE_CASE)
            // Only the first <thinking> block is read; later blocks are ignored.
            thinkingPattern.find(responseText)?.groupValues?.get(1)?.let { thinkingContent ->
                // Parse numbered steps from thinking content
                val stepPattern = Regex("(?:^|\\n)\\s*(?:(\\d+)[.)]\\s*)?(.+?)(?=\\n|$)")
                stepPattern.findAll(thinkingContent).forEach { match ->
                    val description = match.groupValues[2].trim()
                    // Lines of five characters or fewer are dropped. Steps are renumbered 1, 2, 3…
                    // in the order kept, so numbers written in the text are not used.
                    if (description.isNotEmpty() && description.length > 5) {
                        steps.add(ReasoningStep(stepNumber++, description))
                    }
                }
            }
            
            // When no confidence is found, 70 is used, which gives the indicator "[++--]" because
            // 70 / 25 = 2.
            return ReasoningMetadata(
                confidence = confidence.takeIf { it > 0 } ?: 70, // Default to 70% confidence
                confidenceIndicator = generateIndicator(confidence.takeIf { it > 0 } ?: 70),
                category = category,
                sources = emptyList(),
                reasoningChain = steps
            )
        }
        
        return null
    }
    
    /**
     * Extract reasoning metadata from a JSON object.
     * 
     * @param json The JSON object to parse metadata from
     * @return ReasoningMetadata if present in the JSON, null otherwise
     */
    fun parseMetadata(json: JSONObject): ReasoningMetadata? {
        // Any exception during parsing is logged and turned into null, so callers never see a
        // throw.
        return try {
            // Check for explicit metadata object
            val metadataObj = json.optJSONObject("metadata")
                ?: json.optJSONObject("reasoning_metadata")
                ?: json.optJSONObject("meta")
            
            // An explicit metadata object takes precedence. Top-level text scanning runs only when
            // none of "metadata", "reasoning_metadata" or "meta" holds an object.
            if (metadataObj != null) {
                parseMetadataFromJson(metadataObj)
            } else {
                // Try to extract from top-level fields
                extractFromTopLevel(json)
            }
        } catch (e: Exception) {
            Log.w(TAG, "Failed to parse reasoning metadata: ${e.message}")
            null
        }
    }
    
    /**
     * Extract confidence score from text using various patterns.
     */
    private fun extractConfidenceFromText(text: String): Int {
        // Pattern 1: [INDICATOR] XX%
        val patternBracket = Regex("\\[[\\+\\-]{4}\\]\\s*(\\d+)%")
        // Patterns are tried in order and the first hit returns. The bracket form needs exactly
        // four '+' or '-' characters. Digits too large for an Int give 0, which callers treat as
        // "not found".
        patternBracket.find(text)?.let { 
            return it.groupValues[1].toIntOrNull() ?: 0 
        }
        
        // Pattern 2: confidence: XX% or confidence XX%
        val patternConfidence = Regex("(?i)confidence[:\\s]+(\\d+)%")
        patternConfidence.find(text)?.let { 
            return it.groupValues[1].toIntOrNull() ?: 0 
        }
        
        // Pattern 3: XX% confident
        val patternConfident = Regex("(\\d+)%\\s*(?:confident|confidence)")
        patternConfident.find(text)?.let { 
            return it.groupValues[1].toIntOrNull() ?: 0 
        }
        
        // 0 means no confidence was found. Values above 100 are not capped here.
        return 0
    }
    
    /**
     * Detect response category from content analysis.
     */
    private fun detectCategoryFromContent(text: String): ResponseCategory {
        val lowerText = text.lowercase()
        
        return when {
            // Medical indicators
            lowerText.contains("diagnosis") || 
            lowerText.contains("symptom") || 
            lowerText.contains("treatment") || 
            lowerText.contains("medication") ||
            lowerText.contains("doctor") ||
            lowerText.contains("patient") -> ResponseCategory.MEDICAL
            
            // Legal indicators
            lowerText.contains("legal") || 
            lowerText.contains("law") || 
            lowerText.contains("court") || 
            lowerText.contains("regulation") -> ResponseCategory.LEGAL
            
            // Technical indicators
            lowerText.contains("algorithm") || 
            lowerText.contains("system") || 
            lowerText.contains("technical") ||
            lowerText.contains("implementation") -> ResponseCategory.TECHNICAL
            
            // Financial indicators
            lowerText.contains("investment") || 
            lowerText.contains("finance") || 
            lowerText.contains("market") ||
            lowerText.contains("stock") -> ResponseCategory.FINANCIAL
            
            // Scientific indicators
            lowerText.contains("research") || 
            lowerText.contains("study") || 
            lowerText.contains("experiment") ||
            lowerText.contains("hypothesis") -> ResponseCategory.SCIENTIFIC
            
            // Coding indicators
            lowerText.contains("function") || 
            lowerText.contains("class") || 
            lowerText.contains("code") ||
            lowerText.contains("variable") ||
            lowerText.contains("```") -> ResponseCategory.CODING
            
            // Creative indicators
            lowerText.contains("creative") || 
            lowerText.contains("artistic") || 
            lowerText.contains("design") -> ResponseCategory.CREATIVE
            
            // Educational indicators
            lowerText.contains("learn") || 
            lowerText.contains("explain") || 
            lowerText.contains("understand") ||
            lowerText.contains("concept") -> ResponseCategory.EDUCATIONAL
            
            else -> ResponseCategory.GENERAL
        }
    }
    
    /**
     * Parse metadata from a JSON metadata object.
     */
    private fun parseMetadataFromJson(json: JSONObject): ReasoningMetadata {
        // "confidence" wins over "conf". The value is not range-checked here.
        val confidence = json.optInt("confidence", json.optInt("conf", 0))
        val indicator = json.optString("confidence_indicator", json.optString("indicator", ""))
        val categoryStr = json.optString("category", json.optString("type", "GENERAL"))
        val category = parseCategory(categoryStr)
        val sources = parseSources(json)
        val reasoningChain = parseReasoningChain(json)
        // A missing "model" falls back to null rather than an empty string.
        val model = json.optString("model", null)
        // -1 marks an absent time. Any negative value becomes null in the result.
        val processingTime = json.optLong("processing_time", json.optLong("time_ms", -1))
        
        return ReasoningMetadata(
            confidence = confidence,
            confidenceIndicator = if (indicator.isNotEmpty()) indicator else generateIndicator(confidence),
            category = category,
            sources = sources,
            reasoningChain = reasoningChain,
            model = model,
            processingTime = if (processingTime >= 0) processingTime else null
        )
    }
    
    /**
     * Parse reasoning chain from JSON array.
     */
    private fun parseReasoningChain(json: JSONObject): List<ReasoningStep> {
        val chainArray = json.optJSONArray("reasoning_chain")
            ?: json.optJSONArray("steps")
            ?: json.optJSONArray("chain")
            ?: return emptyList()
        
        // Entries that are neither a String nor a JSONObject are skipped. Numbering comes from the
        // array index, so a skipped entry leaves a gap, for example 1, 3.
        return (0 until chainArray.length()).mapNotNull { index ->
            val stepObj = chainArray.opt(index)
            when (stepObj) {
                is String -> ReasoningStep(index + 1, stepObj)
                is JSONObject -> ReasoningStep(
                    step = stepObj.optInt("step", index + 1),
                    description = stepObj.optString("description", stepObj.optString("text", "")),
                    confidence = stepObj.optInt("confidence", -1).takeIf { it >= 0 }
                )
                else -> null
            }
        }
    }
    
    /**
     * Parse sources from JSON.
     */
    private fun parseSources(json: JSONObject): List<String> {
        val sourcesArray = json.optJSONArray("sources")
            ?: json.optJSONArray("references")
            ?: return emptyList()
        
        // Object entries without "name" or "title" resolve to null and are skipped by mapNotNull.
        return (0 until sourcesArray.length()).mapNotNull { index ->
            val source = sourcesArray.opt(index)
            when (source) {
                is String -> source
                is JSONObject -> source.optString("name", source.optString("title", null))
                else -> null
            }
        }
    }
    
    /**
     * Parse category string to enum.
     */
    private fun parseCategory(categoryStr: String): ResponseCategory {
        return try {
            // An exact enum name is matched case-insensitively first. The alias table below is
            // used only when valueOf throws.
            ResponseCategory.valueOf(categoryStr.uppercase())
        } catch (e: Exception) {
            // Try to find a matching category by checking common patterns
            when (categoryStr.lowercase()) {
                "health", "healthcare", "med" -> ResponseCategory.MEDICAL
                "legal", "law" -> ResponseCategory.LEGAL
                "tech", "technology" -> ResponseCategory.TECHNICAL
                "financial", "finance", "money" -> ResponseCategory.FINANCIAL
                "scientific", "science" -> ResponseCategory.SCIENTIFIC
                "creative", "artistic", "art" -> ResponseCategory.CREATIVE
                "coding", "code", "programming" -> ResponseCategory.CODING
                "educational", "education", "learning", "edu" -> ResponseCategory.EDUCATIONAL
                "personal", "advice" -> ResponseCategory.PERSONAL
                else -> ResponseCategory.GENERAL
            }
        }
    }
    
    /**
     * Extract metadata from top-level JSON fields.
     */
    private fun extractFromTopLevel(json: JSONObject): ReasoningMetadata? {
        // "response" is preferred over "content". If neither exists, the empty text yields null
        // below.
        val responseText = json.optString("response", json.optString("content", ""))
        val confidence = extractConfidenceFromText(responseText)
        val category = detectCategoryFromContent(responseText)
        
        // Unlike extractFromResponse, there is no 70 default here. A category-only match keeps
        // confidence 0 and the indicator "[----]".
        return if (confidence > 0 || category != ResponseCategory.GENERAL) {
            ReasoningMetadata(
                confidence = confidence,
                confidenceIndicator = generateIndicator(confidence),
                category = category,
                sources = emptyList(),
                reasoningChain = emptyList()
            )
        } else {
            null
        }
    }
    
    /**
     * Generate confidence indicator string from confidence value.
     */
    fun generateIndicator(confidence: Int): String {
        // Each 25 points fills one slot, for example 85 gives 3 and "[+++-]". Values of 100 or
        // more cap at 4, and negatives give 0.
        val filled = (confidence / 25).coerceIn(0, 4)
        val empty = 4 - filled
        return "[${"+".repeat(filled)}${"-".repeat(empty)}]"
    }
}
