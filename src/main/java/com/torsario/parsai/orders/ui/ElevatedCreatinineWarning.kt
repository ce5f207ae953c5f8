/*
 * Shows a hydration warning under the creatinine field whenever the stored creatinine is above
 * 1.5.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.torsario.parsai.orders.ImagingOrderState

internal class ElevatedCreatinineWarning(
    private val imagingState: State<ImagingOrderState>,
) : @Composable (() -> Unit) {
    @Composable
    override operator fun invoke() {
        // Read once into a local so the null check smart-casts it; 1.5 itself shows nothing, while
        // 1.51 shows the warning.
        val creatinine = imagingState.value.creatinine
        if (creatinine != null && creatinine > 1.5) {
            Text(
                text = "Elevated - consider hydration protocol",
                color = Color(0xFFE65100),
            )
        }
    }
}
