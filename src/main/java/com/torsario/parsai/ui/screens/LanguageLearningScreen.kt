/*
 * Draws the language learning feature as one Scaffold whose body switches on state.currentScreen.
 * Every user action is a call to LanguageLearningViewModel, and the view model moves between
 * screens by changing currentScreen. The composables below only read LanguageLearningUiState.
 * Their only local state is the chosen answer in a lesson and the draft text in a conversation.
 * The back arrow leaves the feature only from HOME; on any other screen it calls returnToHome.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torsario.parsai.ui.LanguageLearningViewModel

/**
 * Lessons, quizzes, voice practice and AI conversation, with XP, streak and the daily goal.
 */
@Composable
fun LanguageLearningScreen(
    onNavigateBack: () -> Unit,
    viewModel: LanguageLearningViewModel = hiltViewModel()
) {
    val state by viewModel.uiState.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Learn ${state.languageName}") },
                navigationIcon = {
                    IconButton(onClick = {
                        if (state.currentScreen == LearningScreenState.HOME) onNavigateBack() else viewModel.returnToHome()
                    }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
                }
            )
        }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
            when (state.currentScreen) {
                LearningScreenState.HOME -> LearningHome(state, viewModel)
                // If the screen is LESSON but currentLesson is null, the body stays empty.
                LearningScreenState.LESSON -> state.currentLesson?.let { LessonView(it, viewModel) }
                LearningScreenState.RESULTS -> LessonResults(state, viewModel)
                LearningScreenState.VOICE_PRACTICE -> VoicePracticeView(state, viewModel)
                LearningScreenState.CONVERSATION -> ConversationView(state, viewModel)
            }
        }
    }
}

@Composable
private fun LearningHome(state: LanguageLearningUiState, viewModel: LanguageLearningViewModel) {
    Text("🔥 ${state.streak} day streak · ${state.totalXP} XP", style = MaterialTheme.typography.titleMedium)
    Text("Today ${state.dailyXP} / ${state.dailyGoal} XP")
    // Guarded against a goal of zero or less and capped at full. For example, 15 XP against a goal
    // of 10 gives 1.5, which is shown as 1.0.
    LinearProgressIndicator(
        progress = { if (state.dailyGoal > 0) (state.dailyXP.toFloat() / state.dailyGoal).coerceAtMost(1f) else 0f },
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)
    )
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedButton(onClick = { viewModel.startVoicePractice() }) { Text("Voice practice") }
        OutlinedButton(onClick = { viewModel.startConversation() }) { Text("Conversation") }
    }
    Spacer(Modifier.height(8.dp))
    LazyColumn {
        // Skills are keyed by id, so each id must be unique in the list.
        items(state.skills, key = { it.id }) { skill ->
            Card(
                Modifier.fillMaxWidth().padding(vertical = 4.dp)
                    .clickable(enabled = !skill.isLocked) { viewModel.startLesson(skill.lessonType) }
            ) {
                Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    // skill.color holds a packed Compose color value in a Long, and toULong turns
                    // it back into a Color. colorText reads the same packing.
                    Icon(if (skill.isLocked) Icons.Default.Lock else skill.icon, contentDescription = null, tint = Color(skill.color.toULong()))
                    Spacer(Modifier.width(12.dp))
                    Column(Modifier.weight(1f)) {
                        Text(skill.name)
                        Text(skill.description, style = MaterialTheme.typography.bodySmall)
                        LinearProgressIndicator(progress = { skill.progress }, modifier = Modifier.fillMaxWidth())
                    }
                }
            }
        }
    }
}

@Composable
private fun LessonView(lesson: Lesson, viewModel: LanguageLearningViewModel) {
    // Keyed on the lesson object, so a Lesson that is not equal to the previous one clears the
    // choice. An equal Lesson keeps the previous answer, and the buttons stay locked.
    val answered = remember(lesson) { mutableStateOf<String?>(null) }
    LinearProgressIndicator(progress = { lesson.progress }, modifier = Modifier.fillMaxWidth())
    Spacer(Modifier.height(16.dp))
    Text(lesson.question, style = MaterialTheme.typography.titleMedium)
    Spacer(Modifier.height(8.dp))
    lesson.options.forEach { option ->
        val chosen = answered.value
        OutlinedButton(
            onClick = {
                if (chosen == null) {
                    answered.value = option
                    viewModel.submitAnswer(option)
                }
            },
            modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp)
        ) {
            // Marks appear only after an answer is chosen. For example, with options A, B, C,
            // correct answer B and choice A: A shows ✗, B shows ✓ and C shows nothing. Choosing B
            // marks only B.
            val mark = when {
                chosen == null -> ""
                option == lesson.correctAnswer -> " ✓"
                option == chosen -> " ✗"
                else -> ""
            }
            Text(option + mark)
        }
    }
    if (answered.value != null) {
        // The Finish or Next button appears only after an answer, so a question cannot be skipped
        // from this view.
        Button(onClick = { if (lesson.isLastQuestion) viewModel.completeLesson() else viewModel.nextQuestion() }) {
            Text(if (lesson.isLastQuestion) "Finish" else "Next")
        }
    }
}

@Composable
private fun LessonResults(state: LanguageLearningUiState, viewModel: LanguageLearningViewModel) {
    Text("Lesson complete!", style = MaterialTheme.typography.headlineSmall)
    Text("${state.correctAnswers} of ${state.totalQuestions} correct")
    Text("+${state.xpEarned} XP")
    Button(onClick = { viewModel.returnToHome() }) { Text("Continue") }
}

@Composable
private fun VoicePracticeView(state: LanguageLearningUiState, viewModel: LanguageLearningViewModel) {
    // With no current phrase, nothing in this view is drawn.
    val phrase = state.currentPhrase ?: return
    Text(phrase.text, style = MaterialTheme.typography.titleLarge)
    Text(phrase.translation, style = MaterialTheme.typography.bodyMedium)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedButton(onClick = { viewModel.playOriginalPhrase() }) { Text("Listen") }
        Button(onClick = { if (state.isRecording) viewModel.stopRecording() else viewModel.startRecording() }) {
            Text(if (state.isRecording) "Stop" else "Speak")
        }
    }
    // The result lines and the Next button wait until a transcript exists.
    if (state.userTranscript.isNotEmpty()) {
        Text("You said: ${state.userTranscript}")
        // The score is treated as a fraction and truncated. For example, 0.876 shows as 87%.
        Text("Pronunciation: ${(state.pronunciationScore * 100).toInt()}%")
        TextButton(onClick = { viewModel.nextPhrase() }) { Text("Next phrase") }
    }
}

@Composable
private fun androidx.compose.foundation.layout.ColumnScope.ConversationView(state: LanguageLearningUiState, viewModel: LanguageLearningViewModel) {
    val input = remember { mutableStateOf("") }
    LazyColumn(Modifier.weight(1f)) {
        // There is no key, so items are tracked by position.
        items(state.conversationMessages) { message ->
            Column(
                Modifier.fillMaxWidth().padding(vertical = 4.dp)
                    .clickable { viewModel.speakMessage(message.text) },
                horizontalAlignment = if (message.isAI) Alignment.Start else Alignment.End
            ) {
                Text(message.text)
                message.translation?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
        }
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(value = input.value, onValueChange = { input.value = it }, modifier = Modifier.weight(1f))
        TextButton(onClick = {
            if (input.value.isNotBlank()) {
                viewModel.sendConversationMessage(input.value)
                input.value = ""
            }
        }) { Text("Send") }
    }
}
