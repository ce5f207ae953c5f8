package com.torsario.parsai.cds

import java.time.LocalDateTime
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.delay

/**
 * Runs forever, sleeping an hour before each pass, so the first cleanup happens one hour after
 * start; it ends only by cancellation.
 */
internal suspend fun CDSEngine.cleanupLoop() {
    while (true) {
        delay(1.hours.inWholeMilliseconds)

        // Remove expired cache entries
        rulesByName.entries.removeIf { LocalDateTime.now().isAfter(it.getValue().expiresAt) }

        // Remove stale rate-limit entries
        lastFiredByRule.entries.removeIf { it.value.isExpired }

        // Reset daily entries whose date is not today
        suppressedByRule.values.forEach { entry ->
            if (LocalDateTime.now().toLocalDate() != entry.date) {
                // Entries dated today are left untouched.
                entry.resetForToday()
            }
        }
    }
}
