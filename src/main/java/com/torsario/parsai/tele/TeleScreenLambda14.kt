package com.torsario.parsai.tele

import androidx.compose.runtime.Composable
import com.torsario.parsai.telemedicine.TelehealthViewModel

/**
 * Text button that dismisses the pre-visit context; its label comes from lambda9.
 */
@Composable
fun `TeleScreenLambda14`(`viewModel`: TelehealthViewModel, ) {
    androidx.compose.material3.TextButton(
        onClick = TeleScreenLambda14Action(viewModel, ),
        content = ComposableSingletonsTeleScreenLambda9,
    )
}
