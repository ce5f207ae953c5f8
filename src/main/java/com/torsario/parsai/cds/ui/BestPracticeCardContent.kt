/*
 * Renders the expanded body of a best-practice advisory as a composable function object that takes
 * an AnimatedVisibilityScope, so it can be passed anywhere that kind of content lambda is
 * expected. The layout runs top to bottom in one column: evidence, an optional list of recommended
 * actions, a row with the defer and acknowledge buttons, then optional references. The class keeps
 * no state of its own. Action, defer and acknowledge clicks go to the callbacks given at
 * construction. What appears depends only on the advisory's evidence, actions and deferrable flag.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.cds.BestPracticeAdvisory
import com.torsario.parsai.cds.RecommendedAction

/**
 * Because all four inputs are private vals, showing a changed advisory or new callbacks needs a
 * new instance.
 */
internal class BestPracticeCardContent(
    private val advisory: BestPracticeAdvisory,
    private val onActionClick: (RecommendedAction) -> Unit,
    private val onDefer: () -> Unit,
    private val onAcknowledge: () -> Unit
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    MaterialTheme.colorScheme.surfaceVariant
                        .copy(alpha = 0.3f)
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Evidence section
            evidenceSection(advisory.evidence)

            Spacer(modifier = Modifier.height(16.dp))

            // Recommended actions
            if (advisory.actions.isNotEmpty()) {
                // The heading sits inside the emptiness check, so an advisory without actions
                // shows no orphaned title.
                Text(
                    text = "Recommended Actions",
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = FontWeight.Bold
                )

                Spacer(modifier = Modifier.height(8.dp))

                advisory.actions.forEach { action ->
                    recommendedActionButton(action) {
                        // Each iteration has its own action value, so every button reports its own
                        // item and not the last one iterated.
                        onActionClick(action)
                    }
                    // A spacer follows every action, including the last, so the final action ends
                    // up 8dp plus the 16dp below, 24dp in all, above the button row.
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }

            // With no actions, this spacer and the one after the evidence stack to 32dp between
            // the evidence and the buttons.
            Spacer(modifier = Modifier.height(16.dp))

            // Action buttons
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Defer button (if deferrable)
                if (advisory.deferrable) {
                    // Both buttons use weight 1f. A deferrable advisory therefore splits the row
                    // evenly around the 8dp gap, and otherwise the acknowledge button alone fills
                    // the width.
                    OutlinedButton(
                        onClick = onDefer,
                        modifier = Modifier.weight(1f),
                        content = { DeferButtonContent(this) }
                    )
                }

                // Acknowledge button
                Button(
                    onClick = onAcknowledge,
                    modifier = Modifier.weight(1f),
                    content = { AcknowledgeButtonContent(this) }
                )
            }

            // References
            if (advisory.evidence.references.isNotEmpty()) {
                // The spacer is inside the check, so an advisory without references leaves no
                // trailing gap below the buttons.
                Spacer(modifier = Modifier.height(16.dp))

                referencesCollapsible(advisory.evidence.references)
            }
        }
    }
}
