/*
 * Supplies one shared, static list of medical specialty names; the abstract class holds nothing
 * else and cannot be instantiated directly.
 */
package com.torsario.parsai.orders;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class MedicalSpecialties {
    /**
     * Built once when the class loads, keeping the order written here. Hematology, Oncology and
     * Hematology/Oncology are separate entries, so an exact-string lookup treats them as three
     * distinct specialties.
     */
    public static final List<String> specialties = CollectionsKt.listOf(new String[]{"Allergy and Immunology", "Anesthesiology", "Cardiology", "Cardiothoracic Surgery", "Dermatology", "Emergency Medicine", "Endocrinology", "Family Medicine", "Gastroenterology", "General Surgery", "Geriatrics", "Hematology", "Oncology", "Hematology/Oncology", "Infectious Disease", "Internal Medicine", "Nephrology", "Neurology", "Neurosurgery", "OB/GYN", "Ophthalmology", "Orthopedic Surgery", "Otolaryngology (ENT)", "Pain Management", "Palliative Care", "Pathology", "Pediatrics", "Physical Medicine & Rehabilitation", "Plastic Surgery", "Podiatry", "Psychiatry", "Psychology", "Pulmonology", "Radiation Oncology", "Radiology", "Rheumatology", "Sleep Medicine", "Sports Medicine", "Urology", "Vascular Surgery", "Wound Care"});
}
