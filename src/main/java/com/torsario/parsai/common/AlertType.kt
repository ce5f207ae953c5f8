/*
 * Names seven alert categories, from allergy to medication, plus OTHER.
 */
package com.torsario.parsai.common

enum class AlertType {
    ALLERGY,
    FALL_RISK,
    ISOLATION,
    CODE_STATUS,
    CRITICAL_RESULT,
    MEDICATION,
    OTHER
}
