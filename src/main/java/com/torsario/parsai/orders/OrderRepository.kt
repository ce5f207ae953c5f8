package com.torsario.parsai.orders

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.time.Instant
import java.time.LocalDate
import javax.inject.Inject

/**
 * OrderRepository - Manages in-memory order state and CPOE operations.
 */
class OrderRepository @Inject constructor() {

    private val _labOrders = MutableStateFlow<List<LabOrderDraft>>(emptyList())
    private val _imagingOrders = MutableStateFlow<List<ImagingOrderDraft>>(emptyList())
    private val _referrals = MutableStateFlow<List<ReferralLetter>>(emptyList())
    private val _alertRules = MutableStateFlow(
        listOf(
            OrderSetCatalog.chestPainWorkup,
            OrderSetCatalog.newHypertensionWorkup,
            OrderSetCatalog.diabetesManagement,
            OrderSetCatalog.preOperativeClearance,
            OrderSetCatalog.annualPhysicalLabs,
            OrderSetCatalog.fatigueWorkup,
        )
    )
    private val _pendingSignatures = MutableStateFlow<List<PendingSignature>>(emptyList())
    private val _auditLog = MutableStateFlow<List<OrderAuditEntry>>(emptyList())
    private val _signatureHistory = MutableStateFlow<List<OrderSignature>>(emptyList())

    val alertRules: StateFlow<List<OrderSet>> = _alertRules.asStateFlow()
    val pendingSignatures: StateFlow<List<PendingSignature>> = _pendingSignatures.asStateFlow()
    val signatureHistory: StateFlow<List<OrderSignature>> = _signatureHistory.asStateFlow()

    // --- CPOE: Lab Ordering ---

    fun checkLabAlerts(order: LabOrderDraft): List<CDSAlert> {
        val alerts = mutableListOf<CDSAlert>()

        if (order.tests.any { it.requiresFasting } && !order.fasting) {
            alerts += CDSAlert(
                type = CDSAlertType.MISSING_PREREQUISITE,
                severity = CDSAlertSeverity.WARNING,
                title = "Fasting Required",
                message = "One or more tests require fasting. Please ensure patient is fasting.",
                suggestedAction = "Mark order as fasting or reschedule collection"
            )
        }

        if (order.abnRequired && order.abnSignature.isNullOrBlank()) {
            alerts += CDSAlert(
                type = CDSAlertType.COST_ALERT,
                severity = CDSAlertSeverity.WARNING,
                title = "ABN Required",
                message = "Advanced Beneficiary Notice may be required for Medicare patients",
                suggestedAction = "Obtain ABN before specimen collection"
            )
        }

        return alerts
    }

    fun checkImagingAlerts(order: ImagingOrderDraft): List<CDSAlert> {
        val alerts = mutableListOf<CDSAlert>()

        if ((order.pregnancyStatus == PregnancyStatus.POSSIBLY_PREGNANT ||
                order.pregnancyStatus == PregnancyStatus.PREGNANT) &&
            order.modality in listOf(Modality.XRAY, Modality.CT, Modality.FLUOROSCOPY, Modality.NUCLEAR, Modality.PET)) {
            alerts += CDSAlert(
                type = CDSAlertType.PREGNANCY_WARNING,
                severity = if (order.pregnancyStatus == PregnancyStatus.PREGNANT) CDSAlertSeverity.CRITICAL
                else CDSAlertSeverity.WARNING,
                title = "Pregnancy Warning",
                message = "Radiation exposure may be harmful to fetus. Consider alternative imaging.",
                suggestedAction = "Consider ultrasound or MRI if clinically appropriate"
            )
        }

        if (order.contrast) {
            if (order.creatinine == null) {
                alerts += CDSAlert(
                    type = CDSAlertType.MISSING_PREREQUISITE,
                    severity = CDSAlertSeverity.WARNING,
                    title = "Creatinine Required",
                    message = "Serum creatinine required before contrast administration",
                    suggestedAction = "Order BMP or check recent labs"
                )
            } else if (order.creatinine > 1.5) {
                alerts += CDSAlert(
                    type = CDSAlertType.RENAL_FUNCTION,
                    severity = CDSAlertSeverity.WARNING,
                    title = "Elevated Creatinine",
                    message = "Creatinine ${order.creatinine} mg/dL - increased risk of contrast nephropathy",
                    suggestedAction = "Consider hydration protocol or alternative imaging"
                )
            }

            if (!order.contrastAllergies.isNullOrBlank()) {
                alerts += CDSAlert(
                    type = CDSAlertType.ALLERGY,
                    severity = CDSAlertSeverity.CRITICAL,
                    title = "Contrast Allergy",
                    message = "Patient has documented contrast allergy: ${order.contrastAllergies}",
                    suggestedAction = "Consider premedication protocol or alternative imaging"
                )
            }
        }

        if (order.priorAuthRequired && order.priorAuthStatus != PriorAuthStatus.APPROVED) {
            alerts += CDSAlert(
                type = CDSAlertType.PRIOR_AUTH_REQUIRED,
                severity = CDSAlertSeverity.WARNING,
                title = "Prior Authorization Required",
                message = "This study requires prior authorization from insurance",
                suggestedAction = "Submit prior auth request before scheduling"
            )
        }

        return alerts
    }

