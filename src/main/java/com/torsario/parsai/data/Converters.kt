package com.torsario.parsai.data

import androidx.room.TypeConverter

/**
 * Type converters for Room database storage of complex types.
 *
 * Room does not support storing non-primitive types (List, Enum, etc.) directly.
 * These converters serialize/deserialize lists and enums as delimited strings.
 *
 * ## Supported Types
 * - [MessageRole] enum ↔ String
 * - [List]<[String]> ↔ Delimited String
 * - [List]<[Attachment]> ↔ Delimited String with sub-field separation
 * - [ReasoningMetadata] ↔ Multi-field delimited String
 */
class Converters {
    @TypeConverter
    fun fromMessageRole(value: MessageRole): String = value.name

    @TypeConverter
    fun toMessageRole(value: String): MessageRole = MessageRole.valueOf(value)

    @TypeConverter
    fun fromStringList(value: List<String>?): String = value?.joinToString("|||") ?: ""

    @TypeConverter
    fun toStringList(value: String): List<String>? =
        if (value.isEmpty()) null else value.split("|||")

    @TypeConverter
    fun fromAttachmentList(value: List<Attachment>?): String {
        if (value == null) return ""
        // Fields are joined with "::" and entries with "|||", so a uri or name holding either
        // sequence will split wrongly when read back.
        return value.joinToString("|||") { attachment ->
            "${attachment.id}::${attachment.type}::${attachment.uri}::${attachment.name}::${attachment.mimeType}::${attachment.size}"
        }
    }

    @TypeConverter
    fun toAttachmentList(value: String): List<Attachment>? {
        if (value.isEmpty()) return null
        return value.split("|||").mapNotNull { attachmentStr ->
            val parts = attachmentStr.split("::")
            // Entries with fewer than six parts are dropped rather than failing the whole list.
            if (parts.size >= 6) {
                Attachment(
                    id = parts[0],
                    type = AttachmentType.valueOf(parts[1]),
                    uri = parts[2],
                    name = parts[3],
                    mimeType = parts[4],
                    size = parts[5].toLongOrNull() ?: 0L
                )
            } else {
                null
            }
        }
    }

    /**
     * Serialize ReasoningMetadata to a single delimited string.
     * Format: confidence:::indicator:::category:::sources:::steps:::model:::processingTime
     */
    @TypeConverter
    fun fromReasoningMetadata(value: ReasoningMetadata?): String {
        if (value == null) return ""
        // Sources are joined with ","; when one holds a comma they are stored as a JSON array.
        val sources = if (value.sources.any { "," in it }) org.json.JSONArray(value.sources).toString() else value.sources.joinToString(",")
        // Null step confidence is stored as -1 and read back as null; step fields split on "|",
        // steps on ";".
        val steps = value.reasoningChain.joinToString(";") { step ->
            "${step.step}|${step.description}|${step.confidence ?: -1}"
        }
        // Seven ":::"-separated fields; a null processingTime becomes -1 and a null model becomes
        // an empty field.
        return "${value.confidence}:::${value.confidenceIndicator}:::${value.category}:::${sources}:::$steps:::${value.model ?: ""}:::${value.processingTime ?: -1}"
    }

    /**
     * Deserialize ReasoningMetadata from a single delimited string.
     * Handles empty values gracefully with safe defaults.
     */
    @TypeConverter
    fun toReasoningMetadata(value: String): ReasoningMetadata? {
        if (value.isEmpty()) return null
        val parts = value.split(":::")
        // Fewer than seven fields yields null metadata instead of partial values.
        if (parts.size < 7) return null
        
        return ReasoningMetadata(
            confidence = parts[0].toIntOrNull() ?: 0,
            confidenceIndicator = parts[1],
            category = try {
                // Unknown category names fall back to GENERAL rather than throwing.
                ResponseCategory.valueOf(parts[2])
            } catch (_: Exception) {
                ResponseCategory.GENERAL
            },
            sources = if (parts[3].startsWith("[\"")) org.json.JSONArray(parts[3]).let { a -> List(a.length()) { a.getString(it) } }
                else if (parts[3].isNotEmpty()) parts[3].split(",") else emptyList(),
            reasoningChain = if (parts[4].isNotEmpty()) {
                // A step ends in "|confidence" and the next begins with "step|", so a ";" or "|"
                // inside a description stays in it.
                parts[4].split(Regex("(?<=\\|-?\\d{1,10});(?=-?\\d+\\|)")).mapNotNull { entry ->
                    val stepParts = entry.split("|")
                    // Malformed steps with fewer than three parts are skipped.
                    if (stepParts.size >= 3) {
                        ReasoningStep(
                            step = stepParts[0].toIntOrNull() ?: 0,
                            description = stepParts.subList(1, stepParts.size - 1).joinToString("|"),
                            confidence = stepParts.last().toIntOrNull()?.takeIf { it >= 0 }
                        )
                    } else {
                        null
                    }
                }
            } else {
                emptyList()
            },
            model = parts[5].takeIf { it.isNotEmpty() },
            processingTime = parts[6].toLongOrNull()?.takeIf { it >= 0 }
        )
    }
}
