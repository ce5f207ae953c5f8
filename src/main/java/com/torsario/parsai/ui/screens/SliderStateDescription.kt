/*
 * Sets the semantics of the slider control itself: a short content description plus the bare value
 * as its state.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription

/**
 * Lambda class for the SettingsSliderItem slider's contentDescription and stateDescription
 */
internal class SliderStateDescription(
    private val title: String,
    private val displayValue: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        // For example, title "Speed" and value "1.0x" give "Speed slider. Value: 1.0x".
        semanticsPropertyReceiver.contentDescription = "$title slider. Value: $displayValue"
        // stateDescription holds only the formatted value, such as "1.0x", with no title or
        // wording added.
        semanticsPropertyReceiver.stateDescription = displayValue
    }
}
