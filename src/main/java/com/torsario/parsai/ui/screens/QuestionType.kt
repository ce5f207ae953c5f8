package com.torsario.parsai.ui.screens

/**
 * How a lesson question is asked.
 */
enum class QuestionType {
    CHOOSE_TRANSLATION,
    TRANSLATE,
    FILL_BLANK
}
