/*
 * Session lifecycle states; a new ScribeSession defaults to RECORDING.
 */
package com.torsario.parsai.scribe

enum class ScribeSessionStatus {
    RECORDING, PAUSED, PROCESSING, DRAFT, FINALIZED, EXPORTED
}
