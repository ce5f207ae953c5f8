/*
 * Ties the camera executor and the ML Kit scanner to a disposable effect, releasing both when the
 * effect leaves composition.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.google.mlkit.vision.barcode.BarcodeScanner
import java.util.concurrent.ExecutorService

internal class BarcodeScannerDisposableEffect(
    private val cameraExecutor: ExecutorService,
    private val barcodeScanner: BarcodeScanner
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Disposal handler holding the camera executor and the barcode scanner
        return scope.onDispose {
            // Stops the executor from accepting new analysis tasks; tasks already submitted are
            // not interrupted.
            cameraExecutor.shutdown()
            barcodeScanner.close()
        }
    }
}
