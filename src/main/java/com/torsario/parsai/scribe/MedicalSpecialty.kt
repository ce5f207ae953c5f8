/*
 * Defines a fixed catalog of ten medical specialties. Each constant carries a display label, a
 * short code, and ordered lists of common diagnoses and procedures. There are no methods, and all
 * data comes through the constructor, so a new specialty needs all four arguments. Codes differ
 * across all ten constants, but list entries can repeat, so matching a term against the lists can
 * hit several specialties.
 */
package com.torsario.parsai.scribe

/**
 * Medical Specialty for specialty-aware scribe
 */
enum class MedicalSpecialty(
    val displayName: String,
    val code: String,
    val commonDiagnoses: List<String>,
    val commonProcedures: List<String>
) {
    /**
     * Hypertension here also appears under CARDIOLOGY and PRIMARY_CARE, and Paracentesis also
     * appears under GASTROENTEROLOGY, so one term alone does not pick out a single specialty.
     */
    INTERNAL_MEDICINE("Internal Medicine", "IM", 
        listOf("Hypertension", "Type 2 Diabetes", "COPD", "Heart Failure", "Chronic Kidney Disease", "Pneumonia", "UTI"),
        listOf("Paracentesis", "Thoracentesis", "Lumbar Puncture", "Central Line")),
    CARDIOLOGY("Cardiology", "CARD",
        listOf("Acute Coronary Syndrome", "Atrial Fibrillation", "Heart Failure", "Hypertension", "Cardiomyopathy", "Valvular Heart Disease"),
        listOf("Cardiac Catheterization", "Echocardiogram", "Cardioversion", "Pacemaker")),
    PULMONOLOGY("Pulmonology", "PULM",
        listOf("COPD Exacerbation", "Pneumonia", "Pulmonary Embolism", "Asthma", "Lung Cancer", "Interstitial Lung Disease", "Sleep Apnea"),
        listOf("Bronchoscopy", "Thoracentesis", "Chest Tube", "Pulmonary Function Tests")),
    GASTROENTEROLOGY("Gastroenterology", "GI",
        listOf("GI Bleed", "Cirrhosis", "Hepatitis", "IBD", "GERD", "Pancreatitis", "Cholecystitis"),
        listOf("EGD", "Colonoscopy", "ERCP", "Paracentesis", "Liver Biopsy")),
    NEUROLOGY("Neurology", "NEURO",
        listOf("Stroke", "Seizure", "Multiple Sclerosis", "Parkinson's Disease", "Headache", "Neuropathy", "Dementia"),
        listOf("Lumbar Puncture", "EMG/NCS", "EEG", "Botox Injection")),
    PSYCHIATRY("Psychiatry", "PSYCH",
        listOf("Major Depressive Disorder", "Generalized Anxiety", "Bipolar Disorder", "Schizophrenia", "PTSD", "Substance Use Disorder", "ADHD"),
        listOf("Psychiatric Evaluation", "ECT", "TMS", "Psychotherapy")),
    /**
     * "Joint Replacement" appears in both lists of this constant, so the same term counts as both
     * a diagnosis and a procedure.
     */
    ORTHOPEDICS("Orthopedics", "ORTHO",
        listOf("Fracture", "Osteoarthritis", "Rotator Cuff Tear", "ACL Tear", "Herniated Disc", "Carpal Tunnel", "Joint Replacement"),
        listOf("Joint Injection", "Arthroscopy", "Fracture Reduction", "Joint Replacement")),
    DERMATOLOGY("Dermatology", "DERM",
        listOf("Acne", "Eczema", "Psoriasis", "Melanoma", "Basal Cell Carcinoma", "Contact Dermatitis", "Rosacea"),
        listOf("Skin Biopsy", "Excision", "Cryotherapy", "Mohs Surgery")),
    EMERGENCY_MEDICINE("Emergency Medicine", "EM",
        listOf("Chest Pain", "Abdominal Pain", "Shortness of Breath", "Trauma", "Altered Mental Status", "Overdose", "Sepsis"),
        listOf("Intubation", "Central Line", "Chest Tube", "Laceration Repair")),
    /**
     * "Diabetes" here is spelled differently from "Type 2 Diabetes" under INTERNAL_MEDICINE, so
     * exact string comparison treats the two as distinct entries.
     */
    PRIMARY_CARE("Primary Care", "PCP",
        listOf("Hypertension", "Diabetes", "Hyperlipidemia", "URI", "Back Pain", "Depression", "Anxiety"),
        listOf("Annual Physical", "Immunizations", "Skin Tag Removal", "Joint Injection"))
}
