package com.torsario.parsai.cds

import java.time.LocalDate
import javax.inject.Inject

/**
 * Repository for managing Clinical Decision Support data
 */
class CdsRepository @Inject constructor() {

    /**
     * Each pair is stored once, so checkDrugInteractions must match both orderings.
     */
    val knownInteractions: List<DrugInteraction> = listOf(
        DrugInteraction(
            firstDrug = Drug(rxcui = "1049630", name = "Warfarin", genericName = "warfarin", drugClass = "Anticoagulants"),
            secondDrug = Drug(rxcui = "197805", name = "Aspirin", genericName = "aspirin", drugClass = "NSAIDs"),
            severity = InteractionSeverity.MAJOR,
            mechanism = "Additive anticoagulant effects and increased risk of bleeding",
            clinicalEffect = "Increased risk of major bleeding events",
            management = "Monitor INR closely. Consider alternative analgesic if possible.",
            onset = "Days"
        ),
        DrugInteraction(
            firstDrug = Drug(rxcui = "161", name = "Lisinopril", genericName = "lisinopril", drugClass = "ACE Inhibitors"),
            secondDrug = Drug(rxcui = "5521", name = "Potassium Chloride", genericName = "potassium chloride", drugClass = "Electrolytes"),
            severity = InteractionSeverity.MODERATE,
            mechanism = "ACE inhibitors reduce aldosterone secretion, decreasing potassium excretion",
            clinicalEffect = "Risk of hyperkalemia",
            management = "Monitor serum potassium levels, especially in patients with renal impairment.",
            onset = "Days to Weeks"
        ),
        DrugInteraction(
            firstDrug = Drug(rxcui = "6135", name = "Metformin", genericName = "metformin", drugClass = "Biguanides"),
            secondDrug = Drug(rxcui = "4603", name = "Iodinated Contrast", genericName = "contrast media", drugClass = "Contrast Agents"),
            severity = InteractionSeverity.MAJOR,
            mechanism = "Contrast-induced nephropathy may impair metformin elimination",
            clinicalEffect = "Risk of lactic acidosis",
            management = "Hold metformin 48 hours before and after contrast administration. Monitor renal function.",
            onset = "Days"
        )
    )

    // Dose ranges keyed by RxCUI
    val doseRanges: Map<String, DoseRange> = mapOf(
        "161" to DoseRange(minDose = 2.5, maxDose = 40.0, indication = "Hypertension"),
        "6135" to DoseRange(
            minDose = 500.0,
            maxDose = 2550.0,
            unit = "mg",
            frequency = "Daily",
            maxDailyDose = 2550.0,
            indication = "Type 2 Diabetes"
        ),
        "1049630" to DoseRange(minDose = 1.0, maxDose = 10.0, indication = "Anticoagulation")
    )

    /**
     * Order matters: careGaps picks measures by index, so inserting or reordering entries changes
     * which measure each gap points to.
     */
    val qualityMeasures: List<QualityMeasure> = listOf(
        QualityMeasure(
            id = "BCS",
            name = "Breast Cancer Screening",
            description = "Mammogram screening for breast cancer",
            category = MeasureCategory.CANCER_SCREENING,
            source = "HEDIS",
            measureCode = "BCS-E",
            ageRange = 50..74,
            gender = Gender.FEMALE,
            frequency = "Every 2 years",
            evidenceLevel = EvidenceLevel.LEVEL_A
        ),
        QualityMeasure(
            id = "COL",
            name = "Colorectal Cancer Screening",
            description = "Colorectal cancer screening by colonoscopy, FIT, or other approved method",
            category = MeasureCategory.CANCER_SCREENING,
            source = "HEDIS",
            measureCode = "COL-E",
            ageRange = 45..75,
            gender = Gender.ALL,
            frequency = "Every 10 years",
            evidenceLevel = EvidenceLevel.LEVEL_A
        ),
        QualityMeasure(
            id = "HBD",
            name = "Hemoglobin A1c Control",
            description = "HbA1c testing for diabetic patients",
            category = MeasureCategory.DIABETES,
            source = "HEDIS",
            measureCode = "HBD-E",
            ageRange = null,
            gender = Gender.ALL,
            frequency = "Annual",
            evidenceLevel = EvidenceLevel.LEVEL_A
        ),
        QualityMeasure(
            id = "AWC",
            name = "Adult Well Care Visit",
            description = "Annual wellness visit for preventive care",
            category = MeasureCategory.PREVENTIVE_CARE,
            source = "CMS",
            measureCode = "AWC",
            ageRange = 18..120,
            gender = Gender.ALL,
            frequency = "Annual",
            evidenceLevel = EvidenceLevel.LEVEL_B
        )
    )