    // --- CPOE: Referral ---

    fun getReferral(orderId: String): ReferralLetter? {
        return _referrals.value.firstOrNull { it.orderId == orderId }
    }

    suspend fun generateReferralLetter(referral: ReferralLetter): String {
        val sb = StringBuilder()
        sb.appendLine("REFERRAL LETTER")
        sb.appendLine("=".repeat(50))
        sb.appendLine()
        sb.appendLine("Date: ${LocalDate.now()}")
        sb.appendLine()
        sb.appendLine("TO: ${referral.referToProvider?.name ?: referral.specialty}")
        referral.referToProvider?.let { provider ->
            sb.appendLine("    ${provider.practiceName}")
            sb.appendLine("    ${provider.address}")
            sb.appendLine("    Phone: ${provider.phone}")
            provider.fax?.let { sb.appendLine("    Fax: $it") }
        }
        sb.appendLine()
        sb.appendLine("FROM: ${referral.providerDisplayName}")
        sb.appendLine()
        sb.appendLine("RE: ${referral.patientDisplayName}")
        sb.appendLine()
        sb.appendLine("REASON FOR REFERRAL:")
        sb.appendLine(referral.clinicalQuestion)
        sb.appendLine()
        if (referral.diagnosisCodes.isNotEmpty()) {
            sb.appendLine("DIAGNOSIS:")
            referral.diagnosisCodes.forEach { dx ->
                sb.appendLine("  - ${dx.code}: ${dx.description}")
            }
            sb.appendLine()
        }
        if (referral.relevantHistory.isNotBlank()) {
            sb.appendLine("RELEVANT HISTORY:")
            sb.appendLine(referral.relevantHistory)
            sb.appendLine()
        }
        sb.appendLine("URGENCY: ${referral.urgency.displayName}")
        sb.appendLine()
        sb.appendLine("FOLLOW-UP EXPECTATION: ${referral.followUpExpectation.displayName}")
        sb.appendLine()
        sb.appendLine("Please contact our office with any questions.")
        sb.appendLine()
        sb.appendLine("Sincerely,")
        sb.appendLine(referral.providerDisplayName)

        val letter = sb.toString()
        val updated = referral.copy(letterText = letter, letterGenerated = true)
        updateReferral(updated)
        return letter
    }

