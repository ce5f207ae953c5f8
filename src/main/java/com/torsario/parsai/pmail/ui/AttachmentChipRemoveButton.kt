/*
 * Puts the chip's trailing remove control in an IconButton whose click calls the supplied onRemove
 * directly. Its visual content is the shared removeAttachmentIcon from ComposeSheetLambdas.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

/** Tappable remove icon at the trailing edge of an attachment chip. */
private class AttachmentChipRemoveButton(private val onRemove: () -> Unit) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // The button is pinned to 18 dp, the same size as the chip's leading icon.
        IconButton(
            onClick = onRemove,
            modifier = Modifier.size(18.dp),
            content = ComposeSheetLambdas.removeAttachmentIcon,
        )
    }
}
