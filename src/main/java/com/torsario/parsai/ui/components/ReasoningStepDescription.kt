/*
 * Builds a step's spoken text, so step 2 with description "Check facts" becomes "Step 2: Check
 * facts".
 */
package com.torsario.parsai.ui.components

import com.torsario.parsai.data.ReasoningStep

internal object ReasoningStepDescription : (ReasoningStep) -> CharSequence {
    override fun invoke(step: ReasoningStep): CharSequence =
        "Step " +
            step.step +
            ": " +
            step.description
}
