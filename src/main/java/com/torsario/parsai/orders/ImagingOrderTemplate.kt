package com.torsario.parsai.orders

/**
 * The imaging preset of an order set, which stands as ComposableSingletonsAlertDialogKt.
 */
typealias ImagingOrderTemplate = ComposableSingletonsAlertDialogKt
