/*
 * Gives each order state class a named-argument copy() like a data class's: every parameter
 * defaults to the receiver's current value, so a caller names only the fields it changes and gets
 * a new instance with the rest carried over. Each body calls the class constructor positionally,
 * so the argument order must follow the constructor's parameter order, not the copy's. Where two
 * neighbouring parameters share a type, a swap still compiles and silently stores values in the
 * wrong fields. The lab, imaging and referral copies read the patient and provider fields from the
 * receiver and offer no parameter for them, so a copy always stays on the same patient and
 * provider.
 */
package com.torsario.parsai.orders

import java.time.LocalDate

// copy() for the order state classes, which stand as Java: each unnamed field keeps its value.

fun OrderUiState.copy(
    isLoading: Boolean = this.isLoading,
    currentOrderType: OrderType? = this.currentOrderType,
    orderHistory: List<OrderHistoryItem> = this.orderHistory,
    pendingOrders: List<PendingOrder> = this.pendingOrders,
    orderSets: List<OrderSet> = this.orderSets,
    favoriteOrderSets: List<OrderSet> = this.favoriteOrderSets,
    recentOrderSets: List<OrderSet> = this.recentOrderSets,
    orderSetSearchResults: List<OrderSet> = this.orderSetSearchResults,
    appliedOrderSet: OrderSet? = this.appliedOrderSet,
    orderCreatedSuccess: Boolean = this.orderCreatedSuccess,
    orderCancelledSuccess: Boolean = this.orderCancelledSuccess,
    lastCreatedOrderId: String? = this.lastCreatedOrderId,
    errorMessage: String? = this.errorMessage,
    showFastingWarning: Boolean = this.showFastingWarning,
    showPregnancyWarning: Boolean = this.showPregnancyWarning,
    showCreatinineWarning: Boolean = this.showCreatinineWarning,
    showContrastOptions: Boolean = this.showContrastOptions,
    duplicateTestWarning: String? = this.duplicateTestWarning,
    generatedReferralLetter: String? = this.generatedReferralLetter
) = OrderUiState(
    isLoading, currentOrderType, orderHistory, pendingOrders, orderSets, favoriteOrderSets, recentOrderSets,
    orderSetSearchResults, appliedOrderSet, orderCreatedSuccess, orderCancelledSuccess, lastCreatedOrderId, errorMessage,
    showFastingWarning, showPregnancyWarning, showCreatinineWarning, showContrastOptions, duplicateTestWarning,
    generatedReferralLetter
)

/**
 * The constructor takes the error and both counters first, then the two flags, so the flags are
 * moved to the end. For example, state.copy(isSigningInProgress = true) builds
 * SignatureState(signatureError, batchSignTotal, batchSignCompleted, true, signatureSuccess).
 * Swapping batchSignTotal with batchSignCompleted, or the two Booleans, would still compile.
 */
fun SignatureState.copy(
    isSigningInProgress: Boolean = this.isSigningInProgress,
    signatureSuccess: Boolean = this.signatureSuccess,
    signatureError: String? = this.signatureError,
    batchSignTotal: Int = this.batchSignTotal,
    batchSignCompleted: Int = this.batchSignCompleted
) = SignatureState(signatureError, batchSignTotal, batchSignCompleted, isSigningInProgress, signatureSuccess)

/**
 * patientId, patientName, providerId and providerName come straight from the receiver, so no copy
 * of a lab order can move it to another patient or provider.
 */
fun LabOrderState.copy(
    selectedTests: List<LabTest> = this.selectedTests,
    priority: OrderPriority = this.priority,
    specimenType: LabSpecimenType = this.specimenType,
    fasting: Boolean = this.fasting,
    frequency: LabFrequency = this.frequency,
    collectionDate: LocalDate? = this.collectionDate,
    instructions: String = this.instructions,
    diagnoses: List<DiagnosisCode> = this.diagnoses
) = LabOrderState(
    patientId, patientName, providerId, providerName, selectedTests, priority, specimenType, fasting, frequency,
    collectionDate, instructions, diagnoses
)

/**
 * Nineteen positional arguments. patient, patientName, provider and providerName are fixed to the
 * receiver's values. A call such as copy(contrast = true) keeps creatinine, contrastType and the
 * prior authorization fields as they were.
 */
fun ImagingOrderState.copy(
    modality: ImagingModality? = this.modality,
    bodyPart: String = this.bodyPart,
    availableBodyParts: List<String> = this.availableBodyParts,
    priority: OrderPriority = this.priority,
    laterality: Laterality? = this.laterality,
    contrast: Boolean = this.contrast,
    contrastType: String? = this.contrastType,
    pregnancyStatus: PregnancyStatus? = this.pregnancyStatus,
    transportMode: TransportMode = this.transportMode,
    indication: String = this.indication,
    diagnoses: List<DiagnosisCode> = this.diagnoses,
    creatinine: Double? = this.creatinine,
    checkingPriorAuth: Boolean = this.checkingPriorAuth,
    priorAuthRequired: Boolean = this.priorAuthRequired,
    priorAuthStatus: PriorAuthStatus? = this.priorAuthStatus
) = ImagingOrderState(
    patient, patientName, provider, providerName, modality, bodyPart, availableBodyParts, priority, laterality, contrast,
    contrastType, pregnancyStatus, transportMode, indication, diagnoses, creatinine, checkingPriorAuth, priorAuthRequired,
    priorAuthStatus
)

/**
 * As with the other order states, the patient and provider fields come from the receiver and
 * cannot be changed through this copy.
 */
fun ReferralOrderState.copy(
    specialty: String = this.specialty,
    availableProviders: List<ReferralProvider> = this.availableProviders,
    selectedProvider: ReferralProvider? = this.selectedProvider,
    urgency: ReferralUrgency = this.urgency,
    clinicalQuestion: String = this.clinicalQuestion,
    relevantHistory: String = this.relevantHistory,
    followUpExpectation: FollowUpExpectation = this.followUpExpectation,
    diagnoses: List<DiagnosisCode> = this.diagnoses,
    interpreterNeeded: Boolean = this.interpreterNeeded,
    transportationNeeded: Boolean = this.transportationNeeded
) = ReferralOrderState(
    patient, patientName, provider, providerName, specialty, availableProviders, selectedProvider, urgency,
    clinicalQuestion, relevantHistory, followUpExpectation, diagnoses, interpreterNeeded, transportationNeeded
)
