/*
 * Records one image-generation event with the repository's learning engine, sending the prompt and
 * style and always marking it as successful.
 */
package com.torsario.parsai.data

internal class ImageGenerationLogger(
    private val repository: ParsAIRepository,
    private val prompt: String,
    private val style: String
) {
    suspend fun log() {
        repository.learningEngine.logInteraction(
            "image_generation",
            mapOf(
                "prompt" to prompt,
                "style" to style,
                "success" to true
            )
        )
    }
}
