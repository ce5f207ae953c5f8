/*
 * Applies ignoreUnknownKeys and isLenient to a JsonBuilder, matching the repository's Json
 * settings.
 */
package com.torsario.parsai.emr.repository

import kotlinx.serialization.json.JsonBuilder

object JsonBuilderConfig : (JsonBuilder) -> Unit {
    override fun invoke(it: JsonBuilder) {
        it.ignoreUnknownKeys = true
        it.isLenient = true
    }

}
