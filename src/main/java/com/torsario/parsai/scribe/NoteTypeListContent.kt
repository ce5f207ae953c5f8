/*
 * Shows a lazy list whose items come from NoteTypeSelectionDialogTypeList, built from the current
 * selection and its callback.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable

@Composable internal fun NoteTypeListContent(onTypeSelected: (EnhancedNoteType) -> Unit, selectedType: EnhancedNoteType) {
    LazyColumn(content = NoteTypeSelectionDialogTypeList(onTypeSelected, selectedType))
}
