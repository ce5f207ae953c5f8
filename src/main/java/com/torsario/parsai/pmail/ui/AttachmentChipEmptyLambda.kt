package com.torsario.parsai.pmail.ui

import kotlin.jvm.internal.Lambda

/** No-op click handler for the attachment chip. */
private object AttachmentChipEmptyLambda : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Returns Unit and does nothing; a single shared instance serves every chip.
     */
    override fun invoke() = Unit
}
