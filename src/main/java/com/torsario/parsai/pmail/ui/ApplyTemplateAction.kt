/*
 * Applies the chosen medical template through the supplied callback, then closes the template
 * dialog by clearing its shared flag.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.runtime.MutableState
import com.torsario.parsai.pmail.MedicalTemplate

internal class ApplyTemplateAction(
    private val onApplyTemplate: (MedicalTemplate) -> Unit,
    private val showTemplateDialog: MutableState<Boolean>
) : (MedicalTemplate) -> Unit {

    override fun invoke(template: MedicalTemplate) {
        onApplyTemplate.invoke(template)
        showTemplateDialog.value = false
    }
}
