/*
 * Keeps editable drafts for lab, imaging and referral orders, turns a draft into an order record
 * stored in repository lists, and drives signing, co-signing, batch signing, cancellation and
 * clinical alert acknowledgement. The patient and provider context must be set first: the start
 * and reset methods copy it into a fresh draft, and setting it also restarts the collectors that
 * feed pending orders and order history into the shared UI state. Each submit builds an order with
 * a random UUID, DRAFT status and the current instant, writes it and an audit entry to the
 * repository, adds a pending-order entry, then replaces the draft with an empty one. Warnings,
 * errors and success flags stay in the UI state until the dismiss and clear methods reset them,
 * while signing progress has its own state flow.
 */
package com.torsario.parsai.orders

import android.hardware.biometrics.BiometricManager
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * ViewModel for creating, signing and cancelling lab, imaging and referral orders.
 */
@HiltViewModel
class OrderViewModel @Inject constructor(
    private val repository: OrderRepository
) : ViewModel() {

    /**
     * Every boolean starts false and every other field starts null or as an empty list.
     */
    internal val _uiState = MutableStateFlow(OrderUiState(false, null, emptyList<OrderHistoryItem>(), emptyList<PendingOrder>(), emptyList<OrderSet>(), emptyList<OrderSet>(), emptyList<OrderSet>(), emptyList<OrderSet>(), null, false, false, null, null, false, false, false, false, null, null))
    val uiState: StateFlow<OrderUiState> = _uiState.asStateFlow()

    /**
     * Like the imaging and referral drafts below, this one starts with null patient and provider
     * fields until the matching start method copies in the current context.
     */
    private val _labOrderState = MutableStateFlow(LabOrderState(null, null, null, null, 4095))
    val labOrderState: StateFlow<LabOrderState> = _labOrderState.asStateFlow()

    private val _imagingOrderState = MutableStateFlow(ImagingOrderState(null, null, null, null, 28911))
    val imagingOrderState: StateFlow<ImagingOrderState> = _imagingOrderState.asStateFlow()

    private val _referralOrderState = MutableStateFlow(ReferralOrderState(null, null, null, null, 4031))
    val referralOrderState: StateFlow<ReferralOrderState> = _referralOrderState.asStateFlow()

    /**
     * Shared by single, biometric, co-sign and batch signing; each run sets the progress flag when
     * it begins and clears it on both success and failure.
     */
    private val _signatureState = MutableStateFlow(SignatureState(null, 0, 0, false, false))
    val signatureState: StateFlow<SignatureState> = _signatureState.asStateFlow()
    // The sign screen reads this by reflection: it follows the signature state's progress flag.
    private val _isSigning = mutableStateOf(false).also { s -> viewModelScope.launch { signatureState.collect { s.value = it.isSigningInProgress } } }

    /**
     * These three pass repository flows through as they are; nothing in this class filters them.
     */
    val pendingSignatures = repository.pendingOrdersState
    val orderSets = repository.alertRulesState
    val cdsAlerts = repository.signatureRequestsState

    /**
     * All four stay empty strings until setPatientContext and setProviderContext run, so a draft
     * started earlier carries empty ids into its order.
     */
    private var currentPatientId: String = ""
    private var currentPatientName: String = ""
    private var currentProviderId: String = ""
    private var currentProviderName: String = ""
    /**
     * Held so that a later context change can cancel the collector started for the previous
     * provider or patient.
     */
    private var pendingOrdersJob: Job? = null
    private var orderHistoryJob: Job? = null

    init {
        // Order-set collection starts at construction and runs until viewModelScope is cancelled,
        // whether or not any patient or provider context has been set.
        loadOrderSets()
    }

    /**
     * Drafts already in progress keep the patient they were started with; only the next start or
     * reset picks up the new one.
     */
    fun setPatientContext(patientId: String, patientName: String) {
        currentPatientId = patientId
        currentPatientName = patientName
        loadPatientOrderHistory()
    }

    /**
     * Changing provider restarts the pending-orders collector with the new id as its filter.
     */
    fun setProviderContext(providerId: String, providerName: String) {
        currentProviderId = providerId
        currentProviderName = providerName
        loadPendingOrders()
    }

    /**
     * Discards any existing lab draft rather than merging into it, then marks LAB as the current
     * order type.
     */
    fun startLabOrder() {
        _labOrderState.value = LabOrderState(
            currentPatientId,
            currentPatientName,
            currentProviderId,
            currentProviderName,
            4080
        )
        _uiState.value = _uiState.value.copy(currentOrderType = OrderType.LAB)
    }

    /**
     * Replaces any imaging draft, including a chosen modality and prior authorization result, with
     * one built from the current context.
     */
    fun startImagingOrder() {
        _imagingOrderState.value = ImagingOrderState(
            currentPatientId,
            currentPatientName,
            currentProviderId,
            currentProviderName,
            28896
        )
        _uiState.value = _uiState.value.copy(currentOrderType = OrderType.IMAGING)
    }

    /**
     * Replaces any referral draft with one built from the current context, so specialty, provider
     * and clinical text start over.
     */
    fun startReferralOrder() {
        _referralOrderState.value = ReferralOrderState(
            currentPatientId,
            currentPatientName,
            currentProviderId,
            currentProviderName,
            4016
        )
        _uiState.value = _uiState.value.copy(currentOrderType = OrderType.REFERRAL)
    }

    /**
     * Tests are unique by code: adding a test whose code is already in the draft changes nothing
     * and starts no duplicate check. For a new code the test is appended and a background check
     * against the patient's stored lab orders is launched.
     */
    fun addLabTest(test: LabTest) {
        val currentState = _labOrderState.value
        if (!currentState.selectedTests.any { it.code == test.code }) {
            _labOrderState.value = currentState.copy(
                selectedTests = currentState.selectedTests + test
            )
            checkDuplicateLabTests(test)
        }
    }

    /**
     * Removes every selected test with the same code, so the object passed need only match by
     * code; an absent code leaves the list as it was.
     */
    fun removeLabTest(test: LabTest) {
        val currentState = _labOrderState.value
        _labOrderState.value = currentState.copy(
            selectedTests = currentState.selectedTests.filter { it.code != test.code }
        )
    }

    /**
     * Each argument is a partial update: null means keep the current value, so a caller cannot set
     * a field back to null through this method.
     */
    fun updateLabOrderDetails(
        priority: OrderPriority? = null,
        specimenType: LabSpecimenType? = null,
        fasting: Boolean? = null,
        frequency: LabFrequency? = null,
        collectionDate: LocalDate? = null,
        instructions: String? = null,
        diagnoses: List<DiagnosisCode>? = null
    ) {
        val current = _labOrderState.value
        _labOrderState.value = current.copy(
            priority = priority ?: current.priority,
            specimenType = specimenType ?: current.specimenType,
            fasting = fasting ?: current.fasting,
            frequency = frequency ?: current.frequency,
            collectionDate = collectionDate ?: current.collectionDate,
            instructions = instructions ?: current.instructions,
            diagnoses = diagnoses ?: current.diagnoses
        )

        // The tests come from the state read before this update, which holds the same tests. The
        // warning is raised only when this call explicitly passes fasting=false while some
        // selected test has requiresFasting true; a call that omits fasting never raises it.
        if (fasting == false && current.selectedTests.any { it.requiresFasting }) {
            _uiState.value = _uiState.value.copy(showFastingWarning = true)
        }
    }

    /**
     * Maps a fixed panel label to a LabPanels list; an unrecognised label yields an empty list, so
     * nothing is added and no error is reported. Each test goes through addLabTest, so codes
     * already in the draft are skipped and each new one launches its own duplicate check.
     */
    fun addLabPanel(panelName: String) {
        val tests = when (panelName) {
            "BMP" -> LabPanels.basicMetabolicPanel
            "CMP" -> LabPanels.comprehensiveMetabolicPanel
            "CBC" -> LabPanels.cbcWithDifferential
            "Lipid" -> LabPanels.lipidPanel
            "TSH" -> LabPanels.tshTest
            "A1C" -> LabPanels.hemoglobinA1c
            "UA" -> LabPanels.urinalysis
            "B12/Folate" -> LabPanels.vitaminB12AndFolate
            "Liver" -> LabPanels.hepaticFunctionPanel
            "Coag" -> LabPanels.coagulationTests
            "Renal" -> LabPanels.renalFunctionPanel
            "Vitamin D" -> LabPanels.vitaminD
            "Iron Studies" -> LabPanels.ironStudies
            "Thyroid Panel" -> LabPanels.thyroidPanel
            else -> emptyList<LabTest>()
        }
        tests.forEach { addLabTest(it as LabTest) }
    }

    /**
     * Same partial-update rule as the lab details: null keeps the current value. Warnings are only
     * switched on here; dismissWarnings turns them off.
     */
    fun updateImagingOrderDetails(
        priority: OrderPriority? = null,
        laterality: Laterality? = null,
        contrast: Boolean? = null,
        contrastType: String? = null,
        pregnancyStatus: PregnancyStatus? = null,
        transportMode: TransportMode? = null,
        indication: String? = null,
        diagnoses: List<DiagnosisCode>? = null,
        creatinine: Double? = null
    ) {
        val current = _imagingOrderState.value
        _imagingOrderState.value = current.copy(
            laterality = laterality ?: current.laterality,
            priority = priority ?: current.priority,
            contrast = contrast ?: current.contrast,
            contrastType = contrastType ?: current.contrastType,
            pregnancyStatus = pregnancyStatus ?: current.pregnancyStatus,
            transportMode = transportMode ?: current.transportMode,
            indication = indication ?: current.indication,
            diagnoses = diagnoses ?: current.diagnoses,
            creatinine = creatinine ?: current.creatinine
        )

        // Pregnancy warning for radiation
        if (pregnancyStatus == PregnancyStatus.POSSIBLY_PREGNANT ||
            pregnancyStatus == PregnancyStatus.PREGNANT
        ) {
            // The modality is read from the state before this update, which this method never
            // changes. PREGNANT or POSSIBLY_PREGNANT with XRAY, CT or FLUOROSCOPY raises the
            // warning; the same status with MRI does not.
            if (current.modality in listOf(
                    ImagingModality.XRAY,
                    ImagingModality.CT,
                    ImagingModality.FLUOROSCOPY
                )
            ) {
                _uiState.value = _uiState.value.copy(showPregnancyWarning = true)
            }
        }

        // Creatinine check for contrast
        val updated = _imagingOrderState.value
        val updatedCreatinine = updated.creatinine
        // The merged state is checked, but only when this call set contrast to true or supplied a
        // creatinine, so an unrelated edit does not raise the warning again after it was
        // dismissed. Example: contrast already true and creatinine 1.8 passed in gives 1.8 > 1.5
        // and the warning shows; 1.5 exactly does not.
        if ((contrast == true || creatinine != null) && updated.contrast == true &&
            updatedCreatinine != null && updatedCreatinine > 1.5
        ) {
            _uiState.value = _uiState.value.copy(showCreatinineWarning = true)
        }
    }

    /**
     * Picking a modality also replaces the body-part choices, but leaves any earlier bodyPart
     * selection in place.
     */
    fun selectModality(modality: ImagingModality) {
        val bodyParts = getBodyPartsForModality(modality)
        _imagingOrderState.value = _imagingOrderState.value.copy(
            modality = modality,
            availableBodyParts = bodyParts
        )

        // Only set here; dismissWarnings is what clears it.
        if (modality.requiresContrast) {
            _uiState.value = _uiState.value.copy(showContrastOptions = true)
        }
    }

    /**
     * Any string is accepted; it is not checked against availableBodyParts.
     */
    fun selectBodyPart(bodyPart: String) {
        _imagingOrderState.value = _imagingOrderState.value.copy(bodyPart = bodyPart)
    }

    /**
     * Sets checkingPriorAuth for the one-second wait, then decides from the modality alone: MRI,
     * CT and PET give priorAuthRequired true with PENDING status, any other modality or none gives
     * NOT_REQUIRED.
     */
    fun checkPriorAuth() {
        viewModelScope.launch {
            _imagingOrderState.value = _imagingOrderState.value.copy(checkingPriorAuth = true)

            // Simulate prior auth check
            delay(1000)

            // The modality is read after the delay, so a selectModality made during the wait
            // decides the result.
            val authRequired = _imagingOrderState.value.modality in listOf(
                ImagingModality.MRI,
                ImagingModality.CT,
                ImagingModality.PET
            )

            _imagingOrderState.value = _imagingOrderState.value.copy(
                priorAuthRequired = authRequired,
                priorAuthStatus = if (authRequired) PriorAuthStatus.PENDING else PriorAuthStatus.NOT_REQUIRED,
                checkingPriorAuth = false
            )
        }
    }

    /**
     * Partial update: null arguments keep the draft's current values. Specialty and provider are
     * set by their own methods.
     */
    fun updateReferralOrderDetails(
        urgency: ReferralUrgency? = null,
        clinicalQuestion: String? = null,
        relevantHistory: String? = null,
        followUpExpectation: FollowUpExpectation? = null,
        diagnoses: List<DiagnosisCode>? = null,
        interpreterNeeded: Boolean? = null,
        transportationNeeded: Boolean? = null
    ) {
        val current = _referralOrderState.value
        _referralOrderState.value = current.copy(
            urgency = urgency ?: current.urgency,
            clinicalQuestion = clinicalQuestion ?: current.clinicalQuestion,
            relevantHistory = relevantHistory ?: current.relevantHistory,
            diagnoses = diagnoses ?: current.diagnoses,
            interpreterNeeded = interpreterNeeded ?: current.interpreterNeeded,
            transportationNeeded = transportationNeeded ?: current.transportationNeeded,
            followUpExpectation = followUpExpectation ?: current.followUpExpectation
        )
    }

    /**
     * Choosing a specialty refills availableProviders for it right away.
     */
    fun selectSpecialty(specialty: String) {
        _referralOrderState.value = _referralOrderState.value.copy(specialty = specialty)
        loadProvidersForSpecialty(specialty)
    }

    /**
     * The provider is stored as given; it need not be one of availableProviders.
     */
    fun selectReferralProvider(provider: ReferralProvider) {
        _referralOrderState.value = _referralOrderState.value.copy(selectedProvider = provider)
    }

    fun submitLabOrder() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)

            // The draft is read once at launch, so edits made while the submit runs reach neither
            // this order nor its pending entry.
            val state = _labOrderState.value
            // Every new lab order starts with DRAFT status, a fresh random UUID and the submit
            // instant as its creation time.
            val order = LabOrder(
                UUID.randomUUID().toString(),
                OrderType.LAB,
                state.patientId,
                state.patientName,
                state.providerId,
                state.providerName,
                OrderStatus.DRAFT,
                state.priority,
                state.instructions,
                state.diagnoses,
                "",
                Instant.now(),
                state.selectedTests,
                state.specimenType,
                state.fasting,
                0,
                state.frequency,
                state.collectionDate,
                null,
                emptyList<LabOrder>(),
                null,
                false,
                null,
                emptyList<String>()
            )

            // Anything thrown while building alerts or storing the order lands in onFailure and
            // becomes errorMessage; the draft is then kept, since only the success path resets it.
            runCatching {
                val alerts = repository.buildLabAlerts(order)
                val existingAlerts = repository.findDuplicateOrderAlert(order)

                // New alerts go in front of those already listed, while a duplicate-order alert,
                // when one is found, goes at the end. Lab alerts are only recorded here; none is
                // checked for a blocking severity.
                repository.signatureRequests.value = alerts + repository.signatureRequests.value
                if (existingAlerts != null) {
                    repository.signatureRequests.value = repository.signatureRequests.value + existingAlerts
                }

                // The lab order itself is appended to repository.pendingAuditLog, the same list
                // that cancelOrder and checkDuplicateLabTests read for lab orders.
                repository.pendingAuditLog.value += order
                repository.addAuditEntry(order.orderId, OrderAction.CREATED, state.providerId, "Lab order created")

                // The returned order feeds onSuccess, where the pending entry's description joins
                // the test names: tests named CBC and TSH give "CBC, TSH".
                order
            }.onSuccess { createdOrder ->
                repository.addPendingOrder(
                    orderId = createdOrder.orderId,
                    orderType = OrderType.LAB,
                    patientName = state.patientName,
                    description = state.selectedTests.joinToString(", ") { it.name },
                    priority = state.priority,
                    orderingProvider = state.providerId
                )

                // orderCreatedSuccess stays true until clearSuccessFlags resets it.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    orderCreatedSuccess = true,
                    lastCreatedOrderId = createdOrder.orderId
                )
                // The reset uses the context fields as they are now, not the ids stored in the
                // submitted draft.
                resetLabOrderState()
            }.onFailure { error ->
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    errorMessage = error.message
                )
            }
        }
    }

    fun submitImagingOrder() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)

            val state = _imagingOrderState.value
            // Without a modality the submit stops quietly: loading is cleared, no order is built
            // and no error message is set.
            val modality = state.modality ?: run {
                _uiState.value = _uiState.value.copy(isLoading = false)
                return@launch
            }

            // Built like the lab order with DRAFT status, a random UUID and the submit instant;
            // the prior authorization fields carry whatever the last checkPriorAuth run left in
            // the draft.
            val order = ImagingOrder(
                UUID.randomUUID().toString(),
                OrderType.IMAGING,
                state.patient,
                state.patientName,
                state.provider,
                state.providerName,
                OrderStatus.DRAFT,
                state.priority,
                "",
                state.diagnoses,
                state.indication,
                Instant.now(),
                modality,
                state.bodyPart,
                state.laterality,
                state.contrast,
                state.contrastType,
                null,
                state.creatinine,
                null,
                state.pregnancyStatus,
                null,
                state.priorAuthRequired,
                null,
                state.priorAuthStatus,
                state.transportMode,
                null,
                null,
                null
            )

            runCatching {
                val alerts = repository.buildImagingAlerts(order)
                // Alerts are stored before the blocking check, so the alerts of a blocked order
                // remain listed even though the order itself is not saved.
                repository.signatureRequests.value = alerts + repository.signatureRequests.value

                // One alert with a blocking severity is enough to stop the order; the first such
                // alert's message becomes errorMessage in onFailure and the draft is left intact.
                val criticalAlerts = alerts.filter { it.severity.blocksOrder }
                if (criticalAlerts.isNotEmpty()) {
                    throw CDSBlockingException(criticalAlerts.first())
                }

                // Imaging orders are appended to repository.labOrders, the same list cancelOrder
                // rewrites for IMAGING.
                repository.labOrders.value = repository.labOrders.value + order
                repository.addAuditEntry(order.orderId, OrderAction.CREATED, state.provider, "Imaging order created")

                // In onSuccess the pending entry's description is the modality's display name and
                // the body part joined by " - ", for example "CT - Chest".
                order
            }.onSuccess { createdOrder ->
                repository.addPendingOrder(
                    orderId = createdOrder.orderId,
                    orderType = OrderType.IMAGING,
                    patientName = state.patientName,
                    description = "${modality.displayName} - ${state.bodyPart}",
                    priority = state.priority,
                    orderingProvider = state.provider
                )

                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    orderCreatedSuccess = true,
                    lastCreatedOrderId = createdOrder.orderId
                )
                resetImagingOrderState()
            }.onFailure { error ->
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    errorMessage = when (error) {
                        is CDSBlockingException -> error.alert.message
                        else -> error.message
                    }
                )
            }
        }
    }

    /**
     * Priority is fixed at ROUTINE for both the referral and its pending entry; the draft's
     * urgency is stored separately and does not change it.
     */
    fun submitReferralOrder() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)

            val state = _referralOrderState.value
            // The contact method, language and other literal values are the same for every
            // referral built here.
            val order = ReferralOrder(
                UUID.randomUUID().toString(),
                OrderType.REFERRAL,
                state.patient,
                state.patientName,
                state.provider,
                state.providerName,
                OrderStatus.DRAFT,
                OrderPriority.ROUTINE,
                "",
                state.diagnoses,
                "",
                Instant.now(),
                state.specialty,
                state.selectedProvider,
                null,
                state.urgency,
                state.clinicalQuestion,
                state.relevantHistory,
                emptyList<String>(),
                emptyList<String>(),
                ContactMethod.PHONE,
                "English",
                state.interpreterNeeded,
                state.transportationNeeded,
                state.followUpExpectation,
                1,
                90,
                false,
                null
            )

            // No alerts are built for referrals; the order is appended to repository.referrals,
            // the list cancelOrder rewrites for REFERRAL.
            runCatching {
                repository.referrals.value = repository.referrals.value + order
                repository.addAuditEntry(order.orderId, OrderAction.CREATED, state.provider, "Referral created")

                // The pending entry's description is "Referral to " plus the specialty, e.g.
                // "Referral to Cardiology".
                order
            }.onSuccess { createdOrder ->
                repository.addPendingOrder(
                    orderId = createdOrder.orderId,
                    orderType = OrderType.REFERRAL,
                    patientName = state.patientName,
                    description = "Referral to ${state.specialty}",
                    priority = OrderPriority.ROUTINE,
                    orderingProvider = state.provider
                )

                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    orderCreatedSuccess = true,
                    lastCreatedOrderId = createdOrder.orderId
                )
                resetReferralOrderState()
            }.onFailure { error ->
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    errorMessage = error.message
                )
            }
        }
    }

    /** True when the device can take a strong biometric; without an activity no prompt can be shown. */
    fun isBiometricAvailable(activity: FragmentActivity?): Boolean =
        activity?.getSystemService(BiometricManager::class.java)?.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS

    /** The sign screen's reload of the pending list. */
    fun loadPendingSignatures() = loadPendingOrders()

    /**
     * Signs as the current provider with a password. The repository returns a Result: success sets
     * signatureSuccess, failure puts the error's message into signatureError, and both clear the
     * progress flag.
     */
    fun signOrder(orderId: String, orderType: OrderType, password: String) {
        viewModelScope.launch {
            // An earlier signatureSuccess or signatureError is left as it was when a new attempt
            // starts; clearSuccessFlags resets them.
            _signatureState.value = _signatureState.value.copy(isSigningInProgress = true)

            repository.signOrder(
                orderId = orderId,
                orderType = orderType,
                signingProviderId = currentProviderId,
                signingProviderName = currentProviderName,
                password = password,
                useBiometric = false
            ).onSuccess {
                _signatureState.value = _signatureState.value.copy(
                    isSigningInProgress = false,
                    signatureSuccess = true
                )
            }.onFailure { error ->
                _signatureState.value = _signatureState.value.copy(
                    isSigningInProgress = false,
                    signatureError = error.message
                )
            }
        }
    }

    /**
     * Same flow as signOrder, but no password is sent and the repository is told to use biometric
     * authentication; isBiometricAvailable only reports whether the device can take a strong
     * biometric.
     */
    fun signWithBiometric(orderId: String, orderType: OrderType) {
        viewModelScope.launch {
            _signatureState.value = _signatureState.value.copy(isSigningInProgress = true)

            repository.signOrder(
                orderId = orderId,
                orderType = orderType,
                signingProviderId = currentProviderId,
                signingProviderName = currentProviderName,
                password = null,
                useBiometric = true
            ).onSuccess {
                _signatureState.value = _signatureState.value.copy(
                    isSigningInProgress = false,
                    signatureSuccess = true
                )
            }.onFailure { error ->
                _signatureState.value = _signatureState.value.copy(
                    isSigningInProgress = false,
                    signatureError = error.message
                )
            }
        }
    }

    /**
     * Co-signs as the current provider through the password path, always passing the credentials
     * string MD.
     */
    fun coSignOrder(orderId: String, orderType: OrderType, password: String) {
        viewModelScope.launch {
            _signatureState.value = _signatureState.value.copy(isSigningInProgress = true)

            repository.coSignOrder(
                orderId = orderId,
                orderType = orderType,
                coSigningProviderId = currentProviderId,
                coSigningProviderName = currentProviderName,
                coSigningProviderCredentials = "MD",
                password = password,
                useBiometric = false
            ).onSuccess {
                _signatureState.value = _signatureState.value.copy(
                    isSigningInProgress = false,
                    signatureSuccess = true
                )
            }.onFailure { error ->
                _signatureState.value = _signatureState.value.copy(
                    isSigningInProgress = false,
                    signatureError = error.message
                )
            }
        }
    }

    fun batchSign(orders: List<Pair<String, OrderType>>, password: String) {
        viewModelScope.launch {
            // batchSignTotal is the number of pairs requested and batchSignCompleted goes back to
            // zero, so completed can be read against total.
            _signatureState.value = _signatureState.value.copy(
                isSigningInProgress = true,
                batchSignTotal = orders.size,
                batchSignCompleted = 0
            )

            // On success batchSignCompleted becomes the size of the returned list, so 5 requested
            // and 4 returned give 4 against a total of 5; on failure it stays at zero.
            repository.batchSignOrders(
                orderIds = orders,
                signingProviderId = currentProviderId,
                signingProviderName = currentProviderName,
                signingProviderCredentials = "MD",
                password = password,
                useBiometric = false
            ).onSuccess { signed ->
                _signatureState.value = _signatureState.value.copy(
                    isSigningInProgress = false,
                    signatureSuccess = true,
                    batchSignCompleted = signed.size
                )
            }.onFailure { error ->
                _signatureState.value = _signatureState.value.copy(
                    isSigningInProgress = false,
                    signatureError = error.message
                )
            }
        }
    }

    /**
     * Marks the matching order CANCELLED in the list that holds its type, drops it from pending
     * orders and logs the reason; any other order type throws, which ends up as errorMessage. An
     * id that matches nothing leaves the list unchanged but still removes any pending entry,
     * writes the audit entry and sets orderCancelledSuccess.
     */
    fun cancelOrder(orderId: String, orderType: OrderType, reason: String) {
        viewModelScope.launch {
            runCatching {
                when (orderType) {
                    OrderType.LAB -> {
                        // Lab orders are kept in pendingAuditLog, so that is the list rewritten
                        // here.
                        repository.pendingAuditLog.value = repository.pendingAuditLog.value.map {
                            if (it.orderId == orderId) LabOrder.copyWithStatus(it, OrderStatus.CANCELLED) else it
                        }
                    }

                    OrderType.IMAGING -> {
                        // Imaging orders are kept in labOrders.
                        repository.labOrders.value = repository.labOrders.value.map {
                            if (it.orderId == orderId) ImagingOrder.withStatus(it, OrderStatus.CANCELLED) else it
                        }
                    }

                    OrderType.REFERRAL -> {
                        // Only entries whose orderId matches are replaced; every other referral is
                        // kept as the same object.
                        repository.referrals.value = repository.referrals.value.map {
                            if (it.orderId == orderId) ReferralOrder.copy(it, OrderStatus.CANCELLED, false, null, 536870847) else it
                        }
                    }

                    else -> throw IllegalArgumentException("Unsupported order type")
                }

                // A cancelled order no longer waits for a signature
                repository.pendingOrders.value = repository.pendingOrders.value.filter { it.orderId != orderId }
                // The audit text is "Reason: " plus the given reason, e.g. "Reason: duplicate";
                // the acting provider is the current context, not the ordering one.
                repository.addAuditEntry(orderId, OrderAction.CANCELLED, currentProviderId, "Reason: $reason")
            }.onSuccess {
                // The removed entry reaches uiState.pendingOrders through the running
                // pending-orders collector, so nothing is reloaded here.
                _uiState.value = _uiState.value.copy(orderCancelledSuccess = true)
            }.onFailure { error ->
                _uiState.value = _uiState.value.copy(errorMessage = error.message)
            }
        }
    }

    /**
     * Rebuilds the matching alert in repository.signatureRequests, copying its id, type, severity,
     * title, message, recommendation and references, and filling the remaining fields with the
     * override reason, true, the current instant and the current provider id. A null
     * overrideReason replaces any reason stored earlier; an unknown alertId changes nothing.
     */
    fun acknowledgeAlert(alertId: String, overrideReason: String? = null) {
        viewModelScope.launch {
            repository.signatureRequests.value = repository.signatureRequests.value.map { alert ->
                if (alert.alertId == alertId) {
                    CDSAlert(
                        alert.alertId, alert.type, alert.severity, alert.title, alert.message, alert.recommendation,
                        overrideReason,
                        true,
                        Instant.now(),
                        currentProviderId,
                        alert.references
                    )
                } else alert
            }
        }
    }

    /**
     * Counts one more use of the matching set in repository.defaultAlertTypes and stamps it with
     * the current instant, then loads the set's lab tests into a new lab draft. Imaging orders,
     * referrals and medications in the set are not touched here.
     */
    fun applyOrderSet(orderSet: OrderSet) {
        viewModelScope.launch {
            repository.defaultAlertTypes.value = repository.defaultAlertTypes.value.map {
                if (it.id == orderSet.id) {
                    OrderSet(
                        it.id, it.name, it.description, it.category, it.diagnoses, it.labOrders, it.imagingOrders,
                        it.referrals, it.medications, it.isCustom, it.createdBy, it.sharedWithTeam,
                        it.usageCount + 1,
                        Instant.now()
                    )
                } else {
                    it
                }
            }

            if (orderSet.labOrders.isNotEmpty()) {
                // startLabOrder discards any lab draft in progress before the set's tests are
                // added; each test then goes through addLabTest, so repeated codes within the set
                // collapse and each new code gets its own duplicate check.
                startLabOrder()
                orderSet.labOrders.forEach { addLabTest(it) }
                if (orderSet.diagnoses.isNotEmpty()) {
                    // Diagnoses are applied only when the set has some, so an empty list never
                    // overwrites the draft's diagnoses; a set with diagnoses but no lab tests
                    // applies none.
                    updateLabOrderDetails(diagnoses = orderSet.diagnoses)
                }
            }

            // Recorded even when the set has no lab tests; clearAppliedOrderSet resets it.
            _uiState.value = _uiState.value.copy(appliedOrderSet = orderSet)
        }
    }

    fun clearAppliedOrderSet() { _uiState.value = _uiState.value.copy(appliedOrderSet = null) }

    /**
     * An unknown order id ends the coroutine without touching the UI state; otherwise the
     * repository's letter text replaces generatedReferralLetter.
     */
    fun generateReferralLetter(orderId: String) {
        viewModelScope.launch {
            val referral = repository.findReferral(orderId) ?: return@launch
            val letterContent = repository.generateReferralLetter(referral)

            _uiState.value = _uiState.value.copy(
                generatedReferralLetter = letterContent
            )
        }
    }

    /**
     * Case-insensitive substring match on name or description against
     * repository.defaultAlertTypes; for example "lip" matches a set named Lipid Panel. An empty
     * query matches every set, since every string contains the empty string, and Kotlin's
     * lowercase() uses the root locale, so results do not depend on the device language.
     */
    fun searchOrderSets(query: String) {
        val normalizedQuery = query.lowercase()
        val results = repository.defaultAlertTypes.value.filter { orderSet ->
            orderSet.name.lowercase().contains(normalizedQuery) ||
                orderSet.description.lowercase().contains(normalizedQuery)
        }
        _uiState.value = _uiState.value.copy(orderSetSearchResults = results)
    }

    /**
     * Clears every warning flag and the duplicate-test message together; no single warning can be
     * dismissed on its own here.
     */
    fun dismissWarnings() {
        _uiState.value = _uiState.value.copy(
            showFastingWarning = false,
            showPregnancyWarning = false,
            showCreatinineWarning = false,
            showContrastOptions = false,
            duplicateTestWarning = null
        )
    }

    fun clearError() {
        _uiState.value = _uiState.value.copy(errorMessage = null)
    }

    /**
     * Resets both the order success flags and the signature outcome, so the next attempt starts
     * with no stale result.
     */
    fun clearSuccessFlags() {
        _uiState.value = _uiState.value.copy(
            orderCreatedSuccess = false,
            orderCancelledSuccess = false
        )
        _signatureState.value = _signatureState.value.copy(
            signatureSuccess = false,
            signatureError = null
        )
    }

    /**
     * The provider id is read when the collector starts, and only entries whose orderingProvider
     * equals it are kept; before setProviderContext that id is empty, so only entries with an
     * empty orderingProvider would match.
     */
    private fun loadPendingOrders() {
        pendingOrdersJob?.cancel()
        pendingOrdersJob = viewModelScope.launch {
            val providerId = currentProviderId
            val filteredOrders = repository.pendingOrders
                .map { orders ->
                    orders.filter { order -> order.orderingProvider == providerId }
                }
            // collectLatest never completes on a live flow; each reload cancels the earlier
            // collector before launching another.
            filteredOrders.collectLatest { orders ->
                _uiState.value = _uiState.value.copy(pendingOrders = orders)
            }
        }
    }

    /**
     * The history is requested for the patient id current when the coroutine starts, and each
     * emission replaces orderHistory whole.
     */
    private fun loadPatientOrderHistory() {
        orderHistoryJob?.cancel()
        orderHistoryJob = viewModelScope.launch {
            // Like the pending orders, a fresh collector is launched per patient change and
            // the earlier one is cancelled.
            repository.getOrderHistory(currentPatientId).collectLatest { orders ->
                _uiState.value = _uiState.value.copy(orderHistory = orders)
            }
        }
    }

    /**
     * Launched once from init and never cancelled here; each emitted list is handed to
     * applyOrderSets.
     */
    private fun loadOrderSets() {
        viewModelScope.launch {
            repository.alertRulesState.collectLatest { orderSets ->
                applyOrderSets(orderSets)
            }
        }
    }

    /**
     * At most one message is held in duplicateTestWarning; when several tests are added at once,
     * as from a panel, each launches its own check and a later match overwrites an earlier
     * message.
     */
    private fun checkDuplicateLabTests(newTest: LabTest) {
        // Each call reads the patient's lab orders once, when the test is added.
        viewModelScope.launch {
            // The patient id is read when the coroutine runs, and first() takes the list's value
            // at that moment, so orders stored later are not seen by this check.
            val patientId = currentPatientId
            repository.pendingAuditLog
                .map { orders -> orders.filter { order -> order.patient == patientId } }
                .first().let { patientOrders ->
                    val recentLabOrders = patientOrders.take(5)
                    // Only the first five of the patient's entries, in the list's stored order,
                    // are searched; the first of them holding a test with the same code supplies
                    // the date.
                    val previousOrder = recentLabOrders.firstOrNull { order ->
                        order.tests.any { test -> test.code == newTest.code }
                    }
                    if (previousOrder != null) {
                        // The message is the test name followed by the earlier order's creation
                        // date in the device's time zone.
                        _uiState.value = _uiState.value.copy(
                            duplicateTestWarning = "${newTest.name}: Recently ordered for this patient (" +
                                "${previousOrder.orderCreatedAt.atZone(ZoneId.systemDefault()).toLocalDate()})"
                        )
                    }
                }
        }
    }

    /**
     * Modalities without a catalog entry here, such as PET or FLUOROSCOPY, get an empty list of
     * body parts.
     */
    private fun getBodyPartsForModality(modality: ImagingModality): List<String> {
        return when (modality) {
            ImagingModality.XRAY -> ImagingExamCatalog.xrayBodyParts
            ImagingModality.CT -> ImagingExamCatalog.ctBodyParts
            ImagingModality.MRI -> ImagingExamCatalog.mriBodyParts
            ImagingModality.ULTRASOUND -> ImagingExamCatalog.ultrasoundExams
            else -> emptyList()
        }
    }

    /**
     * Two fixed entries are built, each with the specialty worked into its organisation name.
     */
    private fun loadProvidersForSpecialty(specialty: String) {
        // Fixed sample providers for the selected specialty
        val providers = listOf(
            ReferralProvider(
                "prov1",
                "Dr. John Smith",
                specialty,
                "MD, FACC",
                "$specialty Associates",
                "123 Medical Center Dr",
                "(555) 123-4567",
                14,
                4.8
            ),
            ReferralProvider(
                "prov2",
                "Dr. Jane Doe",
                specialty,
                "MD",
                "City $specialty Center",
                "456 Health Plaza",
                "(555) 987-6543",
                7,
                4.5
            )
        )
        // Only availableProviders is replaced, so a provider chosen under an earlier specialty
        // stays in selectedProvider.
        _referralOrderState.value = _referralOrderState.value.copy(
            availableProviders = providers
        )
    }

    /**
     * Rebuilt from the context fields, so a patient or provider change made since startLabOrder
     * shows up in the next draft.
     */
    private fun resetLabOrderState() {
        _labOrderState.value = LabOrderState(
            currentPatientId,
            currentPatientName,
            currentProviderId,
            currentProviderName,
            4080
        )
    }

    /**
     * Same as the lab reset: the next imaging draft takes the current context and drops the
     * submitted modality and prior authorization result.
     */
    private fun resetImagingOrderState() {
        _imagingOrderState.value = ImagingOrderState(
            currentPatientId,
            currentPatientName,
            currentProviderId,
            currentProviderName,
            28896
        )
    }

    /**
     * Same as the lab reset: the next referral draft takes the current context and drops the
     * submitted specialty and provider.
     */
    private fun resetReferralOrderState() {
        _referralOrderState.value = ReferralOrderState(
            currentPatientId,
            currentPatientName,
            currentProviderId,
            currentProviderName,
            4016
        )
    }
}
