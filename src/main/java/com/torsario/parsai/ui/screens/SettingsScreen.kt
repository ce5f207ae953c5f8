/*
 * Compose UI for the settings screen and the row widgets used to build settings lists.
 * settingsScreen forwards its arguments to SettingsScreenContent. SettingsScreen collects the
 * settings flow and keeps one remembered flag per dialog. It passes those flags, the view model
 * and the navigation callbacks to SettingsListContent. Each dialog below the Scaffold is composed
 * only while its flag is true, marks the current choice from settings.value, and reports choices
 * through callback objects built around the view model. The internal helpers are independent rows:
 * section header, toggle, slider, clickable item, AI mode chips and the learning card.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torsario.parsai.data.AIMode
import com.torsario.parsai.data.LanguageLevel
import com.torsario.parsai.data.Theme
import com.torsario.parsai.ui.LanguageInfo
import com.torsario.parsai.ui.SettingsViewModel

/**
 * Navigation entry of the settings screen.
 */
@Composable
fun settingsScreen(
    onNavigateBack: () -> Unit,
    onNavigateToLearn: () -> Unit,
    onNavigateToNotificationSettings: () -> Unit,
    viewModel: SettingsViewModel = hiltViewModel()
) {
    // The arguments go in by position, so their order must match SettingsScreenContent's
    // parameters. The trailing call invokes the value it returns.
    SettingsScreenContent(onNavigateBack, onNavigateToLearn, onNavigateToNotificationSettings, viewModel)()
}

/**
 * Settings list with its dialogs: model, AI language, learning language, theme, clear history and
 * reset. Every change goes through the view model to DataStore.
 */
