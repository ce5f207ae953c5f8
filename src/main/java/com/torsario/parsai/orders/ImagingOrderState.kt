package com.torsario.parsai.orders

/**
 * Form state for building an imaging order; edits go through copy and give back a new instance.
 */
data class ImagingOrderState(
    val patient: String = "",
    val patientName: String = "",
    val provider: String = "",
    val providerName: String = "",
    val modality: ImagingModality? = null,
    val bodyPart: String = "",
    val availableBodyParts: List<String> = emptyList(),
    val priority: OrderPriority = OrderPriority.ROUTINE,
    val laterality: Laterality? = null,
    val contrast: Boolean = false,
    val contrastType: String? = null,
    val pregnancyStatus: PregnancyStatus? = null,
    val transportMode: TransportMode = TransportMode.AMBULATORY,
    val indication: String = "",
    val diagnoses: List<DiagnosisCode> = emptyList(),
    val creatinine: Double? = null,
    val checkingPriorAuth: Boolean = false,
    val priorAuthRequired: Boolean = false,
    val priorAuthStatus: PriorAuthStatus? = null
)
