/*
 * Imaging modalities with display labels; only CT, MRI and FLUOROSCOPY are flagged
 * requiresContrast.
 */
package com.torsario.parsai.orders

/**
 * The false default is never relied on, because each constant states its flag.
 */
enum class ImagingModality(val displayName: String, val requiresContrast: Boolean = false) {
    XRAY("X-Ray", false),
    CT("CT Scan", true),
    MRI("MRI", true),
    ULTRASOUND("Ultrasound", false),
    NUCLEAR("Nuclear Medicine", false),
    PET("PET Scan", false),
    MAMMOGRAPHY("Mammography", false),
    FLUOROSCOPY("Fluoroscopy", true),
    DEXA("DEXA Scan", false),
    ECHO("Echocardiogram", false)
}
