/*
 * Sets the spoken description for a settings slider row from its title, optional subtitle and
 * formatted current value.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Lambda class for the SettingsSliderItem contentDescription
 */
internal class SliderContentDescription(
    private val title: String,
    private val subtitle: String?,
    private val displayValue: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        // A null subtitle becomes an empty string. For example, title "Speed", subtitle null and
        // value "1.0x" give "Speed.  Current value: 1.0x. Use slider to adjust."
        semanticsPropertyReceiver.contentDescription = (title + ". " + (subtitle ?: "") +
                " Current value: " + displayValue + ". Use slider to adjust.")
    }
}
