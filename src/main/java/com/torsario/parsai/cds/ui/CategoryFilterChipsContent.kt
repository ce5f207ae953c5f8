/*
 * Builds the category filter row of a lazy list. It starts with one chip that clears the filter,
 * then adds one chip per category in the given order, each labelled with a short name and its gap
 * count. Selection is read only from selectedCategory, and clicks only report through
 * onCategorySelected, so the caller must update selectedCategory for the highlight to move.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsario.parsai.cds.CareGap
import com.torsario.parsai.cds.MeasureCategory

/**
 * Filter chips row: an "all" chip followed by one chip per category with its gap count.
 */
internal class CategoryFilterChipsContent(
    private val categories: List<MeasureCategory>,
    private val selectedCategory: MeasureCategory?,
    private val onCategorySelected: (MeasureCategory?) -> Unit,
    private val gaps: List<CareGap>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.run {
            // Null both marks this chip selected and is what its click reports, meaning no
            // category filter.
            item {
                FilterChip(
                    selected = selectedCategory == null,
                    onClick = { onCategorySelected(null) },
                    label = allChipLabel,
                    leadingIcon = if (selectedCategory == null) allChipSelectedIcon else null
                )
            }

            // Each category rescans all gaps for its count, and a category with no gaps still gets
            // a chip showing (0).
            items(categories) { category ->
                val count = gaps.count { it.measure.category == category }
                FilterChip(
                    selected = selectedCategory == category,
                    onClick = { onCategorySelected(category) },
                    label = {
                        val shortName = when (category) {
                            // The when is used as a value and names each MeasureCategory constant
                            // with no else, so a new constant without a branch here will not
                            // compile; CARDIOVASCULAR with 3 gaps reads "Cardio (3)".
                            MeasureCategory.CANCER_SCREENING -> "Cancer"
                            MeasureCategory.CARDIOVASCULAR -> "Cardio"
                            MeasureCategory.DIABETES -> "Diabetes"
                            MeasureCategory.IMMUNIZATION -> "Vaccines"
                            MeasureCategory.PREVENTIVE_CARE -> "Preventive"
                            MeasureCategory.CHRONIC_DISEASE -> "Chronic"
                            MeasureCategory.BEHAVIORAL_HEALTH -> "Behavioral"
                            MeasureCategory.PEDIATRIC -> "Pediatric"
                            MeasureCategory.WOMENS_HEALTH -> "Women's"
                            MeasureCategory.MEDICATION_ADHERENCE -> "Medication"
                        }
                        Text("$shortName ($count)")
                    },
                    leadingIcon = if (selectedCategory == category) {
                        // A selected chip replaces its category icon with
                        // categoryChipSelectedIcon.
                        categoryChipSelectedIcon
                    } else {
                        {
                            // The icon for an unselected chip has no content description and is
                            // sized at 18 dp.
                            Icon(
                                categoryIcon(category),
                                null,
                                Modifier.size(18.dp)
                            )
                        }
                    }
                )
            }
        }
    }

}
