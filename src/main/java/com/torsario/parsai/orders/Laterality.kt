/*
 * Body side for an order; NOT_APPLICABLE displays as N/A.
 */
package com.torsario.parsai.orders

enum class Laterality(val displayName: String) {
    LEFT("Left"),
    RIGHT("Right"),
    BILATERAL("Bilateral"),
    NOT_APPLICABLE("N/A")
}
