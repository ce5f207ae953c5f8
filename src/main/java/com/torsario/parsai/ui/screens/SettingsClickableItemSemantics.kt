package com.torsario.parsai.ui.screens

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

/**
 * Accessibility semantics of a clickable settings item, with a warning for destructive actions.
 */
internal fun SemanticsPropertyReceiver.SettingsClickableItemSemantics(title: String, subtitle: String, isDestructive: Boolean) {
    // For non-destructive items the warning is empty, leaving a double space before "Double tap to
    // open."
    contentDescription = "$title. $subtitle. ${if (isDestructive) "Warning: This is a destructive action." else ""} Double tap to open."
    // Announced as a button so screen readers offer the double-tap hint consistently.
    role = Role.Button
}
