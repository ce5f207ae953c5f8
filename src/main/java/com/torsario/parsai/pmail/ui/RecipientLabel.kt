/*
 * Shows one recipient chip's text on a single line with an ellipsis, looking the entry up by
 * position in ComposeState.recipients each time it composes.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextOverflow
import com.torsario.parsai.pmail.ComposeState
import kotlin.collections.getOrNull
import kotlin.jvm.internal.Lambda

/** Recipient chip label; falls back to [email] when no recipient exists at [index]. */
private class RecipientLabel(
    private val state: ComposeState,
    private val index: Int,
    private val email: String,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // getOrNull returns null for any index outside the list, for example index 2 of a two-item
        // list, and then the email given at construction is shown.
        Text(
            text = state.recipients.getOrNull(index) ?: email,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
