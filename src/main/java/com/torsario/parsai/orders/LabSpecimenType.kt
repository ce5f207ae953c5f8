/*
 * Specimen types a lab test can be collected from, with OTHER covering anything not listed.
 */
package com.torsario.parsai.orders

enum class LabSpecimenType(val displayName: String) {
    BLOOD("Blood"),
    SERUM("Serum"),
    PLASMA("Plasma"),
    URINE("Urine"),
    STOOL("Stool"),
    SWAB("Swab"),
    SALIVA("Saliva"),
    CSF("Cerebrospinal Fluid"),
    TISSUE("Tissue"),
    OTHER("Other")
}
