/*
 * Keeps a patient's problems, medications, allergies, vitals and labs in local DAOs and pushes
 * each saved record to a remote API afterward. Create and update methods stamp the record, set
 * needsSync and write it through its DAO. They then launch a fire-and-forget POST on a private IO
 * scope and return the saved copy as a Result without waiting for the network. Medication creation
 * first sends the new drug and the patient's active ones to a remote interaction service, then
 * stores the summarized answer on the record. Lab recording classifies the value against its
 * reference range before saving. Observe methods return DAO flows directly, and full sync is
 * delegated to ClinicalRepositorySyncAllClinicalData.
 */
package com.torsario.parsai.emr.repository

import android.util.Log
import com.torsario.parsai.emr.data.Allergy
import com.torsario.parsai.emr.data.AllergyCategory
import com.torsario.parsai.emr.data.AllergyDao
import com.torsario.parsai.emr.data.ClinicalStatus
import com.torsario.parsai.emr.data.InteractionSeverity
import com.torsario.parsai.emr.data.Lab
import com.torsario.parsai.emr.data.LabDao
import com.torsario.parsai.emr.data.LabInterpretation
import com.torsario.parsai.emr.data.Medication
import com.torsario.parsai.emr.data.MedicationDao
import com.torsario.parsai.emr.data.MedicationStatus
import com.torsario.parsai.emr.data.Problem
import com.torsario.parsai.emr.data.ProblemDao
import com.torsario.parsai.emr.data.ProblemStatus
import com.torsario.parsai.emr.data.Vital
import com.torsario.parsai.emr.data.VitalDao
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import javax.inject.Inject

/**
 * Clinical data — problem lists, medications, allergies, vitals, labs.
 * Writes locally first with create/update timestamps, then syncs to the API in the background.
 */
