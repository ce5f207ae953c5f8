package com.torsario.parsai.tele

import androidx.compose.runtime.Composable
import com.torsario.parsai.telemedicine.TelehealthViewModel

/**
 * Renders a text button that clears the error on the view model when clicked.
 */
@Composable
fun `ErrorDialogConfirmButton`(`viewModel`: TelehealthViewModel, ) {
    // OK calls the same clearError as dismissing, so both close the dialog alike.
    androidx.compose.material3.TextButton(
        onClick = ClearErrorAction(viewModel, ),
        content = ErrorDialogOkText,
    )
}
