package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/* ---------- Helpers ---------- */
@Composable
internal fun LazyItemScope.Spacer80() = Spacer(Modifier.height(80.dp))
