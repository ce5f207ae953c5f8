/*
 * Runs clinical decision support checks against reference data built when the repository is
 * constructed: drug interaction pairs, dose ranges keyed by RxCUI, quality measures, sample care
 * gaps and best practice advisories. The check methods read this data and return matches, or null
 * or an empty list when nothing applies. Two mutable in-memory stores carry state between calls.
 * alertResponses is appended by the acknowledge, override, defer and cancel methods and summarized
 * per provider by getAlertStatistics. closedCareGapIds is filled by closeCareGap and hides gaps
 * from getCareGaps and getCareGapsFlow.
 */
package com.torsario.parsai.cds

import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Repository for managing Clinical Decision Support data
 */
class CdsRepository @Inject constructor() {

    /**
     * checkDrugInteractions matches each pair in either order and keeps only the first entry found
     * for a pair, so a second entry for the same two RxCUIs would never be reported.
     */
    val knownInteractions: List<DrugInteraction> = listOf(
        DrugInteraction(
            DrugInfo("1049630", "Warfarin", "warfarin", "Anticoagulants", 0),
            DrugInfo("197805", "Aspirin", "aspirin", "NSAIDs", 0),
            InteractionSeverity.MAJOR,
            "Additive anticoagulant effects and increased risk of bleeding",
            "Increased risk of major bleeding events",
            "Monitor INR closely. Consider alternative analgesic if possible.",
            "Days"
        ),
        DrugInteraction(
            DrugInfo("161", "Lisinopril", "lisinopril", "ACE Inhibitors", 0),
            DrugInfo("5521", "Potassium Chloride", "potassium chloride", "Electrolytes", 0),
            InteractionSeverity.MODERATE,
            "ACE inhibitors reduce aldosterone secretion, decreasing potassium excretion",
            "Risk of hyperkalemia",
            "Monitor serum potassium levels, especially in patients with renal impairment.",
            "Days to Weeks"
        ),
        DrugInteraction(
            DrugInfo("6135", "Metformin", "metformin", "Biguanides", 0),
            DrugInfo("4603", "Iodinated Contrast", "contrast media", "Contrast Agents", 0),
            InteractionSeverity.MAJOR,
            "Contrast-induced nephropathy may impair metformin elimination",
            "Risk of lactic acidosis",
            "Hold metformin 48 hours before and after contrast administration. Monitor renal function.",
            "Days"
        )
    )

    // Dose ranges keyed by RxCUI
    val doseRanges: Map<String, DoseRange> = mapOf(
        "161" to DoseRange(2.5, 40.0, "Hypertension"),
        "6135" to DoseRange(
            500.0,
            2550.0,
            "mg",
            "Daily",
            2550.0,
            "Type 2 Diabetes"
        ),
        "1049630" to DoseRange(1.0, 10.0, "Anticoagulation")
    )

    /**
     * Read by checkScreeningsDue through the measures alias. Age ranges are inclusive, and a null
     * range or Gender.ALL admits any patient. Frequencies are matched after lowercasing, so "Every
     * 2 years" maps to two years.
     */
    val qualityMeasures: List<QualityMeasure> = listOf(
        QualityMeasure(
            "BCS",
            "Breast Cancer Screening",
            "Mammogram screening for breast cancer",
            MeasureCategory.CANCER_SCREENING,
            "HEDIS",
            "BCS-E",
            50..74,
            Gender.FEMALE,
            "Every 2 years",
            EvidenceLevel.LEVEL_A
        ),
        QualityMeasure(
            "COL",
            "Colorectal Cancer Screening",
            "Colorectal cancer screening by colonoscopy, FIT, or other approved method",
            MeasureCategory.CANCER_SCREENING,
            "HEDIS",
            "COL-E",
            45..75,
            Gender.ALL,
            "Every 10 years",
            EvidenceLevel.LEVEL_A
        ),
        QualityMeasure(
            "HBD",
            "Hemoglobin A1c Control",
            "HbA1c testing for diabetic patients",
            MeasureCategory.DIABETES,
            "HEDIS",
            "HBD-E",
            null,
            Gender.ALL,
            "Annual",
            EvidenceLevel.LEVEL_A
        ),
        QualityMeasure(
            "AWC",
            "Adult Well Care Visit",
            "Annual wellness visit for preventive care",
            MeasureCategory.PREVENTIVE_CARE,
            "CMS",
            "AWC",
            18..120,
            Gender.ALL,
            "Annual",
            EvidenceLevel.LEVEL_B
        )
    )

