/*
 * Lists patient transport modes, each with a display label for showing.
 */
package com.torsario.parsai.orders

enum class TransportMode(val displayName: String) {
    AMBULATORY("Ambulatory"),
    WHEELCHAIR("Wheelchair"),
    STRETCHER("Stretcher"),
    WITH_OXYGEN("With Oxygen"),
    ISOLATION("Isolation Precautions")
}
