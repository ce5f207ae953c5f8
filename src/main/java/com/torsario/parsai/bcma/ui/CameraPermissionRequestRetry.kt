/*
 * Recomposes CameraPermissionRequest with the permission callback captured at construction.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class CameraPermissionRequestRetry : (Composer?, Int) -> Unit {
    private val onRequestPermission: () -> Unit
    private val changed: Int

    override fun invoke(composer: Composer?, flags: Int) {
        // The forwarded flags come from the stored changed value with bit 1 set, so repeated calls
        // pass identical arguments.
        CameraPermissionRequest(onRequestPermission, composer, updateChangedFlags(changed or 1))
    }

    constructor(onRequestPermission: () -> Unit, changed: Int) : super() {
        this.onRequestPermission = onRequestPermission
        this.changed = changed
    }
}
