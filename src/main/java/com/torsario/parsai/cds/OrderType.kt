/*
 * Declares seven order kinds, from LAB through EDUCATION, as fixed constants.
 */
package com.torsario.parsai.cds

enum class OrderType {
    LAB,
    IMAGING,
    PROCEDURE,
    REFERRAL,
    MEDICATION,
    IMMUNIZATION,
    EDUCATION
}
