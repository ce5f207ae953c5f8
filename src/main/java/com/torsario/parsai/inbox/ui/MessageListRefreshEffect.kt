package com.torsario.parsai.inbox.ui

/**
 * Effect body for the message list's refresh state.
 *
 * It captures the refresh flag but has no work to do.
 */
internal class MessageListRefreshEffect(
    private val isRefreshing: Boolean,
    ) {
        /**
         * Run the effect; it completes without changing any state.
         */
        suspend operator fun invoke() {
        }
    }