@Composable
fun SettingsScreen(
    onNavigateBack: () -> Unit,
    onNavigateToLanguageLearning: () -> Unit,
    onNavigateToNotifications: () -> Unit,
    viewModel: SettingsViewModel
) {
    // The screen recomposes on every emission. Dialogs read settings.value at composition time, so
    // an open dialog marks the newest stored selection.
    val settings = viewModel.settings.collectAsState()
    // remember keeps these flags across recompositions but not across configuration changes, so
    // any open dialog starts closed again after one.
    val showModelDialog = remember { mutableStateOf(false) }
    val showLanguageDialog = remember { mutableStateOf(false) }
    val showLearningLanguageDialog = remember { mutableStateOf(false) }
    val showThemeDialog = remember { mutableStateOf(false) }
    val showClearHistoryDialog = remember { mutableStateOf(false) }
    val showResetDialog = remember { mutableStateOf(false) }

    // The topBar and the list body are both values returned by factory calls and then invoked. The
    // list receives the Scaffold padding so its content starts below the top bar.
    Scaffold(topBar = { SettingsTopBar(onNavigateBack)() }) { padding ->
        SettingsListContent(
            settings, viewModel, showModelDialog, showLanguageDialog, onNavigateToLanguageLearning,
            showLearningLanguageDialog, showThemeDialog, onNavigateToNotifications, showClearHistoryDialog,
            showResetDialog
        )(padding)
    }

    // The dialogs are independent if blocks. If several flags were true at once, each of those
    // dialogs would be composed.
    if (showModelDialog.value) {
        // One dismiss object serves three cases: a tap outside the dialog, the Close button, and
        // the end of a model selection.
        val dismiss = ModelDialogDismiss(showModelDialog)
        AlertDialog(
            onDismissRequest = dismiss,
            title = { Text("AI Model") },
            text = { ModelSelectionList(viewModel.availableModels, settings.value.selectedModel, ModelSelectedCallback(viewModel), dismiss) },
            confirmButton = { TextButton(onClick = dismiss) { Text("Close") } }
        )
    }
    // Both language dialogs show the same availableLanguages list. They differ only in which
    // stored code is marked and which callback receives the pick.
    if (showLanguageDialog.value) {
        LanguageDialog("AI Language", viewModel.availableLanguages, settings.value.language,
            LanguageSelectedCallback(viewModel), LanguageDialogDismiss(showLanguageDialog))
    }
    if (showLearningLanguageDialog.value) {
        LanguageDialog("Learning Language", viewModel.availableLanguages, settings.value.learningLanguage,
            SetLearningLanguageAction(viewModel), DismissLearningLanguageDialogAction(showLearningLanguageDialog))
    }
    // Building setTheme and dismiss once lets every row's click run the two in order: store the
    // theme, then close.
    if (showThemeDialog.value) {
        val dismiss = DismissThemeDialogAction(showThemeDialog)
        val setTheme = SetThemeAction(viewModel)
        AlertDialog(
            onDismissRequest = dismiss,
            title = { Text("Theme") },
            text = {
                Column {
                    // Rows follow the declaration order of Theme.entries, so a new enum constant
                    // appears here without further changes.
                    Theme.entries.forEach { theme ->
                        Row(
                            Modifier.fillMaxWidth().clickable { setTheme(theme); dismiss() }.padding(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A null onClick makes the radio button display-only. The row's
                            // clickable handles the whole tap area, radio included.
                            RadioButton(selected = settings.value.theme == theme, onClick = null)
                            Spacer(Modifier.width(8.dp))
                            // Lower-cases the constant name and capitalises its first letter, so
                            // an entry named ABC shows as Abc. Underscores are kept.
                            Text(theme.name.lowercase().replaceFirstChar { it.uppercase() })
                        }
                    }
                }
            },
            confirmButton = { TextButton(onClick = dismiss) { Text("Close") } }
        )
    }
    // The confirm action receives both the view model and the flag. Cancel and outside taps go to
    // the separate dismiss action.
    if (showClearHistoryDialog.value) {
        ConfirmDialog("Clear chat history?", "All conversations are deleted.",
            ClearHistoryAction(viewModel, showClearHistoryDialog), DismissClearHistoryDialogAction(showClearHistoryDialog))
    }
    if (showResetDialog.value) {
        ConfirmDialog("Reset all settings?", "Every setting returns to its default.",
            ResetSettingsAction(viewModel, showResetDialog), DismissResetDialogAction(showResetDialog))
    }
}

/**
 * Single-choice list dialog for language codes. A row click calls onSelect with that language's
 * code and then onDismiss, so every pick also closes the dialog. Close dismisses without
 * selecting. If selected matches no code, no radio is marked.
 */
@Composable
private fun LanguageDialog(
    title: String,
    languages: List<LanguageInfo>,
    selected: String,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            LazyColumn {
                // LazyColumn composes only the visible rows, so long language lists stay cheap
                // inside the dialog.
                items(languages) { language ->
                    Row(
                        Modifier.fillMaxWidth().clickable { onSelect(language.code); onDismiss() }.padding(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(selected = language.code == selected, onClick = null)
                        Spacer(Modifier.width(8.dp))
                        // Shows both names, e.g. a displayName of X and a nativeName of Y give "X
                        // (Y)".
                        Text("${language.displayName} (${language.nativeName})")
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text("Close") } }
    )
}

/**
 * Two-button confirmation dialog. Only the Confirm button calls onConfirm. Cancel and taps outside
 * both call onDismiss. Whether the dialog closes after confirming is up to onConfirm.
 */
@Composable
private fun ConfirmDialog(title: String, text: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(text) },
        confirmButton = { TextButton(onClick = onConfirm) { Text("Confirm") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } }
    )
}

@Composable
internal fun settingsSectionHeader(title: String, icon: ImageVector? = null, subtitle: String? = null) {
    // The 24 dp top padding against 8 dp bottom visually separates each section from the rows
    // above it.
    Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Without an icon no spacer is added either, so the title starts at the 16 dp edge.
        icon?.let { Icon(it, contentDescription = null, tint = MaterialTheme.colorScheme.primary); Spacer(Modifier.width(8.dp)) }
        Column {
            Text(title, style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.primary)
            subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
    }
}

/**
 * Switch row. A tap anywhere on the row calls onCheckedChange with the negated checked value. The
 * Switch itself reports its own new value. subtitle takes priority over description, and with both
 * null there is no second line.
 */