    /**
     * Indexes qualityMeasures during initialization, so it must stay declared below that list;
     * index 0 is BCS and index 2 is HBD. Dates are fixed from LocalDate.now() at construction.
     */
    val careGaps: List<CareGap> = listOf(
        CareGap(
            "P001",
            "Jane Doe",
            qualityMeasures[0],
            LocalDate.now().minusMonths(2),
            LocalDate.now().minusYears(3),
            CareGapStatus.OPEN,
            CareGapPriority.URGENT,
            listOf(
                SuggestedOrder(
                    OrderType.IMAGING,
                    "Screening Mammogram",
                    "77067",
                    "Bilateral screening mammogram"
                )
            ),
            0x201
        ),
        CareGap(
            "P002",
            "John Smith",
            qualityMeasures[2],
            LocalDate.now().minusMonths(1),
            LocalDate.now().minusYears(1).minusMonths(2),
            CareGapStatus.OPEN,
            CareGapPriority.ROUTINE,
            listOf(
                SuggestedOrder(
                    OrderType.LAB,
                    "Hemoglobin A1c",
                    "4548-4",
                    "Fasting not required"
                )
            ),
            0x201
        )
    )

    /**
     * getGuidelines returns these unchanged; no method here tests their patient criteria.
     */
    val bestPracticeAdvisories: List<BestPracticeAdvisory> = listOf(
        BestPracticeAdvisory(
            "Diabetes with elevated A1c",
            "Consider adding SGLT2 inhibitor for cardiovascular and renal protection",
            EvidenceInfo(
                "SGLT2 inhibitors reduce cardiovascular mortality and heart failure hospitalizations in diabetic patients",
                "ADA Standards of Care 2024",
                EvidenceLevel.LEVEL_A
            ),
            PatientCriteria(
                listOf("E11", "E11.9"),
                listOf(LabCriteria(ComparisonOperator.GREATER_THAN)), 0
            ),
            listOf(
                RecommendedAction(
                    ActionType.ORDER_MEDICATION,
                    "Order SGLT2 inhibitor",
                    SuggestedOrder(
                        OrderType.MEDICATION,
                        "Empagliflozin 10mg daily",
                        null,
                        "Start at 10mg, may increase to 25mg"
                    )
                )
            )
        ),
        BestPracticeAdvisory(
            "CAD without statin",
            "High-intensity statin therapy recommended for secondary prevention",
            EvidenceInfo(
                "High-intensity statins reduce cardiovascular events by 25-35% in patients with established CAD",
                "ACC/AHA Cholesterol Guidelines 2023",
                EvidenceLevel.LEVEL_A
            ),
            PatientCriteria(
                listOf("I25", "I25.1", "I25.10"), null, 0x10
            ),
            listOf(
                RecommendedAction(
                    ActionType.ORDER_MEDICATION,
                    "Order high-intensity statin",
                    SuggestedOrder(
                        OrderType.MEDICATION,
                        "Atorvastatin 40-80mg daily",
                        null,
                        "Take at bedtime"
                    )
                )
            )
        )
    )

    /**
     * Appended by the four alert response methods and read by getAlertStatistics; repeated
     * responses to one alert are all kept and all counted.
     */
    val alertResponses = mutableListOf<AlertResponse>()

    // ============ Drug Interactions ============

    suspend fun checkDrugInteractions(
        medication: String,
        otherMedications: List<String>
    ): List<DrugInteraction> {
        val interactions = mutableListOf<DrugInteraction>()

        // Check the medication against each of the others, in either order
        for (other in otherMedications) {
            // find returns the first entry for the pair in either order, so each entry in
            // otherMedications adds at most one interaction, and a drug listed twice adds it
            // twice. Example: medication 1049630 with others 197805 and 161 yields only the
            // warfarin and aspirin entry.
            val interaction = knownInteractions.find { interaction ->
                (interaction.firstDrug.rxcui == medication && interaction.secondDrug.rxcui == other) ||
                        (interaction.firstDrug.rxcui == other && interaction.secondDrug.rxcui == medication)
            }
            interaction?.let { interactions.add(it) }
        }

        // Stable sort by InteractionSeverity declaration order; an empty otherMedications gives an
        // empty list.
        return interactions.sortedBy { it.severity.ordinal }
    }

