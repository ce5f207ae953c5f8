/*
 * Provides a lazy-list item composable for the top of a start screen. Top to bottom it shows a
 * round gradient badge with a microphone icon, a bold title, a centred subtitle and a row of three
 * feature chips, with spacers before, between and after them. Every colour except the icon's white
 * comes from MaterialTheme, so the header follows the active theme. The pieces go straight into
 * the item scope, with no wrapping column.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudSync
import androidx.compose.material.icons.filled.LocalHospital
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.RecordVoiceOver
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

internal object StartScreenHeader {
    /**
     * The 32 dp spacers at the start and end keep this header apart from nearby list items, and
     * the 24 dp spacer separates the badge from the title.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(32.dp))
        Box(modifier = Modifier.size(120.dp).clip(shape = CircleShape).background(brush = Brush.radialGradient(colors = listOf<Color>(MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.tertiary))), contentAlignment = Alignment.Center) {
            // A null contentDescription marks the microphone as decorative. It is tinted white
            // because the radial gradient, running from primary at the centre to tertiary at the
            // edge and clipped to a 120 dp circle, lies behind it.
            Icon(imageVector = Icons.Default.Mic, contentDescription = null, modifier = Modifier.size(56.dp), tint = Color.White)
        }
        Spacer(modifier = Modifier.height(24.dp))
        Text(text = "Medical Dictation", style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)
        Text(text = "Record, transcribe, and generate clinical notes", style = MaterialTheme.typography.bodyLarge, color = MaterialTheme.colorScheme.onSurfaceVariant, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(32.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top) {
            // SpaceEvenly leaves equal gaps around the three chips across the full width, and
            // Alignment.Top keeps their top edges level.
            FeatureChip(icon = Icons.Default.RecordVoiceOver, text = "10 Note Types")
            FeatureChip(icon = Icons.Default.LocalHospital, text = "Auto Codes")
            FeatureChip(icon = Icons.Default.CloudSync, text = "EPIC Export")
        }
        Spacer(modifier = Modifier.height(32.dp))
    }
}
