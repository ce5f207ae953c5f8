/*
 * Stores the arguments for one camera-binding call and passes them on when run, so the call can be
 * handed to anything that accepts a Runnable. The class has no logic of its own. Each call to run
 * passes the same eight references, in constructor order, to
 * CameraProviderListener.Companion.onCameraProviderReady, so running it twice repeats the call.
 */
package com.torsario.parsai.bcma.ui;

import androidx.camera.view.PreviewView;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.ExecutorService;

// Runs once the camera provider future completes and binds the scanner.
public final class BarcodeScannerTask implements Runnable {
    /**
     * Every field is public and final and is set once by the constructor. The future is a raw
     * type, so nothing here checks what it yields.
     */
    public final ListenableFuture cameraProviderFuture;
    public final LifecycleOwner lifecycleOwner;
    public final PreviewView previewView;
    public final ExecutorService analysisExecutor;
    public final BarcodeScanner barcodeScanner;
    public final Function1 scanResultCallback;
    public final MutableState scanState;
    public final MutableState resultState;

    /**
     * Stores each argument exactly as given, with no null checks, so a null only reaches
     * onCameraProviderReady when run executes.
     */
    public BarcodeScannerTask(
            ListenableFuture cameraProviderFuture, LifecycleOwner lifecycleOwner, PreviewView previewView,
            ExecutorService analysisExecutor, BarcodeScanner barcodeScanner,
            Function1 scanResultCallback, MutableState scanState,
            MutableState resultState) {
        this.cameraProviderFuture = cameraProviderFuture;
        this.lifecycleOwner = lifecycleOwner;
        this.previewView = previewView;
        this.analysisExecutor = analysisExecutor;
        this.barcodeScanner = barcodeScanner;
        this.scanResultCallback = scanResultCallback;
        this.scanState = scanState;
        this.resultState = resultState;
    }

    @Override
    public final void run() {
        CameraProviderListener.Companion.onCameraProviderReady(
                cameraProviderFuture, lifecycleOwner, previewView, analysisExecutor, barcodeScanner,
                scanResultCallback, scanState, resultState);
    }
}