    // ============ Dose Range Checking ============

    suspend fun checkDoseRange(
        medication: String
    ): DoseRange? {
        // Map lookup by RxCUI: 6135 returns the metformin range, and any unlisted code returns
        // null, which checkDoseAppropriateness treats as nothing to check.
        return doseRanges[medication]
    }

    // ============ Alert Management ============

    fun getAlertStatistics(providerId: String): AlertStatistics {
        // Only this provider's responses count. DEFER responses add to the total but to none of
        // the three action counts, and the severity and type maps are passed empty.
        val responses = alertResponses.filter { it.respondedBy == providerId }
        return AlertStatistics(
            providerId,
            responses.size,
            responses.count { it.action == AlertAction.ACKNOWLEDGE },
            responses.count { it.action == AlertAction.OVERRIDE },
            responses.count { it.action == AlertAction.CANCEL },
            emptyMap<AlertSeverity, Int>(),
            emptyMap<AlertType, Int>(),
            "Last 7 days"
        )
    }

    private val measures = qualityMeasures

    /**
     * Checks for screenings due based on quality measures
     */
    suspend fun checkScreeningsDue(patientAge: Int, patientGender: Gender): List<CareGap> {
        val dueGaps = mutableListOf<CareGap>()

        // Keeps a measure when the age is inside its inclusive range or the range is null, and
        // when its gender is null, ALL or the patient's. Example: a 45-year-old male keeps COL
        // (45..75), HBD (no range) and AWC (18..120) but drops BCS, which is female only and
        // starts at 50.
        measures
            .filter { measure ->
                // Filter by the patient's age and gender if applicable
                !(measure.ageRange != null && (measure.ageRange.last < patientAge || measure.ageRange.first > patientAge)) &&
                    !(measure.gender != null && measure.gender != Gender.ALL && measure.gender != patientGender)
            }
            .forEach { measure ->
                // Calculate due date based on frequency
                val lastPerformed = lastPerformedDate(measure)
                // lastPerformedDate returns null, so every kept measure is due today and the
                // frequency table is not reached. With a known date, an unrecognized frequency
                // falls back to one year. A gap counts as due on or before today.
                val dueDate = when {
                    lastPerformed == null -> LocalDate.now()
                    else -> {
                        when (measure.frequency.lowercase()) {
                            "yearly", "annual" -> lastPerformed.plusYears(1)
                            "biennial", "every 2 years" -> lastPerformed.plusYears(2)
                            "every 3 years" -> lastPerformed.plusYears(3)
                            "every 5 years" -> lastPerformed.plusYears(5)
                            "every 10 years" -> lastPerformed.plusYears(10)
                            else -> lastPerformed.plusYears(1)
                        }
                    }
                }

                if (dueDate.isBefore(LocalDate.now()) || dueDate.isEqual(LocalDate.now())) {
                    // These gaps have no id or patient and are not added to careGaps, so
                    // getCareGaps and closeCareGap never see them.
                    dueGaps.add(
                        CareGap(
                            null, null, measure,
                            dueDate,
                            lastPerformed,
                            CareGapStatus.OPEN, null, null, 0x381
                        )
                    )
                }
            }

        return dueGaps
    }

    /**
     * Gets care gaps as a flow
     */
    fun getCareGapsFlow(measureCategory: MeasureCategory?): Flow<List<CareGap>> = flow {
        // Cold flow: each collection emits one list built at that moment, so gaps closed before
        // collection are left out. A null category keeps every category.
        emit(
            careGaps
                .filter { gap -> measureCategory == null || gap.measure.category == measureCategory }
                .filter { gap -> gap.status == CareGapStatus.OPEN && gap.id !in closedCareGapIds }
        )
    }

    // Date the measure was last performed; none is recorded yet
    private suspend fun lastPerformedDate(measure: QualityMeasure): LocalDate? {
        // Returns null for every measure, so checkScreeningsDue treats each eligible measure as
        // due today.
        return null
    }

    // ============ Checks and responses called by CDSViewModel ============

