/*
 * Shows a fraction as a truncated percent: 0.456 gives "45%".
 */
package com.torsario.parsai.ui.screens

val PercentFormatter: (Float) -> String
    get() = { value ->
        "${(value * 100).toInt()}%"
    }
