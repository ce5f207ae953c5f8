/*
 * Draws an 8dp circular dot whose colour is chosen from a UserStatus.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.torsario.parsai.chat.UserStatus

@Composable
private fun StatusDotContent(
    status: UserStatus
) {
    // Clip comes before background in the chain, so the fill is painted inside the circle rather
    // than as a square.
    val modifier = Modifier
      .size(8.dp)
      .clip(CircleShape)


    // The when has no else branch, so it must cover every UserStatus; adding a status without a
    // colour here fails to compile.
    val color = when (status) {
      UserStatus.ONLINE -> Color(0xFF4CAF50)  // Green
      UserStatus.AWAY -> Color(0xFFFFC107)    // Amber
      UserStatus.DO_NOT_DISTURB -> Color(0xFFF44336)  // Red
      UserStatus.OFFLINE -> Color(0xFF9E9E9E)  // Gray
    }

    Box(
      modifier = modifier.background(color)
    )
}