@Composable
internal fun settingsToggleItem(
    icon: ImageVector,
    title: String,
    subtitle: String? = null,
    description: String? = null,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        Modifier.fillMaxWidth().clickable { onCheckedChange(!checked) }.padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, contentDescription = null)
        Spacer(Modifier.width(16.dp))
        // weight(1f) gives the text column all leftover width, which pushes the Switch to the
        // row's end.
        Column(Modifier.weight(1f)) {
            Text(title)
            (subtitle ?: description)?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

@Composable
internal fun settingsSliderItem(
    icon: ImageVector,
    title: String,
    value: Float,
    onValueChange: (Float) -> Unit,
    valueRange: ClosedFloatingPointRange<Float>,
    steps: Int = 0,
    valueFormatter: ((Float) -> String)? = null,
    valueLabel: ((Float) -> String)? = null,
    valueText: ((Float) -> String)? = null,
    description: String? = null
) {
    // Uses the first non-null of valueFormatter, valueLabel and valueText, else toString, so 0.5f
    // with none given shows "0.5".
    val displayValue = (valueFormatter ?: valueLabel ?: valueText ?: { v: Float -> v.toString() })(value)
    // mergeDescendants groups icon, texts and slider into one accessibility node. Its properties
    // are built from title, description and the displayed value.
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).semantics(mergeDescendants = true, properties = SliderContentDescription(title, description, displayValue))) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null)
            Spacer(Modifier.width(16.dp))
            Text(title, Modifier.weight(1f))
            Text(displayValue, style = MaterialTheme.typography.labelLarge)
        }
        description?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        // steps counts the discrete stops between the ends. For example, a range of 0f..1f with
        // steps = 3 snaps to 0, 0.25, 0.5, 0.75 and 1. The default of 0 keeps the slider
        // continuous.
        Slider(value = value, onValueChange = onValueChange, valueRange = valueRange, steps = steps,
            modifier = Modifier.semantics(properties = SliderStateDescription(title, displayValue)))
    }
}

@Composable
internal fun settingsClickableItem(
    icon: ImageVector,
    title: String,
    subtitle: String? = null,
    description: String? = null,
    isDestructive: Boolean = false,
    onClick: () -> Unit
) {
    // subtitle wins over description. With both null the empty string suppresses the second line
    // further down.
    val text = subtitle ?: description ?: ""
    // Color.Unspecified lets Text fall back to the ambient content color, so only destructive
    // items change the title color.
    val color = if (isDestructive) MaterialTheme.colorScheme.error else Color.Unspecified
    // clickable comes before padding in the chain, so the padded area around the content is part
    // of the tap target.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick)
            .semantics(mergeDescendants = true) { SettingsClickableItemSemantics(title, text, isDestructive) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A destructive item tints the icon with the error color. Otherwise the icon uses
        // onSurface.
        Icon(icon, contentDescription = null, tint = if (isDestructive) color else MaterialTheme.colorScheme.onSurface)
        Spacer(Modifier.width(16.dp))
        Column {
            Text(title, color = color)
            if (text.isNotEmpty()) Text(text, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** The AI modes as chips; the selected one is highlighted. */
@Composable
internal fun aiModeSelector(currentMode: AIMode, onModeChange: (AIMode) -> Unit) {
    // Each chip reports its mode on click even when it is already selected, so onModeChange can
    // receive the current mode again.
    Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text("AI Mode")
        androidx.compose.foundation.layout.FlowRow {
            AIMode.entries.forEach { mode ->
                FilterChip(
                    selected = mode == currentMode,
                    onClick = { onModeChange(mode) },
                    label = { Text(mode.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }) },
                    modifier = Modifier.padding(end = 8.dp)
                )
            }
        }
    }
}

/** Learning language, level, streak, XP and goal, with the button that opens the lessons. */
@Composable
internal fun languageLearningCard(
    learningLanguage: String,
    languageLevel: LanguageLevel,
    currentStreak: Int,
    totalXp: Int,
    dailyGoal: Int,
    onEdit: () -> Unit,
    onSelectLanguage: () -> Unit,
    isLanguageLearningSection: Boolean
) {
    // An empty learningLanguage shows a placeholder line instead of the code and level. Otherwise
    // the level name is lower-cased next to the code.
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text(
                if (learningLanguage.isEmpty()) "No learning language selected" else "Learning: $learningLanguage (${languageLevel.name.lowercase()})",
                style = MaterialTheme.typography.titleSmall
            )
            // For example, streak 3, 120 XP and goal 20 read "Streak 3 days · 120 XP · goal 20
            // XP/day".
            Text("Streak $currentStreak days · $totalXp XP · goal $dailyGoal XP/day", style = MaterialTheme.typography.bodySmall)
            Row {
                TextButton(onClick = onSelectLanguage) { Text("Choose language") }
                // The button wired to onEdit appears only when isLanguageLearningSection is true.
                // Choose language is always shown.
                if (isLanguageLearningSection) TextButton(onClick = onEdit) { Text("Open lessons") }
            }
        }
    }
}
