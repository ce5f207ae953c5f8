package com.torsario.parsai.inbox.ui

/** No-op callback used by RefillListItem. */
object NoOpCallbackOne { operator fun invoke() {} }
