/*
 * Defines a file-private composable lambda that draws the outlined phone icon at a fixed 18 dp
 * square.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The null content description marks the icon as decorative, so accessibility services skip it.
 */
private val ChatListPhoneIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Phone,
        contentDescription = null,
        modifier = Modifier.size(18.dp),
    )
}
