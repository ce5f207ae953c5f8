package com.torsario.parsai.data

/**
 * Comprehensive app settings data class with all configurable options
 */
data class AppSettings(
    // TTS Settings
    val ttsEnabled: Boolean = true,
    val voiceSensitivity: Float = 0.5f,
    val ttsSpeed: Float = 1.0f,
    val ttsVoice: String = "default",
    val autoPlayTts: Boolean = true,

    // Voice Activation
    val voiceActivation: Boolean = false,
    val wakeWord: String = "Pars",

    // AI Model Settings
    val selectedModel: String = "llama3.2",
    val aiMode: AIMode = AIMode.COMPREHENSIVE,
    val temperature: Float = 0.7f,
    val maxTokens: Int = 2048,
    val streamingEnabled: Boolean = true,

    // Memory Settings
    val memoryEnabled: Boolean = true,
    val crossChatMemory: Boolean = false,
    val contextWindow: Int = 20,
    val autoSummarize: Boolean = true,
    val memorySources: Set<String> = emptySet(),

    // Language Settings
    val language: String = "en",
    val uiLanguage: String = "en",
    val learningLanguage: String = "",
    val nativeLanguage: String = "en",
    val languageLevel: LanguageLevel = LanguageLevel.BEGINNER,

    // Learning Settings
    val dailyGoal: Int = 10,
    val currentStreak: Int = 0,
    val totalXP: Int = 0,
    val lessonsCompleted: Int = 0,
    val voicePractice: Boolean = true,
    val pronunciationFeedback: Boolean = true,

    // Notification Settings
    val notificationsEnabled: Boolean = true,
    val generalNotifications: Boolean = true,
    val medicalAlerts: Boolean = true,
    val reminders: Boolean = true,
    val streakReminders: Boolean = true,
    val notificationSound: Boolean = true,
    val notificationVibration: Boolean = true,
    val notificationBadge: Boolean = true,
    val quietHoursEnabled: Boolean = false,
    val quietHoursStart: Int = 22,
    val quietHoursEnd: Int = 7,

    // Appearance Settings
    val theme: Theme = Theme.SYSTEM,
    val dynamicColors: Boolean = false,
    val animationsEnabled: Boolean = true,
    val hapticEnabled: Boolean = true,
    val compactMode: Boolean = false,
    val fontSize: Float = 1.0f,

    // Privacy Settings
    val syncEnabled: Boolean = false,
    val analyticsEnabled: Boolean = false,
    val localProcessing: Boolean = true,
    val autoBackup: Boolean = true
)
