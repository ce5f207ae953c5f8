/*
 * Lists kinds of orders, each with a display label and a short icon name string kept alongside it.
 */
package com.torsario.parsai.orders

enum class OrderType(val displayName: String, val icon: String) {
    LAB("Laboratory", "lab"),
    IMAGING("Imaging", "radiology"),
    REFERRAL("Referral", "person"),
    PROCEDURE("Procedure", "medical_services"),
    MEDICATION("Medication", "medication"),
    DME("Durable Medical Equipment", "accessible"),
    HOME_HEALTH("Home Health", "home")
}
