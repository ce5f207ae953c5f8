package com.torsario.parsai.pmail

/**
 * A mail address with an optional display name.
 */
data class EmailAddress(
    val address: String,
    val name: String? = null
)
