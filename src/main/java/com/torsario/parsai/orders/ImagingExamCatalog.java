/*
 * Holds four fixed lists of exam and body-part names, one each for CT, MRI, ultrasound and X-ray.
 * They are static fields of an abstract class that has no instance members.
 */
package com.torsario.parsai.orders;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ImagingExamCatalog {
    /**
     * Names such as Chest, Abdomen and Pelvis appear in several lists, so a name alone doesn't
     * tell which modality it belongs to.
     */
    public static final List<String> ctBodyParts = CollectionsKt.listOf(new String[]{"Head", "Head and Neck", "Neck Soft Tissue", "Chest", "Abdomen", "Abdomen/Pelvis", "Pelvis", "Spine - Cervical", "Spine - Thoracic", "Spine - Lumbar", "Extremity", "Sinus", "Temporal Bones", "Orbits", "CTA Head", "CTA Neck", "CTA Chest", "CT Angiography Abdomen", "CT Urogram", "CT Enterography"});
    /**
     * The same part is not always spelled the same way: MRI lists "Cervical Spine" where the CT
     * and X-ray lists use "Spine - Cervical". Matching across lists by exact string therefore
     * fails for those entries.
     */
    public static final List<String> mriBodyParts = CollectionsKt.listOf(new String[]{"Brain", "Brain with MRA", "Cervical Spine", "Thoracic Spine", "Lumbar Spine", "Shoulder", "Elbow", "Wrist", "Hand", "Hip", "Knee", "Ankle", "Foot", "Abdomen", "Pelvis", "MRCP", "MRA Head", "MRA Neck", "MRA Chest", "Cardiac MRI", "Breast MRI"});

    public static final List<String> ultrasoundExams = CollectionsKt.listOf(new String[]{"Abdomen Complete", "Abdomen Limited", "RUQ", "Pelvis", "Renal", "Bladder", "Thyroid", "Breast", "Scrotum", "Soft Tissue", "Venous Doppler - Upper", "Venous Doppler - Lower", "Arterial Doppler", "Carotid Doppler", "Obstetric"});
    public static final List<String> xrayBodyParts = CollectionsKt.listOf(new String[]{"Chest", "Abdomen", "Spine - Cervical", "Spine - Thoracic", "Spine - Lumbar", "Pelvis", "Hip", "Knee", "Ankle", "Foot", "Shoulder", "Elbow", "Wrist", "Hand", "Skull", "Facial Bones", "Ribs", "Clavicle"});
}