    private suspend fun updateReferral(referral: ReferralLetter): Result<ReferralLetter> {
        return try {
            _referrals.value = _referrals.value.map {
                if (it.orderId == referral.orderId) referral else it
            }
            addAuditEntry(referral.orderId, OrderAction.MODIFIED, referral.providerId, "Referral updated")
            Result.success(referral)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // --- Duplicate Detection ---

    fun findDuplicateOrderAlert(order: LabOrderDraft): CDSAlert? {
        val cutoff = Instant.now().minusSeconds(7 * 24 * 3600)
        val recentOrders = _labOrders.value.filter {
            it.patientId == order.patientId && it.orderedAt.isAfter(cutoff)
        }
        val duplicates = order.tests.filter { newTest ->
            recentOrders.any { old -> old.tests.any { it.loincCode == newTest.loincCode } }
        }
        if (duplicates.isEmpty()) return null

        val details = duplicates.joinToString(", ") { it.name }
        return CDSAlert(
            type = CDSAlertType.DUPLICATE_ORDER,
            severity = CDSAlertSeverity.WARNING,
            title = "Duplicate Lab Order",
            message = "The following tests were ordered within the last 7 days: $details",
            suggestedAction = "Review if repeat testing is clinically indicated"
        )
    }

    // --- Electronic Signing ---

    fun addPendingSignature(
        orderId: String,
        orderType: OrderType,
        providerId: String,
        providerName: String,
        description: String,
        priority: OrderPriority,
    ) {
        _pendingSignatures.value = _pendingSignatures.value + PendingSignature(
            orderId = orderId,
            orderType = orderType,
            providerId = providerId,
            providerName = providerName,
            description = description,
            priority = priority,
        )
    }

    suspend fun signOrder(
        orderId: String,
        orderType: OrderType,
        signerId: String,
        signerName: String,
        signerCredentials: String = "MD",
        signatureType: SignatureType = SignatureType.PRIMARY,
        password: String? = null,
        biometricAuthenticated: Boolean = false,
    ): Result<OrderSignature> {
        if (!biometricAuthenticated && password.isNullOrBlank()) {
            return Result.failure(IllegalArgumentException("Password or biometric verification required"))
        }

        if (!biometricAuthenticated && password!!.length < 6) {
            return Result.failure(SecurityException("Invalid credentials"))
        }

        val signature = OrderSignature(
            orderId = orderId,
            signerId = signerId,
            signerName = signerName,
            signerCredentials = signerCredentials,
            signatureType = signatureType,
        )

        try {
            when (orderType) {
                OrderType.LAB -> {
                    val order = _labOrders.value.find { it.orderId == orderId }
                        ?: return Result.failure(IllegalArgumentException("Order not found"))
                    val signed = order.copy(status = OrderStatus.SIGNED)
                    _labOrders.value = _labOrders.value.map { if (it.orderId == orderId) signed else it }
                }
                OrderType.IMAGING -> {
                    val order = _imagingOrders.value.find { it.orderId == orderId }
                        ?: return Result.failure(IllegalArgumentException("Order not found"))
                    val signed = order.copy(status = OrderStatus.SIGNED)
                    _imagingOrders.value = _imagingOrders.value.map { if (it.orderId == orderId) signed else it }
                }
                OrderType.REFERRAL -> {
                    val referral = getReferral(orderId)
                        ?: return Result.failure(IllegalArgumentException("Order not found"))
                    val signed = referral.copy(status = OrderStatus.SIGNED)
                    _referrals.value = _referrals.value.map { if (it.orderId == orderId) signed else it }
                }
                else -> return Result.failure(IllegalArgumentException("Unsupported order type"))
            }

            _pendingSignatures.value = _pendingSignatures.value.filter { it.orderId != orderId }
            addAuditEntry(orderId, OrderAction.SIGNED, signerId, "Order signed by $signerName, $signerCredentials")

            return Result.success(signature)
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    suspend fun coSignOrder(
        orderId: String, orderType: OrderType,
        signerId: String, signerName: String, signerCredentials: String,
        password: String?, biometricAuthenticated: Boolean,
    ): Result<OrderSignature> = signOrder(
        orderId, orderType, signerId, signerName, signerCredentials,
        SignatureType.CO_SIGN, password, biometricAuthenticated
    )

    suspend fun batchSignOrders(
        orderIds: List<Pair<String, OrderType>>,
        signerId: String,
        signerName: String,
        signerCredentials: String,
        password: String?,
        biometricAuthenticated: Boolean,
    ): Result<List<OrderSignature>> {
        val results = orderIds.mapNotNull { (orderId, orderType) ->
            signOrder(orderId, orderType, signerId, signerName, signerCredentials,
                SignatureType.PRIMARY, password, biometricAuthenticated).getOrNull()
        }
        return Result.success(results)
    }

    // --- Audit ---

    fun addAuditEntry(orderId: String, action: OrderAction, actor: String, details: String) {
        _auditLog.value = _auditLog.value + OrderAuditEntry(
            orderId = orderId,
            action = action,
            performedBy = actor,
            details = details,
        )
    }
}
