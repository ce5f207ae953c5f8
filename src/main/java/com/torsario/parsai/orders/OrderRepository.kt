/*
 * Keeps lab, imaging and referral orders in MutableStateFlow lists, turns order fields into
 * clinical decision support alerts, builds referral letters and carries out electronic signing.
 * Signing finds the order in the list for its type and swaps in a signed copy. It then removes the
 * order from pendingOrders, appends to the signature history and writes an audit entry, in that
 * order. Letters are written back through updateReferral, which also audits. getOrderHistory
 * combines the three order lists into one flow per patient, which emits again whenever any of the
 * three lists changes.
 */
package com.torsario.parsai.orders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import java.time.Instant
import java.time.LocalDate
import javax.inject.Inject

/**
 * OrderRepository - Manages in-memory order state and CPOE operations.
 */
class OrderRepository @Inject constructor() {

    /**
     * Holds LabOrder values; signOrder looks up LAB orders here, findDuplicateOrderAlert scans it
     * for recent tests, and getOrderHistory reads it as the lab list.
     */
    val pendingAuditLog = MutableStateFlow<List<LabOrder>>(emptyList())
    /**
     * Holds ImagingOrder values; signOrder looks up IMAGING orders here.
     */
    val labOrders = MutableStateFlow<List<ImagingOrder>>(emptyList())
    val referrals = MutableStateFlow<List<ReferralOrder>>(emptyList())
    /**
     * Starts with six order sets from OrderSetCatalog and is exposed as alertRulesState.
     */
    val defaultAlertTypes = MutableStateFlow(
        listOf(
            OrderSetCatalog.chestPainWorkup,
            OrderSetCatalog.newHypertensionWorkup,
            OrderSetCatalog.diabetesManagement,
            OrderSetCatalog.preOperativeClearance,
            OrderSetCatalog.annualPhysicalLabs,
            OrderSetCatalog.fatigueWorkup,
        )
    )
    val signatureRequests = MutableStateFlow<List<CDSAlert>>(emptyList())
    /**
     * Orders awaiting a signature; addPendingOrder appends and a successful signOrder removes
     * every entry with the signed id.
     */
    val pendingOrders = MutableStateFlow<List<PendingOrder>>(emptyList())
    /**
     * Private and written only by addAuditEntry, which always appends.
     */
    private val _auditLog = MutableStateFlow<List<OrderAuditEntry>>(emptyList())
    private val _signatureHistory = MutableStateFlow<List<OrderSignature>>(emptyList())

    /**
     * asStateFlow views reflect every later assignment to the backing flows.
     */
    val alertRulesState: StateFlow<List<OrderSet>> = defaultAlertTypes.asStateFlow()
    val pendingOrdersState: StateFlow<List<PendingOrder>> = pendingOrders.asStateFlow()
    val signatureRequestsState: StateFlow<List<CDSAlert>> = signatureRequests.asStateFlow()
    val signatureHistory: StateFlow<List<OrderSignature>> = _signatureHistory.asStateFlow()

    // --- CPOE: Lab Ordering ---

    fun buildLabAlerts(order: LabOrder): List<CDSAlert> {
        // The checks are independent, so an order can yield zero, one or both alerts, in the order
        // written.
        val alerts = mutableListOf<CDSAlert>()

        // Warns when any test needs fasting but the order is not marked fasting; one fasting test
        // with fasting=false gives the alert, and fasting=true gives none.
        if (order.tests.any { it.requiresFasting } && !order.fasting) {
            alerts += CDSAlert(
                CDSAlertType.MISSING_PREREQUISITE,
                CDSAlertSeverity.WARNING,
                "Fasting Required",
                "One or more tests require fasting. Please ensure patient is fasting.",
                "Mark order as fasting or reschedule collection"
            )
        }

        // isNullOrBlank treats null, empty and whitespace-only reasons alike, so an ABN-required
        // order whose reason is only spaces still alerts.
        if (order.abnRequired && order.abnReason.isNullOrBlank()) {
            alerts += CDSAlert(
                CDSAlertType.COST_ALERT,
                CDSAlertSeverity.WARNING,
                "ABN Required",
                "Advanced Beneficiary Notice may be required for Medicare patients",
                "Obtain ABN before specimen collection"
            )
        }

        return alerts
    }

