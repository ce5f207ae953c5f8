/*
 * Five kinds of patient access, from viewing and editing to exporting, printing and closing.
 */
package com.torsario.parsai.common

enum class PatientAccessType {
    VIEW,
    EDIT,
    EXPORT,
    PRINT,
    CLOSE
}
