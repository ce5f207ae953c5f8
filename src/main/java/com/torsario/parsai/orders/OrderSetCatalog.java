/*
 * Six ready-made OrderSet instances, built once in the static initializer. Each pairs a name,
 * description and OrderSetCategory with a list of LabTest entries and with DiagnosisCode,
 * ComposableSingletonsAlertDialogKt and ReferralTemplate lists that may be null. Two false flags
 * and an int literal that differs per entry follow, and all of these are passed straight to the
 * OrderSet constructor. The LabTest objects are created here rather than taken from LabPanels,
 * often with shorter names for the same code strings. No field refers to another, so the order in
 * which they are initialised does not matter.
 */
package com.torsario.parsai.orders;

import java.util.Collections;

import kotlin.collections.CollectionsKt;

public abstract class OrderSetCatalog {
    public static final OrderSet annualPhysicalLabs;
    public static final OrderSet diabetesManagement;
    public static final OrderSet chestPainWorkup;
    public static final OrderSet newHypertensionWorkup;
    public static final OrderSet preOperativeClearance;
    public static final OrderSet fatigueWorkup;

    static {
        // Passes null for the diagnosis, imaging and referral lists; its Lipid Panel uses true and
        // 92, while the lipid panels in the other sets pass false and 124.
        annualPhysicalLabs = new OrderSet("Annual Physical Labs", "Standard labs for annual wellness visit", OrderSetCategory.PREVENTIVE, null, CollectionsKt.listOf(new LabTest[]{new LabTest("80053", "Comprehensive Metabolic Panel", false, 124), new LabTest("85025", "CBC with Differential", false, 124), new LabTest("80061", "Lipid Panel", true, 92), new LabTest("84443", "TSH", false, 124), new LabTest("81003", "Urinalysis", false, 124)}), null, null, false, false, 16337);
        // The only set here with two ReferralTemplate entries, both ROUTINE; it has no imaging
        // list.
        diabetesManagement = new OrderSet("Diabetes Management", "Routine monitoring for diabetes patients", OrderSetCategory.CHRONIC, Collections.singletonList(new DiagnosisCode("E11.9", "Type 2 Diabetes Mellitus", true)), CollectionsKt.listOf(new LabTest[]{new LabTest("83036", "Hemoglobin A1c", false, 124), new LabTest("80053", "Comprehensive Metabolic Panel", false, 124), new LabTest("80061", "Lipid Panel", false, 124), new LabTest("81003", "Urinalysis with Microalbumin", false, 124)}), null, CollectionsKt.listOf(new ReferralTemplate[]{new ReferralTemplate("Ophthalmology", ReferralUrgency.ROUTINE, "Annual diabetic eye exam"), new ReferralTemplate("Podiatry", ReferralUrgency.ROUTINE, "Annual diabetic foot exam")}), false, false, 16193);
        // The only set that supplies all three optional lists, and its Cardiology referral is the
        // single URGENT template in the catalogue.
        chestPainWorkup = new OrderSet("Chest Pain Workup", "Initial workup for chest pain", OrderSetCategory.ACUTE, Collections.singletonList(new DiagnosisCode("R07.9", "Chest Pain, Unspecified", true)), CollectionsKt.listOf(new LabTest[]{new LabTest("93000", "ECG 12-Lead", false, 124), new LabTest("82553", "Troponin I", false, 124), new LabTest("85025", "CBC", false, 124), new LabTest("80048", "BMP", false, 124), new LabTest("82550", "CK-MB", false, 124)}), Collections.singletonList(new ComposableSingletonsAlertDialogKt(ImagingModality.XRAY, "Chest", "Chest pain evaluation")), Collections.singletonList(new ReferralTemplate("Cardiology", ReferralUrgency.URGENT, "Chest pain evaluation")), false, false, 16129);
        // Supplies an ECHO ComposableSingletonsAlertDialogKt entry but a null referral list.
        newHypertensionWorkup = new OrderSet("New Hypertension Workup", "Initial workup for newly diagnosed hypertension", OrderSetCategory.CHRONIC, Collections.singletonList(new DiagnosisCode("I10", "Essential Hypertension", true)), CollectionsKt.listOf(new LabTest[]{new LabTest("80053", "Comprehensive Metabolic Panel", false, 124), new LabTest("80061", "Lipid Panel", false, 124), new LabTest("84443", "TSH", false, 124), new LabTest("81003", "Urinalysis", false, 124)}), Collections.singletonList(new ComposableSingletonsAlertDialogKt(ImagingModality.ECHO, "Heart", "Baseline cardiac evaluation")), null, false, false, 16257);
        // Codes "85610" and "85730" match LabPanels.coagulationTests, but these are separate
        // LabTest objects with shorter names.
        preOperativeClearance = new OrderSet("Pre-Operative Clearance", "Standard pre-operative evaluation", OrderSetCategory.PRE_OP, null, CollectionsKt.listOf(new LabTest[]{new LabTest("80053", "Comprehensive Metabolic Panel", false, 124), new LabTest("85025", "CBC with Differential", false, 124), new LabTest("85610", "PT/INR", false, 124), new LabTest("85730", "PTT", false, 124), new LabTest("80051", "Blood Type and Screen", false, 124)}), Collections.singletonList(new ComposableSingletonsAlertDialogKt(ImagingModality.XRAY, "Chest", "Pre-operative clearance")), null, false, false, 16273);
        // The largest lab list in the catalogue, six tests, with null imaging and referral lists.
        fatigueWorkup = new OrderSet("Fatigue Workup", "Evaluation of unexplained fatigue", OrderSetCategory.ACUTE, Collections.singletonList(new DiagnosisCode("R53.83", "Fatigue", true)), CollectionsKt.listOf(new LabTest[]{new LabTest("85025", "CBC with Differential", false, 124), new LabTest("80053", "Comprehensive Metabolic Panel", false, 124), new LabTest("84443", "TSH", false, 124), new LabTest("82728", "Ferritin", false, 124), new LabTest("82607", "Vitamin B12", false, 124), new LabTest("82306", "Vitamin D", false, 124)}), null, null, false, false, 16321);
    }
}
