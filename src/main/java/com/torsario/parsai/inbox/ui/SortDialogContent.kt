/*
 * Renders the sort dialog's body as a composable function object: one full-width row for each
 * InboxSort entry, with a radio button and the entry's display name. The selected sort and the
 * callback are fixed at construction, so the radio state changes only when a new instance is built
 * with a new currentSort.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsario.parsai.inbox.InboxSort
import kotlin.jvm.internal.Lambda

/** Vertical list of [InboxSort] rows with radio buttons. */
internal class SortDialogContent(
    private val onSelect: (InboxSort) -> Unit,
    private val currentSort: InboxSort,
) : Lambda<Unit>(2), (@Composable Composer, Int) -> Unit {

    @Composable
    override fun invoke(composer: Composer, changed: Int): Unit {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Rows follow the declaration order of InboxSort.entries, so reordering the enum
            // reorders the dialog.
            InboxSort.entries.forEach { sort: InboxSort ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onSelect(sort) }
                        .padding(vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // Since currentSort is a non-null entry, exactly one button is selected; this
                    // onClick and the row's clickable both pass the same sort to onSelect.
                    RadioButton(
                        selected = currentSort == sort,
                        onClick = { onSelect(sort) },
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(text = sort.displayName)
                }
            }
        }
    }
}
