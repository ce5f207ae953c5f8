/*
 * Wraps one captured folder so that invoking the object renders EmptyInboxState for that folder.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.inbox.InboxFolder

/** Extracted from [EmptyInboxState]. */
internal class EmptyInboxStateLambda2(private val folder: InboxFolder) {
    @Composable
    operator fun invoke() {
        EmptyInboxState(folder =
            folder
        )
    }
}