class ClinicalRepository @Inject constructor(
    internal val problemDao: ProblemDao,
    internal val medicationDao: MedicationDao,
    internal val allergyDao: AllergyDao,
    internal val vitalDao: VitalDao,
    internal val labDao: LabDao,
    internal val httpClient: OkHttpClient
) {

    /**
     * SupervisorJob keeps one failed background sync from cancelling the scope or later syncs; the
     * handler logs any exception a launched sync throws, since nothing awaits those jobs.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, e -> Log.e(TAG, "Background sync failed", e) }
    )
    /**
     * Shared by the sync POST bodies and parseDrugInteractions; ignoreUnknownKeys lets responses
     * carry fields the parser never reads.
     */
    private val json = kotlinx.serialization.json.Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    // ── Problems ───────────────────────────────────────────────────────────────

    fun observeProblems(patientId: String): Flow<List<Problem>> = problemDao.observeByPatientId(patientId)

    /**
     * Returns as soon as the local insert succeeds, so the network sync's outcome never reaches
     * the caller; an exception from stamping or inserting becomes Result.failure.
     */
    suspend fun createProblem(problem: Problem): Result<Problem> = try {
        val created = problem.copy(
            needsSync = true,
            createdAt = System.currentTimeMillis(),
            updatedAt = System.currentTimeMillis()
        )
        problemDao.insert(created)

        // Sync to API in background
        scope.launch {
            // Sends the stamped copy rather than the argument, so the server receives the same
            // needsSync and timestamps as the local row.
            syncProblemToApi(created)
        }
        Result.success(created)
    } catch (e: Exception) {
        Log.e(TAG, "Failed to create problem", e)
        Result.failure(e)
    }

    /**
     * Keeps the caller's createdAt and refreshes only updatedAt; the row is written with the same
     * DAO insert call that createProblem uses.
     */
    suspend fun updateProblem(problem: Problem): Result<Problem> = try {
        val updated = problem.copy(
            needsSync = true,
            updatedAt = System.currentTimeMillis()
        )
        problemDao.insert(updated)

        scope.launch { syncProblemToApi(updated) }
        Result.success(updated)
    } catch (e: Exception) {
        Log.e(TAG, "Failed to update problem", e)
        Result.failure(e)
    }

    /**
     * Only the status, the clinical status and a timestamp are written here. No background sync
     * is launched and needsSync is not set.
     */
    suspend fun resolveProblem(problemId: String): Result<Unit> = try {
        // The two status columns are written by separate DAO calls, so if the second throws, the
        // first write has already happened when the failure is returned.
        problemDao.updateStatus(problemId, ProblemStatus.RESOLVED, System.currentTimeMillis())
        problemDao.updateClinicalStatus(problemId, ClinicalStatus.RESOLVED)
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    // ── Medications ─────────────────────────────────────────────────────────────

    fun observeMedications(patientId: String): Flow<List<Medication>> = medicationDao.observeByPatientId(patientId)

    /**
     * The interaction lookup runs before the insert and waits on its HTTP call; any lookup failure
     * yields no interactions, so the medication is still saved, only without interaction fields.
     */
    suspend fun createMedication(medication: Medication): Result<Medication> = try {
        // Check for interactions before saving
        val interactions = checkDrugInteractions(medication)
        // Severity is the highest by the enum's declaration order, and details join every
        // description with "; ", e.g. two hits give "A; B"; with no hits the medication's own
        // values are kept.
        val medWithInteractions = if (interactions.isNotEmpty()) {
            medication.copy(
                interactionSeverity = interactions.maxOfOrNull { it.severity } ?: InteractionSeverity.NONE,
                interactionDetails = interactions.joinToString("; ") { it.description }
            )
        } else medication
        val enriched = medWithInteractions.copy(
            isControlled = medication.isControlled,
            needsSync = true,
            createdAt = System.currentTimeMillis(),
            updatedAt = System.currentTimeMillis()
        )
        medicationDao.insert(enriched)

        scope.launch { syncMedicationToApi(enriched) }
        Result.success(enriched)
    } catch (e: Exception) {
        Log.e(TAG, "Failed to create medication", e)
        Result.failure(e)
    }

    suspend fun updateMedication(medication: Medication): Result<Medication> = try {
        val updated = medication.copy(
            needsSync = true,
            updatedAt = System.currentTimeMillis()
        )
        medicationDao.insert(updated)

        scope.launch { syncMedicationToApi(updated) }
        Result.success(updated)
    } catch (e: Exception) {
        Log.e(TAG, "Failed to update medication", e)
        Result.failure(e)
    }

    /**
     * Sets STOPPED with the current time only; like resolveProblem, it neither flags needsSync nor
     * launches a sync.
     */
    suspend fun discontinueMedication(medicationId: String): Result<Unit> = try {
        medicationDao.updateStatus(medicationId, MedicationStatus.STOPPED, System.currentTimeMillis())
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Runs on the IO dispatcher because execute() blocks; runCatching turns network errors, DAO
     * errors and the non-2xx IOException below into Result.failure.
     */
    suspend fun ePrescribe(medication: Medication): Result<Medication> = withContext(Dispatchers.IO) {
        runCatching {
            val prescription = buildPrescriptionJson(medication)

            val body = prescription.toString()
                .toRequestBody("application/json".toMediaType())

            val response = httpClient.newCall(
                Request.Builder()
                    .url("https://cdsp.emr.example/clinical/e-prescription")
                    .post(body)
                    .build()
            ).execute()

            if (response.isSuccessful) {
                // Keep a local copy once the prescription was accepted
                val enriched = medication.copy(needsSync = true)
                medicationDao.update(enriched)
                enriched
            } else {
                throw IOException("E-prescription failed: ${response.code}")
            }
        }
    }

    // ── Allergies ───────────────────────────────────────────────────────────────

    fun observeAllergies(patientId: String): Flow<List<Allergy>> = allergyDao.observeByPatient(patientId)

    suspend fun createAllergy(allergy: Allergy): Result<Allergy> = try {
        val created = allergy.copy(
            needsSync = true,
            createdAt = System.currentTimeMillis(),
            updatedAt = System.currentTimeMillis()
        )
        allergyDao.insert(created)

        scope.launch { syncAllergyToApi(created) }
        Result.success(created)
    } catch (e: Exception) {
        Log.e(TAG, "Failed to create allergy", e)
        Result.failure(e)
    }

    /**
     * Unlike the problem and medication updates, this writes through the DAO's update call rather
     * than insert.
     */
    suspend fun updateAllergy(allergy: Allergy): Result<Allergy> = try {
        val updated = allergy.copy(
            needsSync = true,
            updatedAt = System.currentTimeMillis()
        )
        allergyDao.update(updated)
        scope.launch { syncAllergyToApi(updated) }
        Result.success(updated)
    } catch (e: Exception) {
        Log.e(TAG, "Failed to update allergy", e)
        Result.failure(e)
    }

    // ── Vitals ──────────────────────────────────────────────────────────────────

    fun observeVitals(patientId: String): Flow<List<Vital>> = vitalDao.observeByPatientId(patientId)

    suspend fun getLatestVitals(patientId: String): Vital? = vitalDao.getLatest(patientId)

    /**
     * BMI is computed only when both height and weight exist and no BMI was supplied, using weight
     * × 703 / height²; e.g. 150 lb at 65 in gives 105450 / 4225, about 25.
     */
    suspend fun recordVitals(vital: Vital): Result<Vital> = try {
        // Calculate BMI if we have height/weight
        val withBmi = if (vital.heightInches != null && vital.weightPounds != null && vital.bmi == null) {
            val bmi = vital.weightPounds * 703 / (vital.heightInches * vital.heightInches)
            vital.copy(bmi = bmi)
        } else vital

        // createdAt is overwritten with the current time, replacing any value the caller set.
        val saved = withBmi.copy(needsSync = true, createdAt = System.currentTimeMillis())
        vitalDao.insert(saved)

        scope.launch { syncVitalToApi(saved) }
        Result.success(saved)
    } catch (e: Exception) {
        Log.e(TAG, "Failed to record vitals", e)
        Result.failure(e)
    }

    // ── Labs ────────────────────────────────────────────────────────────────────

    fun observeLabs(patientId: String): Flow<List<Lab>> = labDao.observeByPatientId(patientId)

    /** Critical results of the patient that have not been acknowledged yet. */
    suspend fun getCriticalLabs(patientId: String): List<Lab> = labDao.getUnnotifiedCriticalLabs(patientId)

    suspend fun acknowledgeCriticalLab(labId: String) = labDao.markCriticalNotified(labId)

    /**
     * Interpretation and isCritical are recomputed from the numeric value and reference range,
     * overriding whatever the caller passed; collectedAt and resultedAt are both set to now.
     */
    suspend fun recordLab(lab: Lab): Result<Lab> = try {
        val interpretation = interpretLab(lab)
        val resolved = lab.copy(
            interpretation = interpretation,
            isCritical = interpretation in listOf(LabInterpretation.CRITICAL_LOW, LabInterpretation.CRITICAL_HIGH),
            needsSync = true,
            collectedAt = System.currentTimeMillis(),
            resultedAt = System.currentTimeMillis()
        )
        labDao.insert(resolved)

        scope.launch { syncLabToApi(resolved) }

        // Flag if critical
        if (resolved.isCritical) {
            // A critical value is only written to the log as a warning, after the row is stored
            // and its sync launched.
            logCriticalLab(resolved)
        }

        Result.success(resolved)
    } catch (e: Exception) {
        Log.e(TAG, "Failed to record lab", e)
        Result.failure(e)
    }

    // ── Drug Interactions ────────────────────────────────────────────────────────

    suspend fun checkDrugInteractions(medication: Medication): List<DrugInteraction> {
        // Any failure, whether DAO, network or a non-2xx status, yields an empty list, which
        // callers cannot tell apart from finding no interactions.
        return withContext(Dispatchers.IO) {
            try {
                // The new drug with the patient's current medications
                val current = medicationDao.observeByPatientAndStatus(medication.patientId, MedicationStatus.ACTIVE).first()
                // Drug names are escaped and quoted by hand, with the new drug first, e.g.
                // ["NewDrug", "ActiveA", "ActiveB"].
                val payload = """
                {
                    "drugs": [${(listOf(medication) + current).joinToString { "\"${jsonEscape(it.drugName)}\"" }}],
                    "includes": ["interactions", "severity", "pregnancy"]
                }
            """.trimIndent().toRequestBody("application/json".toMediaType())

                val response = httpClient.newCall(
                    Request.Builder()
                        .url("https://nlm.nih.gov/dailymed/services/v02/interaction")
                        .post(payload)
                        .build()
                ).execute()

                if (response.isSuccessful) {
                    // A missing body is parsed as an empty string, which parseDrugInteractions
                    // turns into an empty list.
                    parseDrugInteractions(response.body?.string() ?: "")
                } else {
                    emptyList()
                }
            } catch (e: Exception) {
                emptyList()
            }
        }
    }

    suspend fun checkAllergyConflict(
        patientId: String,
        allergenCode: String?
    ): List<Allergy> {
        // A null code short-circuits to no conflicts without querying; otherwise only
        // DRUG-category allergies whose allergenCode equals the code exactly are returned.
        if (allergenCode == null) return emptyList()
        return allergyDao.findByPatientAndCategory(patientId, AllergyCategory.DRUG)
            .filter { it.allergenCode == allergenCode }
    }

    // ── Sync ────────────────────────────────────────────────────────────────────

    suspend fun syncAllClinicalData(): Result<Int> {
        // Runs the delegate on the IO dispatcher, passing this repository, and returns its Result
        // unchanged.
        return withContext(Dispatchers.IO) {
            ClinicalRepositorySyncAllClinicalData(this@ClinicalRepository)()
        }
    }

    /**
     * Each sync helper blocks on execute() and closes the response without checking its status, so
     * only a thrown exception reaches the scope's handler; needsSync is not cleared here.
     */
    internal suspend fun syncProblemToApi(problem: Problem) {
        // POST to /api/emr/problems/{id}/sync
        httpClient.newCall(
            Request.Builder()
                .url("https://api.emr.example/api/emr/problems/${problem.id}/sync")
                .post(json.encodeToString(problem).toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().close()
    }

    internal suspend fun syncMedicationToApi(med: Medication) {
        httpClient.newCall(
            Request.Builder()
                .url("https://api.emr.example/api/emr/medications/${med.id}/sync")
                .post(json.encodeToString(med).toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().close()
    }

    internal suspend fun syncAllergyToApi(allergy: Allergy) {
        httpClient.newCall(
            Request.Builder()
                .url("https://api.emr.example/api/emr/allergies/${allergy.id}/sync")
                .post(json.encodeToString(allergy).toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().close()
    }

    internal suspend fun syncVitalToApi(vital: Vital) {
        httpClient.newCall(
            Request.Builder()
                .url("https://api.emr.example/api/emr/vitals/${vital.id}/sync")
                .post(json.encodeToString(vital).toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().close()
    }

    /**
     * Same pattern as the other sync helpers, with the lab serialized by the shared json instance.
     */
    internal suspend fun syncLabToApi(lab: Lab) {
        httpClient.newCall(
            Request.Builder()
                .url("https://api.emr.example/api/emr/labs/${lab.id}/sync")
                .post(json.encodeToString(lab).toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().close()
    }

    // ── Helpers ──────────────────────────────────────────────────────────────────

    internal fun parseDrugInteractions(responseBody: String): List<DrugInteraction> {
        // Flattens the interaction pairs of all interaction groups
        return try {
            // Expects fullInteractionTypeGroup[].fullInteractionType[].interactionPair[]; a
            // missing top-level array returns an empty list, and a missing inner array contributes
            // nothing.
            val root = json.parseToJsonElement(responseBody)
            val fullInteractionTypeGroup = root.jsonObject["fullInteractionTypeGroup"]?.jsonArray ?: return emptyList()
            fullInteractionTypeGroup.flatMap { group ->
                group.jsonObject["fullInteractionType"]?.jsonArray?.flatMap { type ->
                    type.jsonObject["interactionPair"]?.jsonArray?.mapNotNull { pair ->
                        val description = pair.jsonObject["description"]?.jsonPrimitive?.content
                            ?: return@mapNotNull null
                        // Reached only for pairs that have a description; pairs without one are
                        // dropped by mapNotNull.
                        DrugInteraction(
                            description = description,
                            severity = pair.jsonObject["severity"]?.jsonPrimitive?.content
                                ?.lowercase()
                                ?.let {
                                    // Severity text is matched case-insensitively: "High" becomes
                                    // MAJOR, "moderate" MODERATE, "LOW" MINOR, and any other or
                                    // missing value NONE.
                                    when (it) {
                                        "high" -> InteractionSeverity.MAJOR
                                        "moderate" -> InteractionSeverity.MODERATE
                                        "low" -> InteractionSeverity.MINOR
                                        else -> InteractionSeverity.NONE
                                    }
                                } ?: InteractionSeverity.NONE
                        )
                    } ?: emptyList()
                } ?: emptyList()
            }
        } catch (e: Exception) {
            // Unparseable text, including an empty string, or a node of an unexpected JSON type
            // ends here and gives an empty list.
            emptyList()
        }
    }

    /**
     * Every value is sent as a JSON string, including quantity and refills, and nulls become empty
     * strings. Dosage joins dose and unit with a space, e.g. "500 mg", or " " when both are null.
     * Form and route use the enum constant names.
     */
    private fun buildPrescriptionJson(med: Medication): String = """
        {
            "patient_id": "${jsonEscape(med.patientId)}",
            "drug": "${jsonEscape(med.drugName)}",
            "rxnorm_drugcode": "${jsonEscape(med.rxnormCode ?: "")}",
            "form": "${med.form.name}",
            "dosage": "${jsonEscape(med.dose ?: "")} ${jsonEscape(med.doseUnit ?: "")}",
            "route": "${med.route.name}",
            "interval": "${jsonEscape(med.frequency ?: "")}",
            "quantity": "${med.quantity ?: ""}",
            "refills": "${med.refills}",
            "pharmacy_id": "${jsonEscape(med.pharmacyId ?: "")}",
            "note": "${jsonEscape(med.instructions ?: "")}"
        }
    """.trimIndent()

    companion object {
        private const val TAG = "ClinicalRepository"

        // Critical thresholds (below half the low bound, above double the high bound) are checked
        // first so they win over plain LOW/HIGH; e.g. with range 3.5–5.0, 1.5 is CRITICAL_LOW
        // (under 1.75), 3.0 LOW, 6.0 HIGH, 11.0 CRITICAL_HIGH (over 10.0). A null bound skips its
        // checks, and a null numeric value is NORMAL.
        fun interpretLab(lab: Lab): LabInterpretation {
            val v = lab.valueNumeric ?: return LabInterpretation.NORMAL

            return when {
                lab.referenceLow != null && v < lab.referenceLow * 0.5 -> LabInterpretation.CRITICAL_LOW
                lab.referenceHigh != null && v > lab.referenceHigh * 2 -> LabInterpretation.CRITICAL_HIGH
                lab.referenceLow != null && v < lab.referenceLow -> LabInterpretation.LOW
                lab.referenceHigh != null && v > lab.referenceHigh -> LabInterpretation.HIGH
                else -> LabInterpretation.NORMAL
            }
        }

        private fun logCriticalLab(lab: Lab) {
            Log.w(TAG, "CRITICAL LAB VALUE: ${lab.testName} = ${lab.value} (Patient: ${lab.patientId})")
        }

        // Escapes a value for use inside a quoted JSON string
        private fun jsonEscape(value: String): String =
            JsonPrimitive(value).toString().removeSurrounding("\"")
    }
}
