/*
 * Lab discipline recorded in Lab.testCategory; OTHER covers anything unlisted.
 */
package com.torsario.parsai.emr.data

enum class LabCategory {
    HEMATOLOGY, CHEMISTRY, URINALYSIS, MICROBIOLOGY,
    SEROLOGY, COAGULATION, BLOOD_GAS, TOXICOLOGY,
    ENDOCRINE, CARDIAC, OTHER
}
