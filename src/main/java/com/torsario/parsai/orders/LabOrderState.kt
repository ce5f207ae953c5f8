package com.torsario.parsai.orders

import java.time.LocalDate

/**
 * Form state for building a lab order.
 */
data class LabOrderState(
    val patientId: String = "",
    val patientName: String = "",
    val providerId: String = "",
    val providerName: String = "",
    val selectedTests: List<LabTest> = emptyList(),
    val priority: OrderPriority = OrderPriority.ROUTINE,
    val specimenType: LabSpecimenType = LabSpecimenType.BLOOD,
    val fasting: Boolean = false,
    val frequency: LabFrequency = LabFrequency.ONE_TIME,
    val collectionDate: LocalDate? = null,
    val instructions: String = "",
    val diagnoses: List<DiagnosisCode> = emptyList()
)
