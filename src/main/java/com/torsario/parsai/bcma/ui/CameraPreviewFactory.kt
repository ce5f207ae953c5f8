/*
 * Builds the camera PreviewView, scaled to fill its bounds while keeping the aspect ratio and
 * cropping the overflow around the centre.
 */
package com.torsario.parsai.bcma.ui

import android.content.Context
import androidx.camera.view.PreviewView

internal object CameraPreviewFactory : (Context) -> PreviewView {
    override fun invoke(context: Context): PreviewView = PreviewView(context).apply {
        scaleType = PreviewView.ScaleType.FILL_CENTER
    }
}