    fun buildImagingAlerts(order: ImagingOrder): List<CDSAlert> {
        val alerts = mutableListOf<CDSAlert>()

        // Fires only for the five listed modalities; PREGNANT gives CRITICAL and POSSIBLY_PREGNANT
        // gives WARNING, so a PREGNANT CT order is critical while a PREGNANT MRI order gets no
        // alert.
        if ((order.pregnancyStatus == PregnancyStatus.POSSIBLY_PREGNANT ||
                order.pregnancyStatus == PregnancyStatus.PREGNANT) &&
            order.modality in listOf(ImagingModality.XRAY, ImagingModality.CT, ImagingModality.FLUOROSCOPY, ImagingModality.NUCLEAR, ImagingModality.PET)) {
            alerts += CDSAlert(
                CDSAlertType.PREGNANCY_WARNING,
                if (order.pregnancyStatus == PregnancyStatus.PREGNANT) CDSAlertSeverity.CRITICAL
                else CDSAlertSeverity.WARNING,
                "Pregnancy Warning",
                "Radiation exposure may be harmful to fetus. Consider alternative imaging.",
                "Consider ultrasound or MRI if clinically appropriate"
            )
        }

        if (order.contrast) {
            // The two creatinine alerts exclude each other: null gives the prerequisite alert,
            // otherwise only values strictly above 1.5 alert, so 1.5 gives none and 1.6 gives the
            // renal alert.
            if (order.creatinine == null) {
                alerts += CDSAlert(
                    CDSAlertType.MISSING_PREREQUISITE,
                    CDSAlertSeverity.WARNING,
                    "Creatinine Required",
                    "Serum creatinine required before contrast administration",
                    "Order BMP or check recent labs"
                )
            } else if (order.creatinine > 1.5) {
                alerts += CDSAlert(
                    CDSAlertType.RENAL_FUNCTION,
                    CDSAlertSeverity.WARNING,
                    "Elevated Creatinine",
                    "Creatinine ${order.creatinine} mg/dL - increased risk of contrast nephropathy",
                    "Consider hydration protocol or alternative imaging"
                )
            }

            // Checked whenever contrast is set, whatever the creatinine result, so one order can
            // carry both a renal and an allergy alert.
            if (!order.contrastAllergies.isNullOrBlank()) {
                alerts += CDSAlert(
                    CDSAlertType.ALLERGY,
                    CDSAlertSeverity.CRITICAL,
                    "Contrast Allergy",
                    "Patient has documented contrast allergy: ${order.contrastAllergies}",
                    "Consider premedication protocol or alternative imaging"
                )
            }
        }

        // Any status other than APPROVED keeps the warning.
        if (order.priorAuthRequired && order.priorAuthStatus != PriorAuthStatus.APPROVED) {
            alerts += CDSAlert(
                CDSAlertType.PRIOR_AUTH_REQUIRED,
                CDSAlertSeverity.WARNING,
                "Prior Authorization Required",
                "This study requires prior authorization from insurance",
                "Submit prior auth request before scheduling"
            )
        }

        return alerts
    }

    // --- CPOE: Referral ---

    fun findReferral(orderId: String): ReferralOrder? {
        // Returns the first referral with a matching id, or null when none matches.
        return referrals.value.firstOrNull { it.orderId == orderId }
    }

