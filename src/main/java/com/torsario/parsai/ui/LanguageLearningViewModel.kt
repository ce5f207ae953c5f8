/*
 * The ViewModel drives a language-learning flow through one state flow that the screens read, and
 * each public method moves it between home, lesson, voice practice, conversation and results
 * screens. A collector started in init keeps copying stored settings into that state, while
 * lessons come from fixed question lists walked through with private counters kept outside the
 * state. A lesson expects startLesson first, then submitAnswer and nextQuestion for each question,
 * then completeLesson, which stores XP and shows results. Many actions report an event name and a
 * detail map to LearningEngine, and the voice actions go through ParsAIRepository.
 */
package com.torsario.parsai.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Headphones
import androidx.compose.material.icons.filled.MedicalServices
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.WavingHand
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsario.parsai.data.ParsAIRepository
import com.torsario.parsai.data.PreferencesManager
import com.torsario.parsai.learning.LearningEngine
import com.torsario.parsai.ui.screens.ConversationMessage
import com.torsario.parsai.ui.screens.LanguageLearningUiState
import com.torsario.parsai.ui.screens.LanguageSkill
import com.torsario.parsai.ui.screens.Lesson
import com.torsario.parsai.ui.screens.LearningScreenState
import com.torsario.parsai.ui.screens.LessonType
import com.torsario.parsai.ui.screens.PracticePhrase
import com.torsario.parsai.ui.screens.QuestionType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the Language Learning feature.
 * Logs learning interactions through LearningEngine.
 */
