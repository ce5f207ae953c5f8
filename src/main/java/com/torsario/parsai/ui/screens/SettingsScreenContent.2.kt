package com.torsario.parsai.ui.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsario.parsai.data.AIMode
import com.torsario.parsai.data.AppSettings
import com.torsario.parsai.ui.SettingsViewModel

/**
 * Settings list, laid out inside the padding handed to the screen content.
 */
internal class SettingsScreenContent(
    private val settings: State<AppSettings>,
    private val viewModel: SettingsViewModel,
    private val showModelDialog: MutableState<Boolean>,
    private val showLanguageDialog: MutableState<Boolean>,
    private val onNavigateToLanguageLearning: () -> Unit,
    private val showLearningLanguageDialog: MutableState<Boolean>,
    private val showThemeDialog: MutableState<Boolean>,
    private val onNavigateToNotifications: () -> Unit,
    private val showClearHistoryDialog: MutableState<Boolean>,
    private val showResetDialog: MutableState<Boolean>
) {
    /**
     * Runs inside composition, so each recomposition rebuilds the item list from the current
     * settings value.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Items appear top to bottom in the order declared here; moving a call moves that row on
        // screen.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentPadding = PaddingValues(bottom = 32.dp)
        ) {
            // Shared lambdas from SettingsScreenLambdas take no state, so one instance can be
            // reused on every recomposition.
            item(content = SettingsScreenLambdas.settingsLambda3)

            // Each SettingsItem receives the State holder rather than a snapshot, so it reads the
            // latest settings when it draws.
            item(content = SettingsItem1(settings, viewModel))

            item(content = SettingsScreenLambdas.settingsLambda4)

            item(content = SettingsItem2(settings, viewModel))

            item(content = SettingsItem3(settings, viewModel))

            item(content = SettingsItem4(settings, viewModel))

            item(content = SettingsItem5(settings, viewModel))

            item(content = SettingsItem6(settings, viewModel))

            item(content = SettingsScreenLambdas.settingsLambda5)

            // Model Selection Card
            item(content = SettingsItem7(viewModel, settings, showModelDialog))

            item(content = SettingsItem8(settings, viewModel))

            item(content = SettingsItem9(settings, viewModel))

            item(content = SettingsItem10(settings, viewModel))

            item(content = SettingsScreenLambdas.settingsLambda6)

            item(content = SettingsItem11(settings, viewModel))

            item(content = SettingsItem12(settings, viewModel))

            item(content = SettingsItem13(settings, viewModel))

            item(content = SettingsItem14(settings, viewModel))

            item(content = SettingsScreenLambdas.settingsLambda7)

            // Language Selection Card
            item(content = SettingsItem15(viewModel, settings, showLanguageDialog))

            item(content = SettingsItem16(settings))

            // Quick Access to Language Learning
            item(content = SettingsItem17(settings, viewModel, onNavigateToLanguageLearning,
                showLearningLanguageDialog))

            // Shown only in language learning and comprehensive modes
            if (settings.value.aiMode == AIMode.LANGUAGE_LEARNING
                || settings.value.aiMode == AIMode.COMPREHENSIVE
            ) {
                // These three rows exist only while aiMode is LANGUAGE_LEARNING or COMPREHENSIVE;
                // switching modes adds or removes them on the next recomposition.
                item(content = SettingsItem18(settings, viewModel))
                item(content = SettingsItem19(settings, viewModel))
                item(content = SettingsItem20(settings, viewModel))
            }

            item(content = SettingsScreenLambdas.settingsLambda8)

            // Theme Settings
            item(content = SettingsItem21(settings, showThemeDialog))

            item(content = SettingsItem22(settings, viewModel))

            item(content = SettingsItem23(settings, viewModel))

            item(content = SettingsItem24(settings, viewModel))

            item(content = SettingsItem25(settings, viewModel))

            item(content = SettingsItem26(settings, viewModel))

            item(content = SettingsScreenLambdas.settingsLambda9)

            // Notification Settings
            item(content = SettingsItem27(onNavigateToNotifications, settings))

            item(content = SettingsItem28(settings, viewModel))

            item(content = SettingsScreenLambdas.settingsLambda10)

            item(content = SettingsItem29(settings, viewModel))

            item(content = SettingsItem30(settings, viewModel))

            item(content = SettingsItem31(settings, viewModel))

            // Clear History
            item(content = SettingsItem32(showClearHistoryDialog))

            // Reset All Settings
            item(content = SettingsItem33(showResetDialog))

            // The final shared lambda closes the list after the reset row.
            item(content = SettingsScreenLambdas.settingsLambda11)
        }
    }
}
