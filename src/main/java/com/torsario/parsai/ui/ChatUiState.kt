/*
 * Holds the voice chat screen's state as a single immutable value. The overridden equals and
 * hashCode read the same fields in the same order. Both treat the nullable audio byte array by its
 * content, so two states whose bytes match in different arrays count as equal and hash alike.
 */
package com.torsario.parsai.ui

/**
 * UI state for the AI Chat screen.
 */
data class VoiceChatUiState(
    val conversations: List<Any?>,
    val isLoading: Boolean,
    val isGenerating: Boolean,
    val error: String?,
    val lastTranscript: String,
    val lastVoiceResponse: String,
    val voiceAudioData: ByteArray?,
    val voiceStatus: String,
    val voiceConfigured: Boolean,
    val pendingAttachments: List<Any?>,
    val audioLevel: Float,
    val isSpeaking: Boolean
) {
    // Compares the audio bytes by content instead of by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // When other is null, other?.javaClass is null, so a null argument returns false here.
        if (javaClass != other?.javaClass) return false
        other as VoiceChatUiState
        // The nullable contentEquals counts two null arrays as equal and a null array against a
        // non-null one as unequal.
        return conversations == other.conversations &&
            isLoading == other.isLoading &&
            isGenerating == other.isGenerating &&
            error == other.error &&
            lastTranscript == other.lastTranscript &&
            lastVoiceResponse == other.lastVoiceResponse &&
            voiceAudioData.contentEquals(other.voiceAudioData) &&
            voiceStatus == other.voiceStatus &&
            voiceConfigured == other.voiceConfigured &&
            pendingAttachments == other.pendingAttachments &&
            audioLevel == other.audioLevel &&
            isSpeaking == other.isSpeaking
    }

    override fun hashCode(): Int {
        // Each field is folded in as 31 * result + hash; for example, a running result of 5 with
        // isLoading true (hash 1231) becomes 1386.
        var result = conversations.hashCode()
        result = 31 * result + isLoading.hashCode()
        result = 31 * result + isGenerating.hashCode()
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + lastTranscript.hashCode()
        result = 31 * result + lastVoiceResponse.hashCode()
        // A null array adds 0, which matches equals treating two nulls as equal.
        result = 31 * result + (voiceAudioData?.contentHashCode() ?: 0)
        result = 31 * result + voiceStatus.hashCode()
        result = 31 * result + voiceConfigured.hashCode()
        result = 31 * result + pendingAttachments.hashCode()
        result = 31 * result + audioLevel.hashCode()
        result = 31 * result + isSpeaking.hashCode()
        return result
    }
}
