package com.torsario.parsai.ui.screens

/**
 * Kind of lesson a skill starts; only VOCABULARY and GRAMMAR have questions.
 */
enum class LessonType {
    /**
     * Declaration order fixes ordinals and entries order.
     */
    VOCABULARY,
    GRAMMAR,
    LISTENING
}
