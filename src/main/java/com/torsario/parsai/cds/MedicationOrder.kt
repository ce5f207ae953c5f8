package com.torsario.parsai.cds

/**
 * A medication being ordered: the drug's RxCUI and name, and the dose per administration.
 */
data class MedicationOrder(
    val rxcui: String,
    val drugName: String,
    val dose: Double,
    val unit: String = "mg",
    val frequency: String = "Daily"
) : OrderBase() {
    /**
     * The order code is the RxCUI alone, without dose, unit or frequency.
     */
    override fun getOrderCode(): String = rxcui

    override fun getOrderName(): String = drugName
}
