package com.torsario.parsai.inbox.ui

/** Click handler of the header chip; does nothing. */
internal val messageHeaderChipClick: () -> Unit = {}
