/*
 * Renders the reasoning metadata attached to a reply: an info bar with category, confidence and
 * toggle buttons, the reasoning chain and source list that unfold beneath it, and a separate
 * collapsible thinking card. ReasoningDisplay owns two remembered flags and hands each to the bar
 * twice: as a current value, which colours the button, and wrapped in a toggle callback. The same
 * flags drive the two AnimatedVisibility blocks. The visible bodies and screen-reader descriptions
 * come from builder functions these frames call, so the code here sets only shape, colour,
 * spacing, semantics and state.
 */
package com.torsario.parsai.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Category
import androidx.compose.material.icons.outlined.Psychology
import androidx.compose.material.icons.outlined.Source
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.torsario.parsai.data.ReasoningMetadata
import com.torsario.parsai.data.ReasoningStep
import com.torsario.parsai.data.ResponseCategory

/*
 * The reasoning shown under a reply and the thinking card. The bodies are the *Content pieces of
 * this folder; these functions give each its frame and state.
 */

/** Info bar (category, confidence, Reasoning and Sources toggles) over the chain and the sources. */
@Composable
fun ReasoningDisplay(metadata: ReasoningMetadata, modifier: Modifier = Modifier) {
    // Both flags start false, so a reply first shows only the info bar; remember keeps them across
    // recompositions, but they reset if this call leaves the composition.
    val showReasoning = remember { mutableStateOf(false) }
    val showSources = remember { mutableStateOf(false) }
    Column(modifier.fillMaxWidth()) {
        // The flags go in twice, once wrapped as callbacks and once as plain values, so the button
        // colours always match what is open below.
        ReasoningInfoBar(
            metadata,
            ReasoningDisplayToggleReasoning(showReasoning),
            ReasoningDisplayToggleSources(showSources),
            showReasoning.value,
            showSources.value
        )
        // The section fades in while expanding and fades out while shrinking; the two flags are
        // independent, so chain and sources can be open together.
        AnimatedVisibility(showReasoning.value, enter = fadeIn() + expandVertically(), exit = fadeOut() + shrinkVertically()) {
            // The builder returns a function, which is then called with the AnimatedVisibility
            // scope passed as its argument.
            ReasoningDisplayChainContent(metadata)(this)
        }
        AnimatedVisibility(showSources.value, enter = fadeIn() + expandVertically(), exit = fadeOut() + shrinkVertically()) {
            ReasoningDisplaySourcesContent(metadata)(this)
        }
    }
}

