/*
 * Binds a visit to a callback that loads its pre-visit context; only the visit ID reaches the view
 * model.
 */
package com.torsario.parsai.tele

import com.torsario.parsai.telemedicine.TelehealthViewModel
import com.torsario.parsai.telemedicine.TelehealthVisit

internal fun LoadPreVisitContextAction(
    viewModel: TelehealthViewModel,
    visit: TelehealthVisit,
): () -> Unit = { viewModel.loadPreVisitContext(visit.visitId) }
