/*
 * Passes the selected Theme unchanged to the view model, so it can serve wherever a (Theme) ->
 * Unit is expected.
 */
package com.torsario.parsai.ui.screens

import com.torsario.parsai.data.Theme
import com.torsario.parsai.ui.SettingsViewModel

internal class SetThemeAction(private val viewModel: SettingsViewModel) : (Theme) -> Unit {
    override fun invoke(theme: Theme) {
        viewModel.setTheme(theme)
    }
}
