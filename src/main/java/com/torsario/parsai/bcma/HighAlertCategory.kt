/*
 * Lists high-alert medication categories, each with a display name and a double-check flag, plus a
 * lookup table from drug names to their category.
 */
package com.torsario.parsai.bcma

/**
 * High-alert medication categories
 */
enum class HighAlertCategory(val displayName: String, val requiresDoubleCheck: Boolean) {
    /**
     * Every category here sets requiresDoubleCheck to true, so the flag never tells one category
     * from another.
     */
    ANTICOAGULANTS("Anticoagulants", true),
    INSULIN("Insulin", true),
    OPIOIDS("Opioids/Narcotics", true),
    CHEMOTHERAPY("Chemotherapy", true),
    NEUROMUSCULAR_BLOCKING("Neuromuscular Blocking Agents", true),
    CONCENTRATED_ELECTROLYTES("Concentrated Electrolytes", true),
    VASOACTIVE_AGENTS("Vasoactive Agents", true),
    EPIDURAL_INTRATHECAL("Epidural/Intrathecal Medications", true),
    DIALYSIS_SOLUTIONS("Dialysis Solutions", true),
    SEDATIVES("IV Sedatives", true),
    PEDIATRIC_FORMULATIONS("Pediatric IV Medications", true);
    
    /**
     * Keys are lower-case names matched exactly by map lookup, so "Heparin" or "heparin sodium"
     * finds nothing unless the caller normalizes the name first. Only six categories have drugs
     * mapped: chemotherapy, neuromuscular blocking, epidural/intrathecal, dialysis and pediatric
     * entries have none.
     */
    companion object {
        // Common high-alert medications mapped to their categories
        val highAlertDrugs = mapOf(
            // Anticoagulants
            "warfarin" to ANTICOAGULANTS,
            "heparin" to ANTICOAGULANTS,
            "enoxaparin" to ANTICOAGULANTS,
            "rivaroxaban" to ANTICOAGULANTS,
            "apixaban" to ANTICOAGULANTS,
            
            // Insulin
            "insulin" to INSULIN,
            "insulin lispro" to INSULIN,
            "insulin aspart" to INSULIN,
            "insulin glargine" to INSULIN,
            
            // Opioids
            "morphine" to OPIOIDS,
            "hydromorphone" to OPIOIDS,
            "fentanyl" to OPIOIDS,
            "oxycodone" to OPIOIDS,
            "methadone" to OPIOIDS,
            
            // Concentrated Electrolytes
            "potassium chloride" to CONCENTRATED_ELECTROLYTES,
            "magnesium sulfate" to CONCENTRATED_ELECTROLYTES,
            "sodium chloride 3%" to CONCENTRATED_ELECTROLYTES,
            
            // Vasoactive
            "norepinephrine" to VASOACTIVE_AGENTS,
            "epinephrine" to VASOACTIVE_AGENTS,
            "dopamine" to VASOACTIVE_AGENTS,
            
            // Sedatives
            "propofol" to SEDATIVES,
            "midazolam" to SEDATIVES,
            "ketamine" to SEDATIVES
        )
    }
}
