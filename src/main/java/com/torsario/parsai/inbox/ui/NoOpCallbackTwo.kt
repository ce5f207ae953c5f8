package com.torsario.parsai.inbox.ui

/** No-op callback used by RefillListItem. */
object NoOpCallbackTwo { operator fun invoke() {} }
