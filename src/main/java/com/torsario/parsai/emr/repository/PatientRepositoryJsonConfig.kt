/*
 * Json builder settings that skip unknown keys and accept non-strict input.
 */
package com.torsario.parsai.emr.repository

import kotlinx.serialization.json.JsonBuilder

internal val patientRepositoryJsonConfig: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
    isLenient = true
}
