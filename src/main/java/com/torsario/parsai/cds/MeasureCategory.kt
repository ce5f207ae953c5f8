/*
 * Names ten measure categories as a closed set; ordinals follow declaration order.
 */
package com.torsario.parsai.cds

enum class MeasureCategory {
    CANCER_SCREENING,
    CARDIOVASCULAR,
    DIABETES,
    IMMUNIZATION,
    PREVENTIVE_CARE,
    CHRONIC_DISEASE,
    BEHAVIORAL_HEALTH,
    PEDIATRIC,
    WOMENS_HEALTH,
    MEDICATION_ADHERENCE
}
