/*
 * Draws a participant's avatar as a 40dp circle filled with the theme's primaryContainer color,
 * with the text returned by initial(member) centred on it in titleMedium type.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.torsario.parsai.chat.ChatParticipant

/** Circular avatar for a team member. */
@Composable
fun MemberAvatar(member: ChatParticipant) {
    // The clip comes before the background, so the fill is painted inside the circle; putting
    // background first would paint a square behind clipped content.
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.primaryContainer),
        contentAlignment = Alignment.Center,
    ) {
        // Uses onPrimaryContainer over a primaryContainer fill, the pairing the theme defines
        // for readable contrast.
        Text(
            text = initial(member),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