    /**
     * Dates are computed from LocalDate.now() once, when the repository is built, so they stay
     * fixed for its lifetime rather than moving with the clock.
     */
    val careGaps: List<CareGap> = listOf(
        CareGap(
            patientId = "P001",
            patientName = "Jane Doe",
            measure = qualityMeasures[0],
            dueDate = LocalDate.now().minusMonths(2),
            lastCompletedDate = LocalDate.now().minusYears(3),
            status = CareGapStatus.OPEN,
            priority = CareGapPriority.URGENT,
            suggestedOrders = listOf(
                SuggestedOrder(
                    type = OrderType.IMAGING,
                    name = "Screening Mammogram",
                    code = "77067",
                    instructions = "Bilateral screening mammogram"
                )
            )
        ),
        CareGap(
            patientId = "P002",
            patientName = "John Smith",
            measure = qualityMeasures[2],
            dueDate = LocalDate.now().minusMonths(1),
            lastCompletedDate = LocalDate.now().minusYears(1).minusMonths(2),
            status = CareGapStatus.OPEN,
            priority = CareGapPriority.ROUTINE,
            suggestedOrders = listOf(
                SuggestedOrder(
                    type = OrderType.LAB,
                    name = "Hemoglobin A1c",
                    code = "4548-4",
                    instructions = "Fasting not required"
                )
            )
        )
    )

    /**
     * The A1c advisory's lab criterion sets only an operator and no threshold.
     */
    val bestPracticeAdvisories: List<BestPracticeAdvisory> = listOf(
        BestPracticeAdvisory(
            title = "Diabetes with elevated A1c",
            recommendation = "Consider adding SGLT2 inhibitor for cardiovascular and renal protection",
            evidence = ClinicalEvidence(
                summary = "SGLT2 inhibitors reduce cardiovascular mortality and heart failure hospitalizations in diabetic patients",
                source = "ADA Standards of Care 2024",
                level = EvidenceLevel.LEVEL_A
            ),
            triggerCriteria = TriggerCriteria(
                conditions = listOf("E11", "E11.9"),
                labCriteria = listOf(LabCriteria(operator = ComparisonOperator.GREATER_THAN))
            ),
            actions = listOf(
                AdvisoryAction(
                    type = ActionType.ORDER_MEDICATION,
                    label = "Order SGLT2 inhibitor",
                    order = SuggestedOrder(
                        type = OrderType.MEDICATION,
                        name = "Empagliflozin 10mg daily",
                        code = null,
                        instructions = "Start at 10mg, may increase to 25mg"
                    )
                )
            )
        ),
        BestPracticeAdvisory(
            title = "CAD without statin",
            recommendation = "High-intensity statin therapy recommended for secondary prevention",
            evidence = ClinicalEvidence(
                summary = "High-intensity statins reduce cardiovascular events by 25-35% in patients with established CAD",
                source = "ACC/AHA Cholesterol Guidelines 2023",
                level = EvidenceLevel.LEVEL_A
            ),
            triggerCriteria = TriggerCriteria(
                conditions = listOf("I25", "I25.1", "I25.10")
            ),
            actions = listOf(
                AdvisoryAction(
                    type = ActionType.ORDER_MEDICATION,
                    label = "Order high-intensity statin",
                    order = SuggestedOrder(
                        type = OrderType.MEDICATION,
                        name = "Atorvastatin 40-80mg daily",
                        code = null,
                        instructions = "Take at bedtime"
                    )
                )
            )
        )
    )

    /**
     * Mutable and shared with no synchronisation; getAlertStatistics reads it.
     */
    val activeAlerts = mutableListOf<AlertResponse>()

    // ============ Drug Interactions ============

    suspend fun checkDrugInteractions(
        medication: String,
        otherMedications: List<String>
    ): List<DrugInteraction> {
        // At most one interaction per entry in otherMedications, because find stops at the first
        // match.
        val interactions = mutableListOf<DrugInteraction>()

        // Check the medication against each of the others, in either order
        for (other in otherMedications) {
            // Matching is exact string equality on RxCUI, so names or differently formatted codes
            // never match.
            val interaction = knownInteractions.find { interaction ->
                (interaction.firstDrug.rxcui == medication && interaction.secondDrug.rxcui == other) ||
                        (interaction.firstDrug.rxcui == other && interaction.secondDrug.rxcui == medication)
            }
            interaction?.let { interactions.add(it) }
        }

        // Lowest ordinal first, so CONTRAINDICATED comes before MINOR; an empty input gives an
        // empty list.
        return interactions.sortedBy { it.severity.ordinal }
    }

    // ============ Dose Range Checking ============

    suspend fun checkDoseRange(
        medication: String
    ): DoseRange? {
        // Returns null for any RxCUI without a stored range, which callers must treat as unchecked
        // rather than in range.
        return doseRanges[medication]
    }

    // ============ Alert Management ============

    fun getAlertStatistics(providerId: String): AlertStatistics {
        // Counts only responses by this provider; an unknown id gives all-zero counts.
        val responses = activeAlerts.filter { it.respondedBy == providerId }
        // The severity and type breakdowns are always empty, and the period label is fixed text;
        // no date filtering is applied.
        return AlertStatistics(
            providerId = providerId,
            totalAlerts = responses.size,
            acknowledged = responses.count { it.action == AlertAction.ACKNOWLEDGE },
            overridden = responses.count { it.action == AlertAction.OVERRIDE },
            cancelled = responses.count { it.action == AlertAction.CANCEL },
            alertsBySeverity = emptyMap(),
            alertsByType = emptyMap(),
            period = "Last 7 days"
        )
    }
}
