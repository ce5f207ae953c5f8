/*
 * Merges one patient's lab, imaging and referral orders into a single OrderHistoryItem list sorted
 * by OrderHistoryComparator. Each list keeps only orders whose patient equals patientId, and each
 * kept order becomes one item tagged with its type.
 */
package com.torsario.parsai.orders

fun combineOrderHistory(
    patientId: String,
    labOrders: List<LabOrder>,
    imagingOrders: List<ImagingOrder>,
    referralOrders: List<ReferralOrder>
): List<OrderHistoryItem> {
    val items = mutableListOf<OrderHistoryItem>()
    for (lab in labOrders.filter { it.patient == patientId }) {
        // The summary joins test names with a comma and space, as in "CBC, BMP"; an order with no
        // tests gets an empty summary.
        items.add(OrderHistoryItem(lab.orderId, OrderType.LAB, lab.tests.joinToString(", ") { it.name }, lab.orderStatus, lab.orderPriority, lab.orderCreatedAt, lab.providerDisplayName))
    }
    for (imaging in imagingOrders.filter { it.patient == patientId }) {
        items.add(OrderHistoryItem(imaging.orderId, OrderType.IMAGING, "${imaging.modality.displayName} - ${imaging.bodyPart}", imaging.orderStatus, imaging.orderPriority, imaging.orderCreatedAt, imaging.providerDisplayName))
    }
    for (ref in referralOrders.filter { it.patient == patientId }) {
        items.add(OrderHistoryItem(ref.orderId, OrderType.REFERRAL, "Referral to ${ref.specialty}", ref.orderStatus, ref.orderPriority, ref.orderCreatedAt, ref.providerDisplayName))
    }
    // Because sortedWith is stable, items the comparator ties keep their lab, imaging, referral
    // order.
    return items.sortedWith(OrderHistoryComparator())
}