    /**
     * Besides returning the text, stores it on the matching referral, so each call changes
     * referrals and appends an audit entry.
     */
    suspend fun generateReferralLetter(referral: ReferralOrder): String {
        val sb = StringBuilder()
        sb.appendLine("REFERRAL LETTER")
        sb.appendLine("=".repeat(50))
        sb.appendLine()
        // LocalDate.now() uses the system default time zone.
        sb.appendLine("Date: ${LocalDate.now()}")
        sb.appendLine()
        // Falls back to the specialty when no provider is set; the address block below is written
        // only when a provider exists.
        sb.appendLine("TO: ${referral.referToProvider?.name ?: referral.specialty}")
        referral.referToProvider?.let { provider ->
            sb.appendLine("    ${provider.practiceName}")
            sb.appendLine("    ${provider.address}")
            sb.appendLine("    Phone: ${provider.phone}")
            // The fax line is skipped when fax is null.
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
        // The whole diagnosis section, heading included, is left out when the list is empty.
        if (referral.diagnosisCodes.isNotEmpty()) {
            sb.appendLine("DIAGNOSIS:")
            referral.diagnosisCodes.forEach { dx ->
                sb.appendLine("  - ${dx.code}: ${dx.description}")
            }
            sb.appendLine()
        }
        // The history section is left out when blank, so whitespace-only history leaves no
        // heading.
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
        // Clearing bits 27 and 28 replaces only the letter flag and content.
        val updated = ReferralOrder.copy(referral, referral.orderStatus, true, letter, 134217727)
        // The write-back happens before returning, so the stored referral already holds the
        // returned letter.
        updateReferral(updated)
        return letter
    }

    /**
     * Replaces every referral with the same orderId; if none matches, the list is unchanged but an
     * audit entry is still written.
     */
    private suspend fun updateReferral(referral: ReferralOrder): Result<ReferralOrder> {
        // Any exception from the list update or the audit append comes back as a failure Result
        // instead of propagating.
        return try {
            referrals.value = referrals.value.map {
                if (it.orderId == referral.orderId) referral else it
            }
            addAuditEntry(referral.orderId, OrderAction.MODIFIED, referral.provider, "Referral updated")
            Result.success(referral)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // --- Duplicate Detection ---

    fun findDuplicateOrderAlert(order: LabOrder): CDSAlert? {
        // 7 * 24 * 3600 = 604800 seconds, a rolling seven-day window ending now.
        val cutoff = Instant.now().minusSeconds(7 * 24 * 3600)
        // Only the same patient's lab orders count, and only those created after the cutoff; one
        // created exactly at the cutoff is excluded because isAfter is strict.
        val recentOrders = pendingAuditLog.value.filter {
            it.patient == order.patient && it.orderCreatedAt.isAfter(cutoff)
        }
        // Matches by test code: a new order for codes A and B, with A ordered three days earlier
        // for this patient, gives duplicates [A] and a message naming only A's test.
        val duplicates = order.tests.filter { newTest ->
            recentOrders.any { old -> old.tests.any { it.code == newTest.code } }
        }
        // No match yields null rather than an alert with an empty list.
        if (duplicates.isEmpty()) return null

        val details = duplicates.joinToString(", ") { it.name }
        return CDSAlert(
            CDSAlertType.DUPLICATE_ORDER,
            CDSAlertSeverity.WARNING,
            "Duplicate Lab Order",
            "The following tests were ordered within the last 7 days: $details",
            "Review if repeat testing is clinically indicated"
        )
    }

    // --- Electronic Signing ---

    fun addPendingOrder(
        orderId: String,
        orderType: OrderType,
        patientName: String,
        description: String,
        priority: OrderPriority,
        orderingProvider: String,
    ) {
        // Appends without checking for an existing orderId, so repeated calls add several entries
        // with one id; signOrder's filter later removes all of them.
        pendingOrders.value = pendingOrders.value + PendingOrder(
            orderId = orderId,
            orderType = orderType,
            patientName = patientName,
            description = description,
            priority = priority,
            orderingProvider = orderingProvider,
        )
    }

    suspend fun signOrder(
        orderId: String,
        orderType: OrderType,
        signingProviderId: String,
        signingProviderName: String,
        signerCredentials: String = "MD",
        signatureType: SignatureType = SignatureType.PRIMARY,
        password: String? = null,
        useBiometric: Boolean = false,
    ): Result<OrderSignature> {
        // Both credential checks run only when useBiometric is false; with biometric no password
        // is examined.
        if (!useBiometric && password.isNullOrBlank()) {
            return Result.failure(IllegalArgumentException("Password or biometric verification required"))
        }

        // A non-blank password shorter than six characters fails, so five characters are rejected
        // and six pass; the !! is reached only after the blank check has ruled out null.
        if (!useBiometric && password!!.length < 6) {
            return Result.failure(SecurityException("Invalid credentials"))
        }

        // Built before the lookup, but stored only if the order is found and replaced.
        val signature = OrderSignature(
            orderId,
            signingProviderId,
            signingProviderName,
            signerCredentials,
            signatureType,
        )

        try {
            // Each branch finds the order in its type's list and returns failure with no state
            // changed if it is absent; otherwise it replaces every entry with that id by the
            // signed copy.
            when (orderType) {
                OrderType.LAB -> {
                    val order = pendingAuditLog.value.find { it.orderId == orderId }
                        ?: return Result.failure(IllegalArgumentException("Order not found"))
                    val signed = LabOrder.copyWithStatus(order, OrderStatus.SIGNED)
                    pendingAuditLog.value = pendingAuditLog.value.map { if (it.orderId == orderId) signed else it }
                }
                OrderType.IMAGING -> {
                    val order = labOrders.value.find { it.orderId == orderId }
                        ?: return Result.failure(IllegalArgumentException("Order not found"))
                    val signed = ImagingOrder.withStatus(order, OrderStatus.SIGNED)
                    labOrders.value = labOrders.value.map { if (it.orderId == orderId) signed else it }
                }
                OrderType.REFERRAL -> {
                    val referral = findReferral(orderId)
                        ?: return Result.failure(IllegalArgumentException("Order not found"))
                    // Clearing bit 6 replaces only the status.
                    val signed = ReferralOrder.copy(referral, OrderStatus.SIGNED, false, null, 536870847)
                    referrals.value = referrals.value.map { if (it.orderId == orderId) signed else it }
                }
                else -> return Result.failure(IllegalArgumentException("Unsupported order type"))
            }

            // Reached only after an order list was updated, so an unknown id or unsupported type
            // leaves pending orders, signature history and the audit log untouched.
            pendingOrders.value = pendingOrders.value.filter { it.orderId != orderId }
            _signatureHistory.value = _signatureHistory.value + signature
            addAuditEntry(orderId, OrderAction.SIGNED, signingProviderId, "Order signed by $signingProviderName, $signerCredentials")

            return Result.success(signature)
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    /**
     * Runs the same checks and updates as signOrder; the only difference is that it records
     * SignatureType.CO_SIGN.
     */
    suspend fun coSignOrder(
        orderId: String, orderType: OrderType,
        coSigningProviderId: String, coSigningProviderName: String, coSigningProviderCredentials: String,
        password: String?, useBiometric: Boolean,
    ): Result<OrderSignature> = signOrder(
        orderId, orderType, coSigningProviderId, coSigningProviderName, coSigningProviderCredentials,
        SignatureType.CO_SIGN, password, useBiometric
    )

    suspend fun batchSignOrders(
        orderIds: List<Pair<String, OrderType>>,
        signingProviderId: String,
        signingProviderName: String,
        signingProviderCredentials: String,
        password: String?,
        useBiometric: Boolean,
    ): Result<List<OrderSignature>> {
        // Signs orders one after another; getOrNull turns each failure into null, which mapNotNull
        // drops, so the result is a success that may hold fewer signatures than ids: three ids
        // with one unknown give two.
        val results = orderIds.mapNotNull { (orderId, orderType) ->
            signOrder(orderId, orderType, signingProviderId, signingProviderName, signingProviderCredentials,
                SignatureType.PRIMARY, password, useBiometric).getOrNull()
        }
        return Result.success(results)
    }

    // --- Audit ---

    fun addAuditEntry(orderId: String, action: OrderAction, actor: String, details: String) {
        // Replaces the list with a copy plus the new entry rather than changing it in place.
        _auditLog.value = _auditLog.value + OrderAuditEntry(
            orderId,
            action,
            actor,
            details,
        )
    }

    // --- Order History ---

    fun getOrderHistory(patientId: String): Flow<List<OrderHistoryItem>> =
        combine(pendingAuditLog, labOrders, referrals) { lab, imaging, referral ->
            combineOrderHistory(patientId, lab, imaging, referral)
        }
}
