package com.torsario.parsai.ai

/**
 * The servers that host the coding and medical models; url ends with a slash so routes append.
 */
enum class AIModel(val url: String) {
    /**
     * Both entries hold the same base URL.
     */
    DEEPSEEK_CODE_SERVER("https://ai.clinic-backend.example:8071/"),
    MEDITRON_MEDICAL_SERVER("https://ai.clinic-backend.example:8071/");

    companion object {
        /** Model name the medical server answers with. */
        const val MEDITRON_MEDICAL = "meditron"
    }
}
