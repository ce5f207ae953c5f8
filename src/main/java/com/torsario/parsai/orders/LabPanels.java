/*
 * Static catalogue of named LabTest lists, each built once when the class initialises and then
 * shared by every reader. Eleven fields hold a single test through Collections.singletonList,
 * which yields an immutable list. coagulationTests, vitaminB12AndFolate, ironStudies and
 * thyroidPanel hold two or three tests through CollectionsKt.listOf, kept in the order written.
 * The class is abstract, so it cannot be created with new and is read only through its static
 * fields.
 */
package com.torsario.parsai.orders;

import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class LabPanels {
    public static final List cbcWithDifferential;
    public static final List basicMetabolicPanel;
    public static final List comprehensiveMetabolicPanel;
    public static final List lipidPanel;
    public static final List tshTest;
    public static final List hemoglobinA1c;
    public static final List hepaticFunctionPanel;
    public static final List renalFunctionPanel;
    public static final List coagulationTests;
    public static final List urinalysis;
    public static final List prostateSpecificAntigen;
    public static final List vitaminD;
    public static final List vitaminB12AndFolate;
    public static final List ironStudies;
    public static final List thyroidPanel;

    static {
        // k is the shared fourth LabTest argument; every test passes false and k except the lipid
        // panel, so changing k changes all the others at once.
        int k = 124;

        cbcWithDifferential = Collections.singletonList(new LabTest("85025", "Complete Blood Count (CBC) with Differential", false, k));
        basicMetabolicPanel = Collections.singletonList(new LabTest("80048", "Basic Metabolic Panel (BMP)", false, k));
        comprehensiveMetabolicPanel = Collections.singletonList(new LabTest("80053", "Comprehensive Metabolic Panel (CMP)", false, k));
        // The only entry whose third and fourth arguments differ: true and 92 instead of false and
        // k.
        lipidPanel = Collections.singletonList(new LabTest("80061", "Lipid Panel", true, 92));
        // Code "84443" also appears as the first entry of thyroidPanel under the shorter name
        // "TSH"; the two are separate LabTest objects.
        tshTest = Collections.singletonList(new LabTest("84443", "Thyroid Stimulating Hormone (TSH)", false, k));
        hemoglobinA1c = Collections.singletonList(new LabTest("83036", "Hemoglobin A1c", false, k));
        hepaticFunctionPanel = Collections.singletonList(new LabTest("80076", "Hepatic Function Panel", false, k));
        renalFunctionPanel = Collections.singletonList(new LabTest("80069", "Renal Function Panel", false, k));
        // A list built from an array keeps the array's order, so PT/INR precedes PTT here.
        coagulationTests = CollectionsKt.listOf(new LabTest[]{new LabTest("85610", "Prothrombin Time (PT/INR)", false, k), new LabTest("85730", "Partial Thromboplastin Time (PTT)", false, k)});
        urinalysis = Collections.singletonList(new LabTest("81003", "Urinalysis with Microscopy", false, k));
        prostateSpecificAntigen = Collections.singletonList(new LabTest("84153", "Prostate Specific Antigen (PSA)", false, k));
        vitaminD = Collections.singletonList(new LabTest("82306", "Vitamin D, 25-Hydroxy", false, k));
        vitaminB12AndFolate = CollectionsKt.listOf(new LabTest[]{new LabTest("82607", "Vitamin B12", false, k), new LabTest("82746", "Folic Acid", false, k)});
        ironStudies = CollectionsKt.listOf(new LabTest[]{new LabTest("83540", "Iron", false, k), new LabTest("83550", "Iron Binding Capacity (TIBC)", false, k), new LabTest("82728", "Ferritin", false, k)});
        thyroidPanel = CollectionsKt.listOf(new LabTest[]{new LabTest("84443", "TSH", false, k), new LabTest("84439", "Free T4", false, k), new LabTest("84481", "Free T3", false, k)});
    }
}
