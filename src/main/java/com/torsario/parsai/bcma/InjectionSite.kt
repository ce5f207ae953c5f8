/*
 * Names injection and line sites with a display name and a body area, declared in route groups:
 * eight IM, six SC, six IV and four central-line sites. The enum stores no route, so the grouping
 * exists only in declaration order.
 */
package com.torsario.parsai.bcma

/**
 * Injection sites for different routes
 */
enum class InjectionSite(val displayName: String, val bodyArea: String) {
    // IM Sites
    DELTOID_LEFT("Left Deltoid", "Upper Arm"),
    DELTOID_RIGHT("Right Deltoid", "Upper Arm"),
    VASTUS_LATERALIS_LEFT("Left Vastus Lateralis", "Thigh"),
    VASTUS_LATERALIS_RIGHT("Right Vastus Lateralis", "Thigh"),
    VENTROGLUTEAL_LEFT("Left Ventrogluteal", "Hip"),
    VENTROGLUTEAL_RIGHT("Right Ventrogluteal", "Hip"),
    DORSOGLUTEAL_LEFT("Left Dorsogluteal", "Buttock"),
    DORSOGLUTEAL_RIGHT("Right Dorsogluteal", "Buttock"),
    
    // SC Sites
    ABDOMEN_LEFT("Left Abdomen", "Abdomen"),
    ABDOMEN_RIGHT("Right Abdomen", "Abdomen"),
    /**
     * "Upper Arm" is also the body area of the deltoid and PICC entries, so bodyArea alone cannot
     * identify a site or its route.
     */
    UPPER_ARM_LEFT("Left Upper Arm", "Upper Arm"),
    UPPER_ARM_RIGHT("Right Upper Arm", "Upper Arm"),
    THIGH_LEFT("Left Thigh", "Thigh"),
    THIGH_RIGHT("Right Thigh", "Thigh"),
    
    // IV Sites
    HAND_LEFT("Left Hand", "Hand"),
    HAND_RIGHT("Right Hand", "Hand"),
    FOREARM_LEFT("Left Forearm", "Forearm"),
    FOREARM_RIGHT("Right Forearm", "Forearm"),
    ANTECUBITAL_LEFT("Left Antecubital", "Inner Elbow"),
    ANTECUBITAL_RIGHT("Right Antecubital", "Inner Elbow"),
    
    // Central line
    PICC_LEFT("Left PICC", "Upper Arm"),
    PICC_RIGHT("Right PICC", "Upper Arm"),
    CENTRAL_LINE("Central Line", "Chest"),
    PORT("Implanted Port", "Chest")
}
