package com.torsario.parsai.tele

import androidx.compose.runtime.Composable
import com.torsario.parsai.telemedicine.TelehealthViewModel

/**
 * Text button that dismisses the pre-visit context; its label comes from PreVisitDialogCloseText.
 */
@Composable
fun `PreVisitDialogConfirmButton`(`viewModel`: TelehealthViewModel, ) {
    // The pre-visit dialog's only button. It closes the dialog and does nothing else.
    androidx.compose.material3.TextButton(
        onClick = PreVisitDialogCloseAction(viewModel, ),
        content = PreVisitDialogCloseText,
    )
}
