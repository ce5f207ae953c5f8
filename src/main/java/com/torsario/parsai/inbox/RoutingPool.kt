/*
 * Defines the named pools that inbox items can be routed to. Each pool pairs a display name with a
 * short description of the staff it covers.
 */
package com.torsario.parsai.inbox

/**
 * Routing pools for inbox items
 */
enum class RoutingPool(val displayName: String, val description: String) {
    PRIMARY_CARE("Primary Care Pool", "General primary care staff"),
    NURSING("Nursing Pool", "Nursing staff and triage"),
    PHARMACY("Pharmacy Pool", "Pharmacy and medication review"),
    BILLING("Billing Pool", "Billing and coding staff"),
    SCHEDULING("Scheduling Pool", "Appointment scheduling"),
    TRIAGE("Triage Pool", "Urgent message triage"),
    REFERRAL("Referral Pool", "Referral coordination"),
    PRIOR_AUTH("Prior Auth Pool", "Prior authorization specialists"),
    LAB("Lab Pool", "Laboratory staff"),
    IMAGING("Imaging Pool", "Radiology staff"),
    CARDIOLOGY("Cardiology Pool", "Cardiology department"),
    ONCOLOGY("Oncology Pool", "Oncology department"),
    /**
     * CUSTOM has fixed, generic text, so any name or description specific to one custom pool must
     * be kept outside this enum.
     */
    CUSTOM("Custom", "Custom routing pool")
}
