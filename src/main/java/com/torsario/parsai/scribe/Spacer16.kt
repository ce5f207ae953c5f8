/*
 * Adds 16dp of empty vertical space; the LazyItemScope receiver allows its use only inside a lazy
 * list item.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.Spacer16() = Spacer(Modifier.height(16.dp))