@HiltViewModel
class LanguageLearningViewModel @Inject constructor(
    private val repository: ParsAIRepository,
    private val preferencesManager: PreferencesManager,
    private val learningEngine: LearningEngine
) : ViewModel() {

    /**
     * All screen data lives here; every change goes through update, which swaps in a whole new
     * copy, so a coroutine and a direct call never lose each other's fields.
     */
    private val _uiState = MutableStateFlow(LanguageLearningUiState())
    val uiState: StateFlow<LanguageLearningUiState> = _uiState.asStateFlow()

    /**
     * Lesson progress is kept in these plain fields rather than in the state, so the UI never sees
     * the raw index or score; startLesson resets both counters and replaces the question list.
     */
    private var currentQuestionIndex = 0
    private var correctCount = 0
    private var lessonQuestions: List<Lesson> = ArrayList()

    /**
     * loadUserProgress only launches a collector and returns, while loadSkills fills the skill
     * list at once, so skills are in the state before any settings arrive.
     */
    init {
        loadUserProgress()
        loadSkills()
    }

    private fun loadUserProgress() {
        viewModelScope.launch {
            // This collect keeps running while viewModelScope is active, so every later stored
            // change, such as XP written by completeLesson or stopRecording, reaches the state
            // without a manual refresh.
            preferencesManager.settingsFlow.collect { settings ->
                _uiState.update { it.copy(
                    totalXP = settings.totalXP,
                    dailyGoal = settings.dailyGoal,
                    streak = settings.currentStreak,
                    languageCode = settings.learningLanguage,
                    languageName = getLanguageName(settings.learningLanguage)
                ) }
            }
        }
    }
    
    /**
     * The skill list is fixed: each entry gets a Compose Color packed into a Long, a progress
     * fraction from 0 to 1, a flag that is true only for listening and medical, and a lesson type.
     */
    private fun loadSkills() {
        val skills = listOf(
            LanguageSkill(
                "basics",
                "Basics",
                "Common words and phrases",
                Icons.Default.Star,
                Color(0xFF4CAF50).value.toLong(),
                0.3f,
                false,
                LessonType.VOCABULARY
            ),
            LanguageSkill(
                "greetings",
                "Greetings",
                "Hello, goodbye, please",
                Icons.Default.WavingHand,
                Color(0xFF2196F3).value.toLong(),
                0.1f,
                false,
                LessonType.VOCABULARY
            ),
            LanguageSkill(
                "food",
                "Food & Drink",
                "Restaurant vocabulary",
                Icons.Default.Restaurant,
                Color(0xFFFF9800).value.toLong(),
                0f,
                false,
                LessonType.VOCABULARY
            ),
            LanguageSkill(
                "grammar1",
                "Grammar I",
                "Basic sentence structure",
                Icons.Default.MenuBook,
                Color(0xFF9C27B0).value.toLong(),
                0f,
                false,
                LessonType.GRAMMAR
            ),
            LanguageSkill(
                "listening",
                "Listening",
                "Audio comprehension",
                Icons.Default.Headphones,
                Color(0xFF00BCD4).value.toLong(),
                0f,
                true,
                LessonType.LISTENING
            ),
            LanguageSkill(
                "medical",
                "Medical Terms",
                "Healthcare vocabulary",
                Icons.Default.MedicalServices,
                Color(0xFFF44336).value.toLong(),
                0f,
                true,
                LessonType.VOCABULARY
            )
        )
        _uiState.update { it.copy(skills = skills) }
    }

    /**
     * Counters are reset before the questions are built. A type other than VOCABULARY or GRAMMAR
     * yields an empty list, so the screen does not change but lesson_start is still logged.
     */
    fun startLesson(type: LessonType) {
        viewModelScope.launch {
            currentQuestionIndex = 0
            correctCount = 0
            
            // Build the question set for this lesson type
            val questions = generateLessonQuestions(type)
            lessonQuestions = questions
            
            if (lessonQuestions.isNotEmpty()) {
                // The first question gets progress 0f and is marked last only when the lesson has
                // a single question, as the GRAMMAR set does.
                _uiState.update { it.copy(
                    currentScreen = LearningScreenState.LESSON,
                    currentLesson = Lesson.copy(
                        lessonQuestions[0],
                        0f,
                        lessonQuestions.size == 1
                    ),
                    totalQuestions = lessonQuestions.size
                ) }
            }
            
            // Log lesson start
            learningEngine.logInteraction("lesson_start", mapOf(
                "lesson_type" to type.name,
                "language" to _uiState.value.languageCode
            ))
        }
    }

    /**
     * Transcript and score are cleared so the result of an earlier attempt does not show against
     * the new phrase.
     */
    fun startVoicePractice() {
        _uiState.update { it.copy(
            currentScreen = LearningScreenState.VOICE_PRACTICE,
            currentPhrase = PracticePhrase(
                getConversationStarter(_uiState.value.languageCode),
                "Hello! How are you today? Let's practice together."
            ),
            userTranscript = "",
            pronunciationScore = 0f
        ) }
    }

    /**
     * The opening message carries the same true flag that sendConversationMessage gives replies,
     * while the user's own messages get false.
     */
    fun startConversation() {
        _uiState.update { it.copy(
            currentScreen = LearningScreenState.CONVERSATION,
            conversationMessages = listOf(
                ConversationMessage(
                    getConversationStarter(_uiState.value.languageCode),
                    "Hello! How are you today? Let's practice together.",
                    true
                )
            )
        ) }
        
        viewModelScope.launch {
            learningEngine.logInteraction("conversation_start", mapOf(
                "language" to _uiState.value.languageCode
            ))
        }
    }

    /**
     * With no current lesson the call returns and nothing is counted or logged. Only exact string
     * equality counts as correct, so a difference in case or spacing scores as wrong. Nothing
     * records which questions were already answered, so submitting the same question twice adds to
     * correctCount twice.
     */
    fun submitAnswer(answer: String) {
        val currentLesson = _uiState.value.currentLesson ?: return
        
        if (answer == currentLesson.correctAnswer) {
            correctCount++
        }
        
        viewModelScope.launch {
            // Log the answer
            learningEngine.logInteraction("answer_submitted", mapOf(
                "question" to currentLesson.question,
                "user_answer" to answer,
                "correct_answer" to currentLesson.correctAnswer,
                "is_correct" to (answer == currentLesson.correctAnswer)
            ))
        }
    }

    /**
     * Example with three questions: the first call sets the index to 1, progress 2/3 and isLast
     * false. The second sets index 2, progress 1.0 and isLast true. A third call moves the index
     * to 3 and leaves the state as it was.
     */
    fun nextQuestion() {
        currentQuestionIndex++
        
        if (currentQuestionIndex < lessonQuestions.size) {
            val progress = (currentQuestionIndex + 1).toFloat() / lessonQuestions.size
            val isLast = currentQuestionIndex == lessonQuestions.size - 1
            
            _uiState.update { it.copy(
                currentLesson = Lesson.copy(
                    lessonQuestions[currentQuestionIndex],
                    progress,
                    isLast
                )
            ) }
        }
    }

    /**
     * XP is 10 per correct answer plus 5, so 2 correct answers give 25, and a lesson with none
     * correct still gives 5.
     */
    fun completeLesson() {
        val xpEarned = correctCount * 10 + 5
        
        viewModelScope.launch {
            // These suspend calls run in sequence, so the results screen appears only after both
            // stores and the log call have finished. If one of them throws, the coroutine ends
            // before the results screen is shown.
            preferencesManager.addXP(xpEarned)
            preferencesManager.incrementLessonsCompleted()
            
            // Log completion
            learningEngine.logInteraction("lesson_complete", mapOf(
                "xp_earned" to xpEarned,
                "correct" to correctCount,
                "total" to lessonQuestions.size,
                "language" to _uiState.value.languageCode
            ))
            
            // totalXP comes from the settings collector in loadUserProgress once addXP has stored it;
            // dailyXP is not stored, so it is raised here.
            _uiState.update { it.copy(
                currentScreen = LearningScreenState.RESULTS,
                xpEarned = xpEarned,
                correctAnswers = correctCount,
                dailyXP = it.dailyXP + xpEarned
            ) }
        }
    }

    fun playOriginalPhrase() {
        val phrase = _uiState.value.currentPhrase ?: return
        // The phrase is always voiced with speakResponse = true, whatever the selected language.
        // Nothing happens when no phrase is set.
        repository.sendTextViaVoice(phrase.text, speakResponse = true)
    }

    /**
     * The repository call comes first, so isRecording turns true only once recording has been
     * asked for.
     */
    fun startRecording() {
        repository.startVoiceRecording()
        _uiState.update { it.copy(isRecording = true) }
    }

    /**
     * Recording is stopped before the query is sent. The state changes only after the 1.5-second
     * delay, so isRecording stays true until then. The 5 XP is added on every call, whether or not
     * startRecording came first.
     */
    fun stopRecording() {
        repository.stopVoiceRecording()
        repository.sendVoiceQuery()
        
        viewModelScope.launch {
            delay(1500)
            
            // Echo the expected phrase with a fixed score
            _uiState.update { it.copy(
                isRecording = false,
                userTranscript = it.currentPhrase?.text ?: "",
                pronunciationScore = 0.85f
            ) }
            
            // Add XP for practice
            preferencesManager.addXP(5)
            
            // Log with learning engine
            learningEngine.logInteraction("voice_practice", mapOf(
                "phrase" to (_uiState.value.currentPhrase?.text ?: ""),
                "score" to 0.85f,
                "language" to _uiState.value.languageCode
            ))
        }
    }

    /**
     * One call toggles on isRecording: it starts or stops recording. Unlike stopRecording, it
     * sends no query, changes no transcript or score and adds no XP.
     */
    fun recordVoiceResponse() {
        if (_uiState.value.isRecording) {
            repository.stopVoiceRecording()
            _uiState.update { it.copy(isRecording = false) }
        } else {
            repository.startVoiceRecording()
            _uiState.update { it.copy(isRecording = true) }
        }
    }

    /**
     * For "es" the next phrase is a fixed question. For any other code it is the same starter that
     * startVoicePractice sets, so calling again only clears the transcript and score.
     */
    fun nextPhrase() {
        // nextPhrase switches to a phrase in the selected language.
        _uiState.update { it.copy(
            currentPhrase = if (it.languageCode == "es") PracticePhrase(
                "¿Cómo te llamas?",
                "What is your name?"
            ) else PracticePhrase(
                getConversationStarter(it.languageCode),
                "Hello! How are you today? Let's practice together."
            ),
            userTranscript = "",
            pronunciationScore = 0f
        ) }
    }

    /**
     * The user's message is appended before the reply is produced, so it shows at once. Both
     * appends build on the latest list inside update, so a message added in between is kept.
     */
    fun sendConversationMessage(text: String) {
        viewModelScope.launch {
            // Add user message
            val userMessage = ConversationMessage(text, null, false)
            _uiState.update { it.copy(
                conversationMessages = it.conversationMessages + userMessage
            ) }
            
            // Get a reply to the user's message
            val response = generateConversationResponse(text)
            
            // The first part of the pair becomes the shown text and is logged as ai_response; the
            // second part is its English translation.
            val altMessage = ConversationMessage(
                response.first,
                response.second,
                true
            )
            _uiState.update { it.copy(
                conversationMessages = it.conversationMessages + altMessage
            ) }
            
            // Log interaction
            learningEngine.logInteraction("conversation_message", mapOf(
                "user_message" to text,
                "ai_response" to response.first,
                "language" to _uiState.value.languageCode
            ))
        }
    }

    fun speakMessage(message: String) {
        repository.sendTextViaVoice(message, speakResponse = true)
    }

    fun playAudio(text: String) {
        repository.sendTextViaVoice(text, speakResponse = true)
    }

    fun returnToHome() {
        _uiState.update { it.copy(currentScreen = LearningScreenState.HOME) }
    }

    /**
     * The same Spanish sentence and English translation come back whatever the message or language
     * code.
     */
    private suspend fun generateConversationResponse(userMessage: String): Pair<String, String> {
        // Fixed placeholder reply
        return Pair(
            "¡Muy bien! Me alegro de que estés practicando.",
            "Very good! I'm glad you're practicing."
        )
    }

    /**
     * Codes not listed here, such as "en", "pt" or "ko", fall back to the English sentence.
     */
    private fun getConversationStarter(languageCode: String): String {
        return when (languageCode) {
            "es" -> "¡Hola! ¿Cómo estás hoy? Vamos a practicar juntos."
            "fr" -> "Bonjour! Comment allez-vous aujourd'hui? Pratiquons ensemble."
            "de" -> "Hallo! Wie geht es dir heute? Lass uns zusammen üben."
            "fa" -> "سلام! امروز حالت چطوره؟ بیا با هم تمرین کنیم."
            "it" -> "Ciao! Come stai oggi? Pratichiamo insieme."
            "ja" -> "こんにちは！今日はお元気ですか？一緒に練習しましょう。"
            "zh" -> "你好！你今天好吗？让我们一起练习吧。"
            "ru" -> "Привет! Как дела сегодня? Давай попрактикуемся вместе."
            "pl" -> "Cześć! Jak się dzisiaj masz? Poćwiczmy razem."
            else -> "Hello! How are you today? Let's practice together."
        }
    }

    /**
     * The vocabulary lesson uses this twice: once to build the option list and once as the correct
     * answer, so the two always match.
     */
    private fun getCorrectGreeting(languageCode: String): String {
        return when (languageCode) {
            "es" -> "Hola"
            "fr" -> "Bonjour"
            "de" -> "Hallo"
            "fa" -> "سلام"
            "it" -> "Ciao"
            "ja" -> "こんにちは"
            "zh" -> "你好"
            "ru" -> "Привет"
            "pl" -> "Cześć"
            else -> "Hello"
        }
    }

    private suspend fun generateLessonQuestions(type: LessonType): List<Lesson> {
        // Fixed question sets per lesson type
        return when (type) {
            // The options are four greetings, while correctAnswer follows the language code. For
            // codes whose greeting is not in the list, such as "fa" or "ja", it replaces one option.
            LessonType.VOCABULARY -> mutableListOf(
                Lesson(
                    "How do you say 'Hello' in ${_uiState.value.languageName}?",
                    QuestionType.CHOOSE_TRANSLATION,
                    listOf("Hola", "Bonjour", "Ciao", "Hallo").let { opts ->
                        val greeting = getCorrectGreeting(_uiState.value.languageCode)
                        // For "es", "Hola" is already in the list, so the options keep their
                        // order. For "fa", "Hallo" is dropped, "سلام" is appended and all four are
                        // shuffled, so their order can differ each time the lesson starts. For
                        // "en", "Hello" takes the place of "Hallo" in the same way.
                        if (greeting in opts) opts else (opts.dropLast(1) + greeting).shuffled()
                    },
                    getCorrectGreeting(_uiState.value.languageCode)
                ),
                Lesson(
                    "What does 'Thank you' mean?",
                    QuestionType.CHOOSE_TRANSLATION,
                    listOf("Please", "Thank you", "Goodbye", "Hello"),
                    "Thank you"
                ),
                Lesson(
                    "Translate: 'Good morning'",
                    QuestionType.TRANSLATE,
                    listOf("Buenos días", "Buenas noches", "Hola", "Adiós"),
                    "Buenos días"
                )
            )
            // This set has a single question, so startLesson marks it last at once and
            // nextQuestion never moves past it.
            LessonType.GRAMMAR -> mutableListOf(
                Lesson(
                    "Choose the correct article: ___ apple",
                    QuestionType.FILL_BLANK,
                    listOf("a", "an", "the", "some"),
                    "an"
                )
            )
            else -> mutableListOf()
        }
    }

    // Maps a language code to its English display name
    fun getLanguageName(code: String): String {
        // An unknown code comes back unchanged, so the state's languageName and the vocabulary
        // question show the raw code in place of a name.
        return when (code) {
            "en" -> "English"
            "fa" -> "Persian"
            "es" -> "Spanish"
            "fr" -> "French"
            "de" -> "German"
            "it" -> "Italian"
            "pt" -> "Portuguese"
            "ru" -> "Russian"
            "zh" -> "Chinese"
            "ja" -> "Japanese"
            "ko" -> "Korean"
            "ar" -> "Arabic"
            "hi" -> "Hindi"
            "tr" -> "Turkish"
            "pl" -> "Polish"
            else -> code
        }
    }
}
