package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Content of a quick reply phrase card. */
internal fun quickReplyPhraseContent(phrase: String): @Composable ColumnScope.() -> Unit = {
    Text(
        text = phrase,
        style = MaterialTheme.typography.bodySmall,
        modifier = Modifier.padding(12.dp)
    )
}
