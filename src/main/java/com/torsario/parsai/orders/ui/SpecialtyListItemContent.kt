/*
 * List item for one specialty: the headline shows the specialty text, while the leading and
 * trailing slots come from ReferralOrderScreenLambda8 and ReferralOrderScreenLambda9. The
 * ColumnScope argument is not used.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable

internal class SpecialtyListItemContent(
    private val specialty: String
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        ListItem(
            headlineContent = { SpecialtyText(specialty)() },
            leadingContent = ReferralOrderScreenLambda8,
            trailingContent = ReferralOrderScreenLambda9,
        )
    }
}
