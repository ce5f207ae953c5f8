/*
 * Delivery and fill states that an electronic prescription moves through.
 */
package com.torsario.parsai.emr.data

enum class EprescribeStatus { PENDING, SENT, DELIVERED, FILLED, CANCELLED, DENIED }
