package com.torsario.parsai.emr.viewmodel

/**
 * Callback for signing an encounter.
 */
internal object SignEncounterCallback : (Result<Boolean>) -> Unit {
    /**
     * Success and failure alike are discarded; holding no state lets one shared object serve every
     * sign call.
     */
    override fun invoke(result: Result<Boolean>) {
        // The result is ignored
    }
}
