/*
 * Wraps the view model's dynamic colors setter as a (Boolean) -> Unit function that passes each
 * value straight through.
 */
package com.torsario.parsai.ui.screens

import com.torsario.parsai.ui.SettingsViewModel

internal class DynamicColorsSetter(
    private val viewModel: SettingsViewModel
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        viewModel.setDynamicColors(p1)
    }
}
