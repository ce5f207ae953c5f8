/*
 * Composes the body of an order-set card from one captured OrderSet in four stacked parts. The
 * first is a header with the name, the description and a badge shown only for custom sets. Then
 * comes a divider, then a row with one count chip for each non-empty order category. Last is a
 * footer with a label surface and, when positive, a usage count. The captured orderSet is the only
 * state, and every shown value is read from it each time invoke composes.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Medication
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.Science
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.orders.OrderSet
import kotlin.jvm.internal.Lambda

/**
 * The order set is fixed at construction, so recomposing this instance always shows values read
 * from that same OrderSet object.
 */
internal class OrderSetCardLambda1(private val orderSet: OrderSet) : Lambda<Unit>(3) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The outer column pads the whole card by 16dp and stacks the header, divider, chip row
        // and footer from top to bottom.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // SpaceBetween pushes the custom badge to the right edge, while the text column on the
            // left takes the rest of the width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) makes the name and description column fill whatever width the badge
                // leaves, so a long name stays beside the badge instead of crowding it out.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = orderSet.name,
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.Bold,
                    )
                    Text(
                        text = orderSet.description,
                        style = MaterialTheme.typography.bodySmall,
                        color = Color.Gray,
                    )
                }
                // When isCustom is false, no badge is composed and the header row holds only the
                // text column.
                if (orderSet.isCustom) {
                    Surface(
                        shape = RoundedCornerShape(4.dp),
                        color = Color(0xFFE3F2FD),
                        content = { with(OrderSetScreenLambda9) { invoke() } },
                    )
                }
            }
            // Equal 12dp gaps above and below the divider set the header apart from the chip row.
            Spacer(modifier = Modifier.height(12.dp))
            HorizontalDivider()
            Spacer(modifier = Modifier.height(12.dp))
            // spacedBy(16dp) puts space only between chips that are actually composed, so skipped
            // categories leave no empty gaps.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Each category adds a chip only when its list is non-empty, with the list size as
                // the count. For example, three lab orders and no referrals give a Labs chip
                // showing 3 and no Referrals chip. If all four lists are empty, this row composes
                // no children, but the spacers around it still apply.
                if (orderSet.labOrders.isNotEmpty()) {
                    OrderSetComposables.orderSetContentChip(
                        icon = Icons.Default.Science,
                        count = orderSet.labOrders.size,
                        label = "Labs",
                        tint = Color(0xFF4CAF50),
                    )
                }
                if (orderSet.imagingOrders.isNotEmpty()) {
                    OrderSetComposables.orderSetContentChip(
                        icon = Icons.Default.CameraAlt,
                        count = orderSet.imagingOrders.size,
                        label = "Imaging",
                        tint = Color(0xFF2196F3),
                    )
                }
                if (orderSet.referrals.isNotEmpty()) {
                    OrderSetComposables.orderSetContentChip(
                        icon = Icons.Default.PersonAdd,
                        count = orderSet.referrals.size,
                        label = "Referrals",
                        tint = Color(0xFF9C27B0),
                    )
                }
                if (orderSet.medications.isNotEmpty()) {
                    OrderSetComposables.orderSetContentChip(
                        icon = Icons.Default.Medication,
                        count = orderSet.medications.size,
                        label = "Meds",
                        tint = Color(0xFFFF5722),
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The footer places the label surface at the left and the usage text at the right
            // edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Surface(
                    shape = RoundedCornerShape(4.dp),
                    color = MaterialTheme.colorScheme.surfaceVariant,
                ) {
                    // A label object is built from the same order set and invoked at once, inside
                    // a surface that is always shown.
                    OrderSetCardLabel(orderSet)()
                }
                val usageCount = orderSet.usageCount
                // The usage text appears only for a count above zero. For example, usageCount 5
                // shows "Used 5 times", while 0 shows nothing.
                if (usageCount > 0) {
                    Text(
                        text = "Used " + usageCount + " times",
                        style = MaterialTheme.typography.labelSmall,
                        color = Color.Gray,
                    )
                }
            }
        }
    }
}
