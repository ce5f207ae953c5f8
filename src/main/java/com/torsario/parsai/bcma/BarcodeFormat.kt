/*
 * Barcode symbologies a scan can be tagged with, plus UNKNOWN.
 */
package com.torsario.parsai.bcma

/**
 * Supported barcode formats
 */
enum class BarcodeFormat {
    CODE_39,
    CODE_128,
    DATA_MATRIX,
    QR_CODE,
    EAN_13,
    UPC_A,
    UNKNOWN
}
