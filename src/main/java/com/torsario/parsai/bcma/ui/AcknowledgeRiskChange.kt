/*
 * Wraps a boolean MutableState as a callback that stores each checked value.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.MutableState

class AcknowledgeRiskChange(private val acknowledgeRisk: MutableState<Boolean>) : (Boolean) -> Unit {
    override operator fun invoke(checked: Boolean) {
        acknowledgeRisk.value = checked
    }
}
