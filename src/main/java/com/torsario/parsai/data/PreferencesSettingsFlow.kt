package com.torsario.parsai.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a Flow<Preferences> from DataStore and maps each emitted Preferences
 * into an AppSettings instance, handling missing keys with defaults.
 */
internal class PreferencesSettingsFlow(
    private val source: kotlinx.coroutines.flow.Flow<Preferences>
) : kotlinx.coroutines.flow.Flow<AppSettings> {
    /**
     * Cold: each collect starts a new collection of the source and maps values one by one in
     * order, without buffering or conflation.
     */
    override suspend fun collect(collector: FlowCollector<AppSettings>) {
        source.collect(PreferencesSettingsCollector(collector))
    }
}
