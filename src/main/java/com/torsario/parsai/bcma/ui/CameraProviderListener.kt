/*
 * Starts the back camera for barcode scanning once the CameraX process camera provider is ready.
 * invoke requests the provider and, on the main executor, hands the finished future to
 * onCameraProviderReady. That method builds a 1280x720 preview on the given PreviewView and an
 * image analysis that sends each frame to processImage on cameraExecutor. processImage runs ML Kit
 * and routes the decoded value through a BarcodeDetectedCallback sharing the cooldown and
 * last-value states, so duplicate and rapid repeat scans are filtered. Both use cases are bound to
 * the lifecycle owner, which then starts and stops the camera.
 */
package com.torsario.parsai.bcma.ui

import android.content.Context
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.ExecutorService

 internal class CameraProviderListener : (PreviewView) -> Unit{
    override fun invoke(previewView: PreviewView) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // The listener runs only after the future completes, so get() in onCameraProviderReady
        // returns without blocking.
        cameraProviderFuture.addListener({
            onCameraProviderReady(cameraProviderFuture, lifecycleOwner, previewView, cameraExecutor, barcodeScanner, onBarcodeDetected, scanCooldown, lastScannedValue)
        }, context.mainExecutor)
    }

    private val context: Context
    private val lifecycleOwner: LifecycleOwner
    private val cameraExecutor: ExecutorService
    private val barcodeScanner: BarcodeScanner
    private val onBarcodeDetected: (String) -> Unit
    private val scanCooldown: MutableState<Boolean>
    private val lastScannedValue: MutableState<String>

    companion object {
        fun onCameraProviderReady(
            cameraProviderFuture: ListenableFuture<*>,
            lifecycleOwner: LifecycleOwner,
            previewView: PreviewView,
            cameraExecutor: ExecutorService,
            barcodeScanner: BarcodeScanner,
            onBarcodeDetected: (String) -> Unit,
            scanCooldown: MutableState<Boolean>,
            lastScannedValue: MutableState<String>
        ) {
            val cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider
            val previewBuilder = Preview.Builder().apply {
                setTargetResolution(Size(1280, 720))
            }

            val preview = previewBuilder.build().apply {
                setSurfaceProvider(previewView.getSurfaceProvider())
            }

            // KEEP_ONLY_LATEST drops frames that arrive while one is still open, so slow ML Kit
            // calls skip frames instead of queueing them.
            val analysis = ImageAnalysis.Builder()
                .setTargetResolution(Size(1280, 720))
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
                .apply {
                    setAnalyzer(
                        cameraExecutor,
                        object: ImageAnalysis.Analyzer {
                            override fun analyze(imageProxy: ImageProxy) {
                                // A new callback is built for each frame, but its gating carries
                                // over because scanCooldown and lastScannedValue are shared
                                // MutableState objects.
                                processImage(barcodeScanner, imageProxy, BarcodeDetectedCallback(onBarcodeDetected, scanCooldown, lastScannedValue))
                            }
                        }
                    )
                }

            try {
                // Clearing earlier bindings first means a repeat call replaces the preview and
                // analysis instead of adding more use cases.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
            } catch (e: Exception) {
                // Binding errors are printed and not rethrown.
                e.printStackTrace()
            }
        }
    }

    constructor(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        cameraExecutor: ExecutorService,
        barcodeScanner: BarcodeScanner,
        onBarcodeDetected: (String) -> Unit,
        scanCooldown: MutableState<Boolean>,
        lastScannedValue: MutableState<String>) {
        this.context = context
        this.lifecycleOwner = lifecycleOwner
        this.cameraExecutor = cameraExecutor
        this.barcodeScanner = barcodeScanner
        this.onBarcodeDetected = onBarcodeDetected
        this.scanCooldown = scanCooldown
        this.lastScannedValue = lastScannedValue

    }

}

/**
 * Scans one frame with ML Kit; the first barcode's value goes to onBarcodeDetected. The frame is closed when the
 * scan completes, so the analysis (keep only latest) hands on the next one.
 */
@androidx.annotation.OptIn(androidx.camera.core.ExperimentalGetImage::class)
private fun processImage(barcodeScanner: BarcodeScanner, imageProxy: ImageProxy, onBarcodeDetected: (String) -> Unit) {
    // A proxy without an image is closed at once so the analysis can deliver the next frame.
    val mediaImage = imageProxy.image ?: return imageProxy.close()
    // The rotation from the frame metadata lets ML Kit read barcodes in a sideways sensor image.
    barcodeScanner.process(InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees))
        .addOnSuccessListener(BarcodeDetectionHandler(onBarcodeDetected)::invoke)
        .addOnCompleteListener { imageProxy.close() }
}
