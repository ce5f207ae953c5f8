package com.torsario.parsai.ui.screens

// Shows the font scale as a whole percentage, e.g. 1.2 -> "120%"
internal object FontSizeFormatter : (Float) -> String {
    /**
     * toInt truncates toward zero, so 1.155 shows as "115%".
     */
    override fun invoke(value: Float): String = "${(value * 100).toInt()}%"
}
