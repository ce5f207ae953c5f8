/*
 * Holds the state of the clinical decision support screen and fills it from the repository. Each
 * public check or load starts a coroutine in viewModelScope, calls the repository, builds Alert
 * objects from the result and publishes them through read-only StateFlows backed by private
 * MutableStateFlows. Every alert change goes through _activeAlerts and is followed by
 * updateAlertCounts, so the severity counts in uiState follow the list. Interaction, care-gap and
 * best-practice runs first drop the alerts their earlier run made, while allergy, dose and
 * duplicate checks only add. Repository failures are caught and written into uiState as a message,
 * not rethrown.
 */
package com.torsario.parsai.cds

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for Clinical Decision Support
 */
@HiltViewModel
class CDSViewModel @Inject constructor(
    internal val repository: CdsRepository
) : ViewModel() {
    
    /**
     * updateAlertCounts later writes the HARD_STOP, WARNING and INFO counts of _activeAlerts into
     * this state, and each check or load writes its failure text here.
     */
    internal val _uiState = MutableStateFlow(CDSUiState(0, 0, 0, null, null, false))
    val uiState: StateFlow<CDSUiState> = _uiState.asStateFlow()
    
    /**
     * This list keeps an order: batches from addAlerts go to the front, and single alerts from
     * addAlert go to the end.
     */
    internal val _activeAlerts = MutableStateFlow<List<Alert>>(emptyList())
    val activeAlerts: StateFlow<List<Alert>> = _activeAlerts.asStateFlow()
    
    /**
     * Kept so that a new loadPopulationCareGaps call can cancel the collector the previous call
     * started.
     */
    private var populationCareGapsJob: Job? = null

    // The ids of the interaction alerts each check (new drug and current medications) made last
    private val interactionAlertIds = mutableMapOf<List<String>, List<String>>()

    /**
     * Both loadCareGaps (one patient) and every population emission write this list, so the list
     * holds whichever result was written last.
     */
    private val _careGaps = MutableStateFlow<List<CareGap>>(emptyList())
    val careGaps: StateFlow<List<CareGap>> = _careGaps.asStateFlow()
    
    /**
     * Holds only the guidelines that passed the last filter in loadBestPracticeAdvisories.
     */
    private val _bestPracticeAdvisories = MutableStateFlow<List<BestPracticeAdvisory>>(emptyList())
    val bestPracticeAdvisories: StateFlow<List<BestPracticeAdvisory>> = _bestPracticeAdvisories.asStateFlow()
    
    /**
     * Stays null until loadAlertStatistics succeeds; a failed load keeps the earlier value.
     */
    private val _alertStatistics = MutableStateFlow<AlertStatistics?>(null)
    val alertStatistics: StateFlow<AlertStatistics?> = _alertStatistics.asStateFlow()
    
    /**
     * Set only by selectAlert and cleared only by clearSelectedAlert; removing the alert from
     * _activeAlerts leaves it here.
     */
    internal val _selectedAlert = MutableStateFlow<Alert?>(null)
    val selectedAlert: StateFlow<Alert?> = _selectedAlert.asStateFlow()
    
    /**
     * Null means no check has finished since creation or since the last clear; a value with an
     * empty interaction list means the check ran and found nothing.
     */
    private val _drugInteractionResult = MutableStateFlow<DrugInteractionCheckResult?>(null)
    val drugInteractionResult: StateFlow<DrugInteractionCheckResult?> = _drugInteractionResult.asStateFlow()
    
    /**
     * Holds only the first item the dose check returned.
     */
    internal val _doseCheckResult = MutableStateFlow<CDSActionBase?>(null)
    val doseCheckResult: StateFlow<CDSActionBase?> = _doseCheckResult.asStateFlow()

    // The last drug-allergy match and the alert made from it, which the drug-allergy dialog answers
    private val _allergyCheckResult = MutableStateFlow<Pair<Alert, ClinicalRuleBase>?>(null)
    val allergyCheckResult: StateFlow<Pair<Alert, ClinicalRuleBase>?> = _allergyCheckResult.asStateFlow()
    
    /**
     * Check for drug interactions when new medication is ordered
     */
    fun checkDrugInteractions(
        newDrugRxcui: String,
        newDrugName: String,
        currentMedicationRxcuis: List<String>
    ) {
        // viewModelScope runs on the main dispatcher, so overlapping checks take turns at
        // suspension points, and each read-then-write of _activeAlerts below finishes in one step.
        viewModelScope.launch {
            _uiState.value = CDSUiState.copy(_uiState.value, true, null, null, 0, 0, 0, 62)
            
            try {
                val interactions = repository.checkDrugInteractions(
                    medication = newDrugRxcui,
                    otherMedications = currentMedicationRxcuis
                )
                
                // On an empty result a result object is still published, but the map entry is not
                // touched, so alerts from an earlier identical check stay in _activeAlerts.
                if (interactions.isNotEmpty()) {
                    val alerts = interactions.map { interaction ->
                        createInteractionAlert(interaction, newDrugName)
                    }
                    // The same check run again replaces the alerts it made before
                    val earlier = interactionAlertIds.put(listOf(newDrugRxcui) + currentMedicationRxcuis, alerts.map { it.id }).orEmpty()
                    // The key is the new drug followed by the current medications in the given
                    // order, so [A, B, C] and [A, C, B] count as separate checks. Example:
                    // checking A against [B] twice yields ids x and then y, and the second run
                    // removes x before it adds y.
                    _activeAlerts.value = _activeAlerts.value.filter { it.id !in earlier }
                    addAlerts(alerts)
                    
                    // The contraindicated flag is true if any interaction is CONTRAINDICATED, and
                    // the major flag is true if any is MAJOR; both can be true at once.
                    _drugInteractionResult.value = DrugInteractionCheckResult(
                        newDrugName,
                        interactions,
                        interactions.any { it.severity == InteractionSeverity.CONTRAINDICATED },
                        interactions.any { it.severity == InteractionSeverity.MAJOR }
                    )
                } else {
                    _drugInteractionResult.value = DrugInteractionCheckResult(
                        newDrugName,
                        emptyList<DrugInteraction>(),
                        false,
                        false
                    )
                }
            } catch (e: Exception) {
                // A null e.message appears in the string template as the text null.
                _uiState.value = CDSUiState.copy(_uiState.value, false,
                    "Failed to check drug interactions: ${e.message}", null, 0, 0, 0, 61
                )
            } finally {
                // This runs after success, failure and cancellation, so the true passed at the
                // start is always replaced with false.
                _uiState.value = CDSUiState.copy(_uiState.value, false, null, null, 0, 0, 0, 62)
            }
        }
    }
    
    /**
     * Check drug allergies
     */
    fun checkDrugAllergies(
        drugRxcui: String,
        drugName: String,
        drugClass: String?,
        patientAllergies: List<PatientAllergy>
    ) {
        // uiState is not updated before the call, so this check sends no in-progress signal.
        viewModelScope.launch {
            try {
                val allergyAlert = repository.checkDrugAllergies(
                    drugRxcui = drugRxcui,
                    drugName = drugName,
                    drugClass = drugClass,
                    patientAllergies = patientAllergies
                )
                
                // A null result means no match; then neither the alert list nor allergyCheckResult
                // changes, and an earlier result stays until clearAllergyCheckResult is called.
                allergyAlert?.let {
                    // The alert text is fixed, so the rule's details reach the UI only through the
                    // pair in allergyCheckResult.
                    val alert = createAllergyAlert(it)
                    // Each match appends a new alert, so running the same check twice leaves two
                    // allergy alerts.
                    addAlert(alert)
                    _allergyCheckResult.value = alert to it
                }
            } catch (e: Exception) {
                _uiState.value = CDSUiState.copy(_uiState.value, false,
                    "Failed to check allergies: ${e.message}", null, 0, 0, 0, 61
                )
            }
        }
    }
    
    /**
     * Check dose appropriateness
     */
    fun checkDose(
        drugRxcui: String,
        patient: ValueBase,
        order: MedicationOrder,
        indication: String? = null
    ) {
        viewModelScope.launch {
            try {
                val alerts = repository.checkDoseAppropriateness(
                    drugRxcui = drugRxcui,
                    patient = patient,
                    order = order,
                    indication = indication
                )
                
                // Only the first returned item is used. An empty list leaves both doseCheckResult
                // and the alert list as they were.
                alerts.firstOrNull()?.let { doseAlert ->
                    _doseCheckResult.value = doseAlert
                    val alert = createDoseAlert(doseAlert)
                    addAlert(alert)
                }
            } catch (e: Exception) {
                _uiState.value = CDSUiState.copy(_uiState.value, false,
                    "Failed to check dose: ${e.message}", null, 0, 0, 0, 61
                )
            }
        }
    }
    
    /**
     * Check for duplicate orders
     */
    fun checkDuplicateOrder(
        newOrder: OrderBase,
        existingOrders: List<OrderBase>
    ) {
        viewModelScope.launch {
            try {
                val alert = repository.checkDuplicateOrder(
                    newOrder = newOrder,
                    existingOrders = existingOrders
                )
                
                // Each hit is appended, so repeating the same duplicate check adds another alert
                // instead of replacing the last one.
                alert?.let {
                    addAlert(createDuplicateAlert(it))
                }
            } catch (e: Exception) {
                _uiState.value = CDSUiState.copy(_uiState.value, false,
                    "Failed to check duplicates: ${e.message}", null, 0, 0, 0, 61
                )
            }
        }
    }
    
    /**
     * Load care gaps for a patient
     */
    fun loadCareGaps(patientId: String) {
        viewModelScope.launch {
            _uiState.value = CDSUiState.copy(_uiState.value, true, null, null, 0, 0, 0, 62)
            
            try {
                // Every gap is fetched and then filtered here by patientId, so a patient with no
                // gaps gets an empty list.
                val gaps = repository.getCareGaps()
                    .filter { it.patientId == patientId }
                
                _careGaps.value = gaps
                
                // Convert urgent gaps to alerts
                val alerts = gaps
                    .filter { it.priority == CareGapPriority.URGENT }
                    .map { gap -> createCareGapAlert(gap) }
                // This removes every CARE_GAP alert, including those for other patients, before it
                // adds this patient's urgent ones. Example: a patient with 3 gaps, 1 of them
                // URGENT, ends with exactly 1 CARE_GAP alert.
                _activeAlerts.value = _activeAlerts.value.filter { it.type != AlertType.CARE_GAP }
                addAlerts(alerts)
            } catch (e: Exception) {
                _uiState.value = CDSUiState.copy(_uiState.value, false,
                    "Failed to load care gaps: ${e.message}", null, 0, 0, 0, 61
                )
            } finally {
                _uiState.value = CDSUiState.copy(_uiState.value, false, null, null, 0, 0, 0, 62)
            }
        }
    }
    
    /**
     * Load population care gaps
     */
    fun loadPopulationCareGaps(
        providerId: String? = null,
        category: MeasureCategory? = null
    ) {
        populationCareGapsJob?.cancel()
        // The Job is stored for the next call to cancel; if no new call comes, it ends when
        // viewModelScope is cancelled.
        populationCareGapsJob = viewModelScope.launch {
            // collect keeps running for as long as the flow emits, so the previous collector is
            // cancelled before another starts. Every emission replaces _careGaps completely, which
            // includes any patient-filtered list set by loadCareGaps. providerId is not passed to
            // the repository.
            repository.getCareGapsFlow(category).collect { gaps ->
                _careGaps.value = gaps
            }
        }
    }
    
    /**
     * Load best practice advisories
     */
    fun loadBestPracticeAdvisories(
        patientConditions: List<String>,
        patientAge: Int,
        patientGender: Gender,
        currentMedications: List<String>,
        recentLabResults: Map<String, Double>
    ) {
        viewModelScope.launch {
            try {
                // A guideline is kept only when all four tests pass, and each test counts a
                // missing criterion as a match.
                val bpas = repository.getGuidelines().filter { bpa ->
                    // Evaluate criteria
                    val matchesConditions = bpa.applicableTo.conditions.isEmpty() || 
                        bpa.applicableTo.conditions.any { it in patientConditions }
                    
                    // A null ageRange admits every age; otherwise the patient's age must lie in
                    // the range.
                    val matchesAge = bpa.applicableTo.ageRange?.let {
                        patientAge in it
                    } ?: true
                    
                    // Both null and Gender.ALL admit a patient of any gender.
                    val matchesGender = bpa.applicableTo.gender == null || 
                        bpa.applicableTo.gender == Gender.ALL ||
                        bpa.applicableTo.gender == patientGender
                    
                    // An empty labCriteria passes. A criterion whose lab is missing from
                    // recentLabResults also passes through return@all true, so only labs actually
                    // present can exclude a guideline. Example: HbA1c GREATER_THAN 7.0 fails for a
                    // value of 6.5 but passes when no HbA1c is given.
                    val matchesLabs = bpa.applicableTo.labCriteria.all { criteria ->
                        val value = recentLabResults[criteria.labName] ?: return@all true
                        // The when is exhaustive over ComparisonOperator, so a new operator will
                        // not compile until it gets a branch here.
                        when (criteria.operator) {
                            ComparisonOperator.LESS_THAN -> value < criteria.value
                            ComparisonOperator.LESS_THAN_OR_EQUAL -> value <= criteria.value
                            ComparisonOperator.GREATER_THAN -> value > criteria.value
                            ComparisonOperator.GREATER_THAN_OR_EQUAL -> value >= criteria.value
                            // EQUAL and NOT_EQUAL compare Doubles exactly, so 7.0 and 6.9999 count
                            // as different.
                            ComparisonOperator.EQUAL -> value == criteria.value
                            ComparisonOperator.NOT_EQUAL -> value != criteria.value
                        }
                    }
                    
                    matchesConditions && matchesAge && matchesGender && matchesLabs
                }
                
                _bestPracticeAdvisories.value = bpas
                
                // Convert to alerts, in place of the ones matched before
                val alerts = bpas.map { bpa -> createBPAAlert(bpa) }
                // Every BEST_PRACTICE alert is removed, so a guideline that no longer matches
                // loses its alert, and one that still matches gets a newly built Alert.
                _activeAlerts.value = _activeAlerts.value.filter { it.type != AlertType.BEST_PRACTICE }
                addAlerts(alerts)
            } catch (e: Exception) {
                _uiState.value = CDSUiState.copy(_uiState.value, false,
                    "Failed to load best practice advisories: ${e.message}", null, 0, 0, 0, 61
                )
            }
        }
    }
    
    // ─── Alert Management ───────────────────────────────────────────────────
    
    /**
     * Acknowledge an alert
     */
    fun acknowledgeAlert(alertId: String, providerId: String) {
        viewModelScope.launch {
            try {
                // Removal depends on the returned Boolean; false leaves the alert in the list and
                // sets no message.
                val success = repository.acknowledgeAlert(alertId, providerId)
                if (success) {
                    _activeAlerts.value = _activeAlerts.value.filter { it.id != alertId }
                    // This removal bypasses addAlert and addAlerts, so the counts must be rebuilt
                    // here.
                    updateAlertCounts()
                }
            } catch (e: Exception) {
                _uiState.value = CDSUiState.copy(_uiState.value, false,
                    "Failed to acknowledge alert: ${e.message}", null, 0, 0, 0, 61
                )
            }
        }
    }
    
    /**
     * Override an alert
     */
    fun overrideAlert(
        alertId: String,
        providerId: String,
        reason: OverrideReason,
        notes: String? = null
    ) {
        viewModelScope.launch {
            try {
                val success = repository.overrideAlert(alertId, providerId, reason, notes)
                // As with acknowledgeAlert, the alert leaves the list only when the repository
                // returns true.
                if (success) {
                    _activeAlerts.value = _activeAlerts.value.filter { it.id != alertId }
                    updateAlertCounts()
                }
            } catch (e: Exception) {
                _uiState.value = CDSUiState.copy(_uiState.value, false,
                    "Failed to override alert: ${e.message}", null, 0, 0, 0, 61
                )
            }
        }
    }
    
    /**
     * Defer an alert
     */
    fun deferAlert(alertId: String, providerId: String, days: Int) {
        viewModelScope.launch {
            try {
                // days is passed through unchanged; locally a deferred alert disappears the same
                // way as an acknowledged one.
                val success = repository.deferAlert(alertId, providerId, days)
                if (success) {
                    _activeAlerts.value = _activeAlerts.value.filter { it.id != alertId }
                    updateAlertCounts()
                }
            } catch (e: Exception) {
                _uiState.value = CDSUiState.copy(_uiState.value, false,
                    "Failed to defer alert: ${e.message}", null, 0, 0, 0, 61
                )
            }
        }
    }
    
    /**
     * Cancel an action due to alert
     */
    fun cancelAction(alertId: String, providerId: String) {
        viewModelScope.launch {
            try {
                // Only a true result removes the alert; a failed cancel keeps it listed.
                val success = repository.cancelAction(alertId, providerId)
                if (success) {
                    _activeAlerts.value = _activeAlerts.value.filter { it.id != alertId }
                    updateAlertCounts()
                }
            } catch (e: Exception) {
                _uiState.value = CDSUiState.copy(_uiState.value, false,
                    "Failed to cancel action: ${e.message}", null, 0, 0, 0, 61
                )
            }
        }
    }
    
    /**
     * Close a care gap
     */
    fun closeCareGap(gapId: String, closedBy: String) {
        viewModelScope.launch {
            try {
                val success = repository.closeCareGap(gapId, closedBy)
                if (success) {
                    // Only the gap list changes; a CARE_GAP alert built from this gap stays in
                    // _activeAlerts.
                    _careGaps.value = _careGaps.value.filter { it.id != gapId }
                }
            } catch (e: Exception) {
                _uiState.value = CDSUiState.copy(_uiState.value, false,
                    "Failed to close care gap: ${e.message}", null, 0, 0, 0, 61
                )
            }
        }
    }
    
    // ─── Statistics ─────────────────────────────────────────────────────────
    
    /**
     * Load alert statistics
     */
    fun loadAlertStatistics(providerId: String) {
        viewModelScope.launch {
            try {
                // If this throws, _alertStatistics keeps its previous value.
                val stats = repository.getAlertStatistics(providerId)
                _alertStatistics.value = stats
            } catch (e: Exception) {
                _uiState.value = CDSUiState.copy(_uiState.value, false,
                    "Failed to load statistics: ${e.message}", null, 0, 0, 0, 61
                )
            }
        }
    }
    
    // ─── UI Actions ─────────────────────────────────────────────────────────
    
    /**
     * Select an alert for detailed view
     */
    fun selectAlert(alert: Alert) {
        // The given object is stored as it is, so later changes to _activeAlerts do not reach it.
        _selectedAlert.value = alert
    }
    
    /**
     * Clear selected alert
     */
    fun clearSelectedAlert() {
        _selectedAlert.value = null
    }
    
    /**
     * Clear all alerts
     */
    fun clearAllAlerts() {
        // This clears only local state: the repository is not told, and interactionAlertIds keeps
        // its entries, whose ids then match nothing.
        _activeAlerts.value = emptyList()
        updateAlertCounts()
    }
    
    /**
     * Clear error
     */
    fun clearError() {
        _uiState.value = CDSUiState.copy(_uiState.value, false, null, null, 0, 0, 0, 61)
    }
    
    /**
     * Clear message
     */
    fun clearMessage() {
        _uiState.value = CDSUiState.copy(_uiState.value, false, null, null, 0, 0, 0, 59)
    }
    
    /**
     * Clear drug interaction result
     */
    fun clearDrugInteractionResult() {
        _drugInteractionResult.value = null
    }
    
    /**
     * Clear dose check result
     */
    fun clearDoseCheckResult() {
        _doseCheckResult.value = null
    }

    /**
     * Clear drug-allergy check result
     */
    fun clearAllergyCheckResult() {
        _allergyCheckResult.value = null
    }
    
    // ─── Private Helpers ────────────────────────────────────────────────────
    
    private fun addAlerts(alerts: List<Alert>) {
        // The batch is put in front, so with [X] active, adding [A, B] gives [A, B, X].
        _activeAlerts.value = alerts + _activeAlerts.value
        updateAlertCounts()
    }
    
    private fun addAlert(alert: Alert) {
        // One alert is appended, so [X] plus A gives [X, A].
        _activeAlerts.value = _activeAlerts.value + alert
        updateAlertCounts()
    }
    
    /**
     * The whole list is recounted each time instead of adjusted by the change, so one call
     * corrects the counts after any direct write to _activeAlerts. Example: HARD_STOP, HARD_STOP,
     * INFO gives counts 2, 0, 1.
     */
    internal fun updateAlertCounts() {
        val alerts = _activeAlerts.value
        _uiState.value = CDSUiState.copy(_uiState.value, false, null, null,
            alerts.count { it.severity == AlertSeverity.HARD_STOP },
            alerts.count { it.severity == AlertSeverity.WARNING },
            alerts.count { it.severity == AlertSeverity.INFO }, 7
        )
    }
    
    private fun createInteractionAlert(
        interaction: DrugInteraction,
        newDrugName: String
    ): Alert {
        // CONTRAINDICATED maps to HARD_STOP, MAJOR to WARNING, and MODERATE or any other severity
        // to INFO.
        val severity = when (interaction.severity) {
            InteractionSeverity.CONTRAINDICATED -> AlertSeverity.HARD_STOP
            InteractionSeverity.MAJOR -> AlertSeverity.WARNING
            InteractionSeverity.MODERATE -> AlertSeverity.INFO
            else -> AlertSeverity.INFO
        }
        
        // This covers all three AlertSeverity values. HARD_STOP offers no ACKNOWLEDGE, so such an
        // alert can only be cancelled or overridden.
        val actions = when (severity) {
            AlertSeverity.HARD_STOP -> listOf(AlertAction.CANCEL, AlertAction.OVERRIDE)
            AlertSeverity.WARNING -> listOf(AlertAction.ACKNOWLEDGE, AlertAction.MODIFY, AlertAction.CANCEL)
            AlertSeverity.INFO -> listOf(AlertAction.ACKNOWLEDGE)
        }
        
        // The metadata keeps both rxcui values and the original InteractionSeverity name next to
        // the mapped AlertSeverity.
        return Alert(
            AlertType.DRUG_INTERACTION,
            severity,
            "Drug Interaction: ${interaction.firstDrug.name} + ${interaction.secondDrug.name}",
            interaction.clinicalEffect,
            null, null,
            interaction.management,
            actions,
            interaction.references,
            mapOf(
                "drug1_rxcui" to interaction.firstDrug.rxcui,
                "drug2_rxcui" to interaction.secondDrug.rxcui,
                "mechanism" to interaction.mechanism,
                "severity" to interaction.severity.name
            ), 0x461
        )
    }
    
    private fun createAllergyAlert(allergyAlert: ClinicalRuleBase): Alert {
        // Text, severity and actions are fixed, so every allergy alert looks the same in the list.
        return Alert(
            AlertType.DRUG_ALLERGY,
            AlertSeverity.HARD_STOP,
            "Allergy Alert",
            "Patient has documented allergy",
            null, null, null,
            listOf(AlertAction.CANCEL, AlertAction.OVERRIDE),
            null, null, 0x2661
        )
    }
    
    private fun createDoseAlert(doseAlert: CDSActionBase): Alert {
        // Every dose alert is a WARNING with the same text, whatever the repository returned.
        return Alert(
            AlertType.DOSE_CHECK,
            AlertSeverity.WARNING,
            "Dose Alert",
            "Dose may be inappropriate",
            null, null, null,
            listOf(AlertAction.ACKNOWLEDGE, AlertAction.MODIFY, AlertAction.CANCEL),
            null, null, 0x2661
        )
    }
    
    private fun createDuplicateAlert(duplicateAlert: DuplicateOrderAlert): Alert {
        // The mapping is exhaustive, so a new DuplicationType will not compile until it gets a
        // title here.
        val title = when (duplicateAlert.duplicationType) {
            DuplicationType.EXACT_DUPLICATE -> "Duplicate Order"
            DuplicationType.THERAPEUTIC_DUPLICATE -> "Therapeutic Duplication"
            DuplicationType.SIMILAR_ORDER -> "Similar Order Exists"
            DuplicationType.RECENT_ORDER -> "Recent Similar Order"
        }
        
        // Each existing order gives one line; an empty existingOrders leaves only the heading
        // followed by a newline.
        val existingOrdersList = duplicateAlert.existingOrders.joinToString("\n") {
            "Existing: ${it.orderCode} - ${it.orderName}"
        }
        
        // Unlike the allergy and dose builders, this one takes its severity from the repository
        // result.
        return Alert(
            AlertType.DUPLICATE_ORDER,
            duplicateAlert.severity,
            title,
            "Existing orders:\n$existingOrdersList",
            null, null,
            "Review existing orders before proceeding.",
            listOf(AlertAction.CANCEL, AlertAction.ACKNOWLEDGE),
            null, null, 0x2661
        )
    }
    
    private fun createCareGapAlert(gap: CareGap): Alert {
        // Of these builders, only this one fills patientId and patientName. A null lastPerformed
        // shows Never, and with no suggested order the text falls back to the measure description.
        return Alert(
            AlertType.CARE_GAP,
            when (gap.priority) {
                // URGENT maps to WARNING and every other priority to INFO; loadCareGaps passes
                // only URGENT gaps.
                CareGapPriority.URGENT -> AlertSeverity.WARNING
                else -> AlertSeverity.INFO
            },
            "Care Gap: ${gap.measure.name}",
            "Due: ${gap.dueDate}. Last performed: ${gap.lastPerformed ?: "Never"}",
            gap.patientId,
            gap.patientName,
            "Order recommended: ${gap.suggestedOrders.firstOrNull()?.orderName ?: gap.measure.description}",
            listOf(AlertAction.ACKNOWLEDGE, AlertAction.DEFER),
            null, null, 0x2601
        )
    }
    
    private fun createBPAAlert(bpa: BestPracticeAdvisory): Alert {
        // deferrable decides whether DEFER is offered; ACKNOWLEDGE is always offered.
        val actions = if (bpa.deferrable) {
            listOf(AlertAction.ACKNOWLEDGE, AlertAction.DEFER)
        } else {
            listOf(AlertAction.ACKNOWLEDGE)
        }
        
        // When bpa.actions is empty, the action text falls back to the recommendation, so that
        // text can appear twice in one alert.
        return Alert(
            AlertType.BEST_PRACTICE,
            AlertSeverity.INFO,
            "Best Practice: ${bpa.condition}",
            bpa.recommendation,
            null, null,
            bpa.actions.firstOrNull()?.description ?: bpa.recommendation,
            actions,
            bpa.evidence.references,
            null, 0x2461
        )
    }
}
