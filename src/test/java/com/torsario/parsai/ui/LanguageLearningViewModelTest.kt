/*
 * Exercises LanguageLearningViewModel with an in-memory repository, the DataStore-backed
 * PreferencesManager and LearningEngine. Each test starts a flow (lesson, voice practice or
 * conversation), runs the main looper with idleUntil, and checks uiState, the stored settings and
 * the files written under filesDir/learning. Stored XP and lesson counts persist between tests in
 * the process, so XP checks compare against a snapshot taken before the view model is built. The
 * Persian test puts the learning language back in a finally block.
 */
package com.torsario.parsai.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.torsario.parsai.data.PreferencesManager
import com.torsario.parsai.learning.LearningEngine
import com.torsario.parsai.ui.screens.LearningScreenState
import com.torsario.parsai.ui.screens.LessonType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** Lessons, XP, conversation and the learning log through LanguageLearningViewModel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguageLearningViewModelTest {
    /**
     * A getter that fetches the running test's application on each use.
     */
    private val context: Application get() = ApplicationProvider.getApplicationContext()

    // DataStore is one per process, so XP and lesson counts are read as a change from before the test.
    private fun stored() = runBlocking { PreferencesManager(context).settingsFlow.first() }

    /**
     * Each call builds its own in-memory repository, so view models in different tests share only
     * DataStore and the learning files.
     */
    private fun viewModel() =
        LanguageLearningViewModel(settingsTestRepository(context), PreferencesManager(context), LearningEngine(context))

    @Test
    fun lessonEarnsXpAndIsLogged() {
        // The snapshot is taken before the view model is built, so the +25 and +1 below are
        // measured from it.
        val before = stored()
        val vm = viewModel()
        vm.startLesson(LessonType.VOCABULARY)
        idleUntil { vm.uiState.value.currentScreen == LearningScreenState.LESSON }
        // The vocabulary lesson has exactly three questions.
        assertEquals(3, vm.uiState.value.totalQuestions)
        // Answers go correct, wrong, correct. nextQuestion is called between the answers but not
        // after the third, since that one is the last.
        vm.submitAnswer(vm.uiState.value.currentLesson!!.correctAnswer)
        vm.nextQuestion()
        vm.submitAnswer("wrong")
        vm.nextQuestion()
        assertTrue(vm.uiState.value.currentLesson!!.isLastQuestion)
        vm.submitAnswer(vm.uiState.value.currentLesson!!.correctAnswer)
        vm.completeLesson()
        idleUntil { vm.uiState.value.currentScreen == LearningScreenState.RESULTS }
        // Two correct answers out of three earn 25 XP, and the results screen reports both
        // numbers.
        assertEquals(25, vm.uiState.value.xpEarned)
        assertEquals(2, vm.uiState.value.correctAnswers)
        // Stored XP and the lesson count each move by exactly the lesson's amount once
        // completeLesson has been written.
        idleUntil { stored().totalXP == before.totalXP + 25 }
        assertEquals(before.lessonsCompleted + 1, stored().lessonsCompleted)
        // The screen's total is the stored one: the lesson counts once.
        idleUntil { vm.uiState.value.totalXP == before.totalXP + 25 }
        // walk() also visits nested files; the check passes once any file's text holds the
        // lesson_complete event.
        idleUntil { File(context.filesDir, "learning").walk().any { it.isFile && it.readText().contains("lesson_complete") } }
    }

    @Test
    fun lessonTypeWithoutQuestionsStaysHome() {
        val vm = viewModel()
        vm.startLesson(LessonType.LISTENING)
        // Waits for the start event so the call has finished before the screen is checked: the
        // start is logged even though this type has no questions, and the screen stays HOME.
        idleUntil { File(context.filesDir, "learning").walk().any { it.isFile && it.readText().contains("lesson_start") } }
        assertEquals(LearningScreenState.HOME, vm.uiState.value.currentScreen)
    }

    @Test
    fun voicePracticeScoresThePhraseAndEarnsXp() {
        val before = stored().totalXP
        val vm = viewModel()
        vm.startVoicePractice()
        vm.startRecording()
        // isRecording is checked without waiting, so startRecording must set it synchronously.
        assertTrue(vm.uiState.value.isRecording)
        vm.stopRecording()
        idleUntil { !vm.uiState.value.isRecording }
        // The transcript equals the practice phrase and scores 0.85; the store then gains 5 XP.
        assertEquals(vm.uiState.value.currentPhrase!!.text, vm.uiState.value.userTranscript)
        assertEquals(0.85f, vm.uiState.value.pronunciationScore)
        idleUntil { stored().totalXP == before + 5 }
    }

    @Test
    fun conversationAnswersEachMessage() {
        val vm = viewModel()
        vm.startConversation()
        vm.sendConversationMessage("Hola, ¿cómo estás?")
        // One send yields three entries: index 1 is the user's line and index 2 the answer; index
        // 0 is not checked.
        idleUntil { vm.uiState.value.conversationMessages.size == 3 }
        assertEquals(false, vm.uiState.value.conversationMessages[1].isAI)
        assertEquals(true, vm.uiState.value.conversationMessages[2].isAI)
    }

    @Test
    fun persianLessonAndPracticeAreInPersian() {
        // Written before the view model is built, so it starts in Persian; the finally block sets
        // es back because DataStore outlives this test.
        runBlocking { PreferencesManager(context).setLearningLanguage("fa") }
        try {
            val vm = viewModel()
            idleUntil { vm.uiState.value.languageCode == "fa" }
            vm.startLesson(LessonType.VOCABULARY)
            idleUntil { vm.uiState.value.currentScreen == LearningScreenState.LESSON }
            val lesson = vm.uiState.value.currentLesson!!
            // The correct answer must be one of the options offered in the Persian lesson.
            assertTrue(lesson.correctAnswer in lesson.options)
            vm.nextPhrase()
            // The next practice phrase must begin with the Persian word asserted here.
            assertTrue(vm.uiState.value.currentPhrase!!.text.startsWith("سلام"))
        } finally {
            runBlocking { PreferencesManager(context).setLearningLanguage("es") }
        }
    }
}
