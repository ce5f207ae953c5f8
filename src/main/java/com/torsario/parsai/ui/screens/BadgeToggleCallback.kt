/*
 * Passes each new switch value unchanged to SettingsViewModel.setNotificationBadge, in the
 * (Boolean) -> Unit form a toggle item expects.
 */
package com.torsario.parsai.ui.screens

import com.torsario.parsai.ui.SettingsViewModel

internal class BadgeToggleCallback(
    private val viewModel: SettingsViewModel
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        viewModel.setNotificationBadge(value)
    }
}
