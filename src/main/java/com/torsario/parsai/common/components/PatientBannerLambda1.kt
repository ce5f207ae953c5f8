/*
 * Draws the default Material close icon, labelled for screen readers as closing the patient
 * context; clicks are handled by the caller.
 */
package com.torsario.parsai.common.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object PatientBannerLambda1 {
    @Composable
    operator fun invoke() = Icon(
        imageVector = Icons.Default.Close,
        contentDescription = "Close patient context",
    )
}
