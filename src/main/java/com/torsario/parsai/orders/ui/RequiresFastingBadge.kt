/*
 * Draws a small badge only for tests whose requiresFasting flag is set; for any other test it
 * emits nothing and takes no space.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.torsario.parsai.orders.LabTest

class RequiresFastingBadge(private val test: LabTest) {
    @Composable
    operator fun invoke() {
        if (test.requiresFasting) {
            // Surface supplies the 4 dp rounded corners and fill colour behind the shared badge
            // content.
            Surface(
                shape = RoundedCornerShape(4.dp),
                color = Color(0xFFFFF3E0),
                content = { ComposableSingletonsLabOrderScreenLambda8.invoke() }
            )
        }
    }
}