@Composable
fun ReasoningInfoBar(
    metadata: ReasoningMetadata,
    onToggleReasoning: () -> Unit,
    onToggleSources: () -> Unit,
    showReasoning: Boolean,
    showSources: Boolean
) {
    Row(
        Modifier.fillMaxWidth().padding(top = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CategoryBadge(metadata.category)
        ConfidenceIndicator(metadata.confidenceIndicator, metadata.confidence)
        // A toggle is drawn only when there is something to open, so an empty chain or source list
        // hides its button, although the flag in ReasoningDisplay still exists.
        if (metadata.reasoningChain.isNotEmpty()) {
            SmallActionButton(Icons.Outlined.Psychology, "Reasoning", onToggleReasoning, showReasoning)
        }
        if (metadata.sources.isNotEmpty()) {
            SmallActionButton(Icons.Outlined.Source, "Sources", onToggleSources, showSources)
        }
    }
}

@Composable
fun CategoryBadge(category: ResponseCategory) {
    // The enum constant's name becomes the label: it is lower-cased, then its first character is
    // upper-cased, so a constant named GENERAL reads "General".
    val label = category.name.lowercase().replaceFirstChar { it.uppercase() }
    val color = MaterialTheme.colorScheme.tertiary
    // The background is the tertiary colour at 15% alpha, while the content gets the full colour,
    // so both follow the theme.
    Surface(
        shape = RoundedCornerShape(8.dp),
        color = color.copy(alpha = 0.15f),
        modifier = Modifier.height(20.dp).semantics(properties = CategoryBadgeDescription(label))
    ) {
        CategoryBadgeContent(Icons.Outlined.Category, color, label)()
    }
}

/** The indicator text (e.g. "[+++-]") beside the confidence chip. */
@Composable
fun ConfidenceIndicator(indicator: String, confidence: Int) {
    // The bands are tested top-down, so each threshold is a lower bound: 80 and above is High,
    // 60–79 Good, 40–59 Medium, and anything lower, negatives included, Low. For example, 65 fails
    // the first test and passes the second, giving Good.
    val confidenceLevel = when {
        confidence >= 80 -> "High"
        confidence >= 60 -> "Good"
        confidence >= 40 -> "Medium"
        else -> "Low"
    }
    // mergeDescendants makes the indicator text and the chip read as a single node, described by
    // the level word and the number.
    Row(
        Modifier.semantics(mergeDescendants = true, properties = ConfidenceIndicatorDescription(confidenceLevel, confidence)),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An empty indicator string draws nothing, which leaves only the chip.
        if (indicator.isNotEmpty()) {
            Text(indicator, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        ConfidenceChipBody(confidence, Modifier)()
    }
}

@Composable
fun SmallActionButton(icon: ImageVector, label: String, onClick: () -> Unit, isActive: Boolean) {
    // Active buttons use primaryContainer and inactive ones surfaceVariant; the description gets
    // both the label and isActive, so the state is announced as well as shown.
    Surface(
        onClick = onClick,
        shape = RoundedCornerShape(8.dp),
        color = if (isActive) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant,
        modifier = Modifier.height(24.dp).semantics(properties = SmallActionButtonDescription(label, isActive))
    ) {
        SmallActionButtonContent(icon, isActive, label)()
    }
}

@Composable
fun ReasoningChainSection(steps: List<ReasoningStep>) {
    // The description counts the steps, so a three-step chain reads "Reasoning chain with 3
    // steps".
    SectionCard(ReasoningChainSectionDescription("Reasoning chain with ${steps.size} steps")) { ReasoningChainSectionContent(steps)() }
}

/** The tinted card that frames the reasoning and the sources sections. */
@Composable
private fun SectionCard(description: (SemanticsPropertyReceiver) -> Unit, content: @Composable () -> Unit) {
    // The half-transparent surfaceVariant and the 8dp top padding set the card apart from the bar
    // above it.
    Surface(
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp).semantics(properties = description),
        content = content
    )
}

@Composable
fun ReasoningStepItem(step: ReasoningStep) {
    // Each row's description is built from its step and turned into a string, then merged over
    // both texts, so a screen reader hears one item per step.
    Row(
        Modifier.padding(vertical = 2.dp).semantics(mergeDescendants = true) { contentDescription = ReasoningStepDescription(step).toString() },
        verticalAlignment = Alignment.Top
    ) {
        // The fixed 20dp number column keeps the description texts of all steps lined up.
        Text("${step.step}.", modifier = Modifier.width(20.dp), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.primary)
        Text(step.description, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurface)
    }
}

@Composable
fun SourcesSection(sources: List<String>) {
    // The count goes into the description, so two sources read "2 sources used".
    SectionCard(SourcesSectionDescription("${sources.size} sources used")) { SourcesSectionContent(sources)() }
}

/** The collapsible "Thinking..." card of a reply; tapping the header shows the reasoning text. */
@Composable
fun OptimizedThinkingDisplay(thinking: String) {
    // The card starts collapsed; the same flag goes to the semantics and the content, so the
    // announced and the drawn state agree.
    val expanded = remember { mutableStateOf(false) }
    // This animates between 0 and 180 as the flag flips; the content receives the animated State,
    // not a fixed float.
    val rotation = animateFloatAsState(if (expanded.value) 180f else 0f, label = "thinking")
    Surface(
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.5f),
        modifier = Modifier.fillMaxWidth().padding(bottom = 6.dp).semantics(properties = OptimizedThinkingDisplaySemantics(thinking, expanded))
    ) {
        ThinkingDisplayContent(expanded, rotation, thinking)()
    }
}
