/*
 * Maps a visit to its visit ID, widened to type Any.
 */
package com.torsario.parsai.tele

import com.torsario.parsai.telemedicine.TelehealthVisit

internal val VisitIdSelector: (TelehealthVisit) -> Any = { it.visitId }
