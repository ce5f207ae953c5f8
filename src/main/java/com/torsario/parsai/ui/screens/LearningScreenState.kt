package com.torsario.parsai.ui.screens

/**
 * Which part of the language learning feature is shown.
 */
enum class LearningScreenState {
    /**
     * This is the default currentScreen, so a fresh state opens on HOME.
     */
    HOME,
    LESSON,
    CONVERSATION,
    VOICE_PRACTICE,
    RESULTS
}
