/*
 * Builds the priority dropdown's entries: one item per MailPriority value in declaration order,
 * each showing its display name and a flag in its own colour. Clicking an item reports the choice
 * through the callback and then closes the menu through the shared flag. A check mark appears on
 * the entry equal to the state's current priority.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.torsario.parsai.pmail.ComposeState
import com.torsario.parsai.pmail.MailPriority

internal class PriorityMenuItems(
    private val onPriorityChange: (MailPriority) -> Unit,
    private val showPriorityMenu: MutableState<Boolean>,
    private val state: ComposeState
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // Adding a value to MailPriority adds a menu item with no change here, since entries lists
        // every value.
        MailPriority.entries.forEach { priority ->
            DropdownMenuItem(
                text = { Text(priority.displayName) },
                onClick = {
                    onPriorityChange(priority)
                    showPriorityMenu.value = false
                },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.Flag,
                        contentDescription = null,
                        tint = Color(priority.color)
                    )
                },
                trailingIcon = {
                    // Check mark on the currently selected priority
                    if (state.priority == priority) {
                        // Tinted with the theme's primary colour instead of the priority colour,
                        // so the check stands apart from the flag.
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }
                }
            )
        }
    }
}
