/*
 * Supplies a reusable composable lambda that draws the filled hospital-cross icon, announced to
 * screen readers as "On-Call".
 */
package com.torsario.parsai.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocalHospital
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val ChatListOnCallIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.LocalHospital,
        contentDescription = "On-Call",
    )
}
