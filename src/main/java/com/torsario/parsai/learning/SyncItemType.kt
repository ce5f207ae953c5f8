/*
 * Enumerates the six kinds of content a SyncItem's type names.
 */
package com.torsario.parsai.learning

enum class SyncItemType {
    LEARNING_DATA,
    KNOWLEDGE,
    PATTERN,
    CODE_IMPROVEMENT,
    SETTINGS,
    CONVERSATION
}
