/*
 * Renders the pending-attachments banner as a full-width Surface with rounded corners and a bottom
 * margin, whose body is a PendingAttachmentsContent for the same count. Because it takes an
 * AnimatedVisibilityScope, it matches the shape of AnimatedVisibility content.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Banner showing how many images are pending as attachments. */
internal class PendingAttachmentsSurface(
    private val pendingAttachments: Int,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    /**
     * The primary container color at 60% alpha lets the background show through the banner.
     */
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) = Surface(
        modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.6f),
        content = PendingAttachmentsContent(pendingAttachments = pendingAttachments)
    )
}
