package com.torsario.parsai.ui.screens

import com.torsario.parsai.data.LanguageLevel

/**
 * State of the language learning screens. currentLesson and currentPhrase are null outside a
 * lesson or voice practice; nothing here range-checks the counters.
 */
data class LanguageLearningUiState(
    val languageCode: String = "es",
    val languageName: String = "Spanish",
    val level: LanguageLevel = LanguageLevel.BEGINNER,
    val currentScreen: LearningScreenState = LearningScreenState.HOME,
    val streak: Int = 0,
    val totalXP: Int = 0,
    val dailyXP: Int = 0,
    val dailyGoal: Int = 10,
    val skills: List<LanguageSkill> = emptyList(),
    val currentLesson: Lesson? = null,
    val conversationMessages: List<ConversationMessage> = emptyList(),
    val currentPhrase: PracticePhrase? = null,
    val userTranscript: String = "",
    val pronunciationScore: Float = 0f,
    val isRecording: Boolean = false,
    val xpEarned: Int = 0,
    val correctAnswers: Int = 0,
    val totalQuestions: Int = 0
)