    suspend fun checkDrugAllergies(
        drugRxcui: String,
        drugName: String,
        drugClass: String?,
        patientAllergies: List<PatientAllergy>
    ): ClinicalRuleBase? {
        // A drug or ingredient allergy matches the drug's RxCUI or name, a class allergy its class.
        val match = patientAllergies.firstOrNull { allergy ->
            when (allergy.allergenType) {
                // A class allergy needs a non-null drugClass and matches it ignoring case. Any
                // other type matches the exact RxCUI or part of the drug name, ignoring case, so a
                // DRUG allergy to warfarin matches the name Warfarin Sodium. The first match wins;
                // none gives null.
                AllergenType.DRUG_CLASS -> drugClass != null && allergy.allergen.equals(drugClass, ignoreCase = true)
                else -> allergy.allergen == drugRxcui || drugName.contains(allergy.allergen, ignoreCase = true)
            }
        } ?: return null
        return ClinicalRuleBase(drugName, match)
    }

    suspend fun checkDoseAppropriateness(
        drugRxcui: String,
        patient: ValueBase,
        order: MedicationOrder,
        indication: String?
    ): List<CDSActionBase> {
        // An RxCUI with no dose range produces no dose alert.
        val range = checkDoseRange(drugRxcui) ?: return emptyList()
        // Maximum is tested before minimum and both bounds are inclusive, so a dose exactly at
        // minDose or maxDose returns an empty list. The result holds at most one action.
        val reason = when {
            order.dose > range.maxDose -> DoseAlertReason.EXCEEDS_MAXIMUM
            order.dose < range.minDose -> DoseAlertReason.BELOW_MINIMUM
            else -> return emptyList()
        }
        return listOf(CDSActionBase(reason, order.dose, range))
    }

    suspend fun checkDuplicateOrder(
        newOrder: OrderBase,
        existingOrders: List<OrderBase>
    ): DuplicateOrderAlert? {
        // Matches on orderCode alone and collects every matching order. No match, including an
        // empty list, gives null; any match is reported as an exact duplicate with WARNING
        // severity.
        val duplicates = existingOrders.filter { it.orderCode == newOrder.orderCode }
        if (duplicates.isEmpty()) return null
        return DuplicateOrderAlert(duplicates, DuplicationType.EXACT_DUPLICATE, AlertSeverity.WARNING)
    }

    /**
     * Ids closed by closeCareGap, held only in memory and read by getCareGaps and getCareGapsFlow.
     */
    private val closedCareGapIds = mutableSetOf<String>()

    /**
     * Does not filter by status, unlike getCareGapsFlow, which also requires OPEN.
     */
    suspend fun getCareGaps(): List<CareGap> = careGaps.filter { it.id !in closedCareGapIds }

    suspend fun getGuidelines(): List<BestPracticeAdvisory> = bestPracticeAdvisories

    /**
     * True only for an id in careGaps that was not already closed. The && skips adding unknown
     * ids, and Set.add returns false when the same gap is closed again.
     */
    suspend fun closeCareGap(gapId: String, closedBy: String): Boolean =
        careGaps.any { it.id == gapId } && closedCareGapIds.add(gapId)

    /**
     * MutableList.add always returns true, so this method and the other three response methods
     * always report success, even for an unknown alertId.
     */
    suspend fun acknowledgeAlert(alertId: String, providerId: String): Boolean =
        alertResponses.add(AlertResponse(alertId, AlertAction.ACKNOWLEDGE, providerId, null, null, null, 8))

    suspend fun overrideAlert(alertId: String, providerId: String, reason: OverrideReason, notes: String?): Boolean =
        alertResponses.add(AlertResponse(alertId, AlertAction.OVERRIDE, providerId, reason, notes, null, 8))

    /**
     * The deferral length is stored only as text in the response.
     */
    suspend fun deferAlert(alertId: String, providerId: String, days: Int): Boolean =
        alertResponses.add(AlertResponse(alertId, AlertAction.DEFER, providerId, null, null, "Deferred for $days days", 8))

    /**
     * Recorded as CANCEL, which getAlertStatistics counts in its cancel total.
     */
    suspend fun cancelAction(alertId: String, providerId: String): Boolean =
        alertResponses.add(AlertResponse(alertId, AlertAction.CANCEL, providerId, null, null, null, 8))
}
