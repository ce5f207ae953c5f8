/*
 * Backs the patient detail screen by keeping one PatientDetailUiState in a MutableStateFlow that
 * every method updates through copy, while the screen reads only the read-only uiState. Loading
 * fetches the patient once, then starts one child coroutine per clinical section; each collects a
 * repository flow and writes its list into state, so those lists follow the repository rather than
 * local edits. Save methods run in viewModelScope, toggle isSaving around one repository call and
 * hand the Result to a caller callback. The FHIR export methods build JSON strings from whatever
 * patient and lists the state holds at the moment of the call.
 */
package com.torsario.parsai.emr.viewmodel

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsario.parsai.emr.data.Allergy
import com.torsario.parsai.emr.data.Lab
import com.torsario.parsai.emr.data.Medication
import com.torsario.parsai.emr.data.Patient
import com.torsario.parsai.emr.data.Problem
import com.torsario.parsai.emr.data.Vital
import com.torsario.parsai.emr.repository.ClinicalRepository
import com.torsario.parsai.emr.repository.EncounterRepository
import com.torsario.parsai.emr.repository.PatientRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt constructs this with the SavedStateHandle carrying the screen arguments and the three
 * repositories; all repository calls happen inside viewModelScope, so they are cancelled when the
 * ViewModel is cleared.
 */
@HiltViewModel
class PatientDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val patientRepository: PatientRepository,
    private val clinicalRepository: ClinicalRepository,
    private val encounterRepository: EncounterRepository
) : ViewModel() {

    companion object {
        private const val TAG = "PatientDetailViewModel"
    }

    /**
     * Read once from the key "patientId"; when the key is missing the value is the empty string,
     * which init treats as "do not load". Every add or record method stamps this id onto the
     * object before saving, overriding any patientId the caller set.
     */
    private val patientId: String = savedStateHandle["patientId"] ?: ""

    /**
     * Only stored as selectedTab by selectTab; none of the loaders look at it, so every section
     * loads whatever tab is shown.
     */
    enum class Tab { SUMMARY, PROBLEMS, MEDICATIONS, ALLERGIES, VITALS, LABS, ENCOUNTERS }

    /**
     * Internal and exposed as a plain JVM field, so code in the same module can read or write the
     * mutable flow directly. Every change here goes through update with copy, which swaps the
     * whole state object, so concurrent coroutines writing different fields do not overwrite each
     * other.
     */
    @JvmField internal val _uiState = MutableStateFlow(PatientDetailUiState())
    val uiState: StateFlow<PatientDetailUiState> = _uiState.asStateFlow()

    /**
     * With a blank id nothing is fetched and the state keeps its defaults, so patient stays
     * whatever PatientDetailUiState starts with.
     */
    init {
        if (patientId.isNotBlank()) {
            loadPatientData()
        }
    }

    private fun loadPatientData() {
        viewModelScope.launch {
            // isLoading covers only the single patient fetch below; the section collectors started
            // afterwards do not touch it.
            _uiState.update { it.copy(isLoading = true) }
            try {
                // If this throws, the catch below runs before any child collector is started, so
                // no section lists are loaded either.
                val patient = patientRepository.getPatientById(patientId)
                _uiState.update { it.copy(patient = patient) }

                // Load clinical data in parallel
                launch { loadProblems() }
                // Each loader collects a flow and so suspends until that flow ends or the scope is
                // cancelled; run one after another, the first would block the rest, which is why
                // each has its own child coroutine.
                launch { loadMedications() }
                launch { loadAllergies() }
                launch { loadVitals() }
                launch { loadLabs() }
                launch { loadEncounters() }

                // This runs as soon as the six children are launched, not when their first values
                // arrive, so the screen can show the patient while section lists are still at
                // their initial values.
                _uiState.update { it.copy(isLoading = false) }
            } catch (e: Exception) {
                Log.e(TAG, "Failed to load patient data", e)
                _uiState.update { it.copy(isLoading = false, error = e.message) }
            }
        }
    }

    internal suspend fun loadProblems() {
        // After the catch operator handles an error the flow completes, so collection stops and
        // problems keeps its last emitted list; only an error is logged, error in state is left
        // alone.
        clinicalRepository.observeProblems(patientId)
            .catch { error -> Log.e(TAG, "Problems flow error", error) }
            .collect { problems ->
                _uiState.update { it.copy(problems = problems) }
            }
    }

    internal suspend fun loadMedications() {
        clinicalRepository.observeMedications(patientId)
            .catch { error -> Log.e(TAG, "Medications flow error", error) }
            .collect { medications ->
                _uiState.update { it.copy(medications = medications) }
            }
    }

    internal suspend fun loadAllergies() {
        // Unlike the other section loaders, an allergies stream failure is also surfaced to the
        // user through uiState.error, besides being logged.
        clinicalRepository.observeAllergies(patientId)
            .catch { error -> Log.e(TAG, "Allergies flow error", error); _uiState.update { it.copy(error = error.message) } }
            .collect { allergies ->
                _uiState.update { it.copy(allergies = allergies) }
            }
    }

    internal suspend fun loadVitals() {
        // latestVitals comes from a single fetch and is later changed only by a successful
        // recordVitals; the observed stream below fills vitalsHistory and never updates
        // latestVitals.
        val latest = clinicalRepository.getLatestVitals(patientId)
        _uiState.update { it.copy(latestVitals = latest) }
        clinicalRepository.observeVitals(patientId)
            .catch { error -> Log.e(TAG, "Vitals flow error", error) }
            .collect { vitals ->
                _uiState.update { it.copy(vitalsHistory = vitals) }
            }
    }

    /**
     * Critical labs work like latest vitals: they are fetched once, and after that recordLab adds
     * a lab recorded as critical. Only acknowledgesCriticalLab removes entries.
     */
    internal suspend fun loadLabs() {
        // This one-shot fetch sits outside the flow's catch operator, so only errors from
        // observeLabs are absorbed by the catch below.
        val criticalLabs = clinicalRepository.getCriticalLabs(patientId)
        _uiState.update { it.copy(criticalLabs = criticalLabs) }
        // recentLabs follows this stream, while criticalLabs is kept separately as described
        // above, so a critical lab can appear in both lists.
        clinicalRepository.observeLabs(patientId)
            .catch { error -> Log.e(TAG, "Labs flow error", error) }
            .collect { labs ->
                _uiState.update { it.copy(recentLabs = labs) }
            }
    }

    private suspend fun loadEncounters() {
        encounterRepository.observeEncounters(patientId)
            .catch { error -> Log.e(TAG, "Encounters flow error", error) }
            .collect { encounters ->
                _uiState.update { it.copy(encounters = encounters) }
            }
    }

    fun selectTab(tab: Tab) {
        _uiState.update { it.copy(selectedTab = tab) }
    }

    /**
     * Two failure paths exist here and in the other save methods: a failed Result from the
     * repository goes only to onResult and leaves uiState.error untouched, while a thrown
     * exception sets error and is also wrapped as Result.failure for the callback.
     */
    fun updatePatient(patient: Patient, onResult: (Result<Patient>) -> Unit) {
        viewModelScope.launch {
            _uiState.update { it.copy(isSaving = true) }
            try {
                val result = patientRepository.updatePatient(patient)
                _uiState.update { it.copy(isSaving = false) }
                // Only on success is the stored patient replaced with the repository's returned
                // copy, so fields the repository fills in become visible without reloading.
                result.onSuccess { updated ->
                    _uiState.update { it.copy(patient = updated) }
                }
                onResult(result)
            } catch (e: Exception) {
                _uiState.update { it.copy(isSaving = false, error = e.message) }
                onResult(Result.failure(e))
            }
        }
    }

    // --- Problems ---

    fun addProblem(problem: Problem, onResult: (Result<Problem>) -> Unit) {
        // The saved problem is not inserted into state here; the problems list changes only when
        // the observeProblems collector emits.
        viewModelScope.launch {
            _uiState.update { it.copy(isSaving = true) }
            try {
                val result = clinicalRepository.createProblem(
                    problem.copy(patientId = patientId)
                )
                _uiState.update { it.copy(isSaving = false) }
                onResult(result)
            } catch (e: Exception) {
                _uiState.update { it.copy(isSaving = false, error = e.message) }
                onResult(Result.failure(e))
            }
        }
    }

    /**
     * The problem is passed as given, without stamping patientId the way addProblem does.
     */
    fun updateProblem(problem: Problem, onResult: (Result<Problem>) -> Unit) {
        viewModelScope.launch {
            _uiState.update { it.copy(isSaving = true) }
            try {
                val result = clinicalRepository.updateProblem(problem)
                _uiState.update { it.copy(isSaving = false) }
                onResult(result)
            } catch (e: Exception) {
                _uiState.update { it.copy(isSaving = false, error = e.message) }
                onResult(Result.failure(e))
            }
        }
    }

    /**
     * No isSaving toggle and no error state here; a failure reaches the caller only through
     * onResult, and the list change is left to the problems stream.
     */
    fun resolveProblem(problemId: String, onResult: (Result<Unit>) -> Unit) {
        viewModelScope.launch {
            try {
                val result = clinicalRepository.resolveProblem(problemId)
                onResult(result)
            } catch (e: Exception) {
                onResult(Result.failure(e))
            }
        }
    }

    // --- Medications ---

    /**
     * Add a medication with drug interaction checking.
     * Checks for allergy conflicts and drug interactions.
     * Blocks if allergy conflict detected.
     */
    fun addMedication(medication: Medication, onResult: (Result<Medication>) -> Unit) {
        viewModelScope.launch {
            _uiState.update { it.copy(isSaving = true) }
            try {
                // Check allergy conflict first
                val cleanMed = medication.copy(patientId = patientId)
                // The conflict check uses the rxnormCode of the medication as passed in, before
                // any save. With conflicts whose allergens are "Penicillin" and "Amoxicillin",
                // joinToString's default ", " separator gives the error "ALLERGY WARNING:
                // Penicillin, Amoxicillin".
                val allergyConflicts = clinicalRepository.checkAllergyConflict(
                    patientId, medication.rxnormCode
                )
                if (allergyConflicts.isNotEmpty()) {
                    val conflictNames = allergyConflicts.joinToString { it.allergen }
                    _uiState.update {
                        it.copy(
                            isSaving = false,
                            error = "ALLERGY WARNING: $conflictNames"
                        )
                    }
                    onResult(Result.failure(Exception("Allergy conflict detected")))
                    // isSaving was already cleared in the same update above, so leaving here skips
                    // the interaction check and createMedication with the state consistent.
                    return@launch
                }

                // Check drug interactions
                val interactions = clinicalRepository.checkDrugInteractions(cleanMed)
                // Interactions do not stop the save; they are stored for the screen and
                // createMedication still runs. An empty result leaves any earlier list in place
                // until clearDrugInteractions empties it.
                if (interactions.isNotEmpty()) {
                    _uiState.update { it.copy(drugInteractions = interactions) }
                }

                val result = clinicalRepository.createMedication(cleanMed)
                _uiState.update { it.copy(isSaving = false) }
                onResult(result)
            } catch (e: Exception) {
                _uiState.update { it.copy(isSaving = false, error = e.message) }
                onResult(Result.failure(e))
            }
        }
    }

    /**
     * Sent as given; patientId is not overwritten here, unlike addMedication.
     */
    fun updateMedication(medication: Medication, onResult: (Result<Medication>) -> Unit) {
        viewModelScope.launch {
            _uiState.update { it.copy(isSaving = true) }
            try {
                val result = clinicalRepository.updateMedication(medication)
                _uiState.update { it.copy(isSaving = false) }
                onResult(result)
            } catch (e: Exception) {
                _uiState.update { it.copy(isSaving = false, error = e.message) }
                onResult(Result.failure(e))
            }
        }
    }

    /**
     * No allergy or interaction check runs on this path, and the medication is sent without
     * stamping patientId.
     */
    fun ePrescribe(medication: Medication, onResult: (Result<Medication>) -> Unit) {
        viewModelScope.launch {
            _uiState.update { it.copy(isSaving = true) }
            try {
                val result = clinicalRepository.ePrescribe(medication)
                _uiState.update { it.copy(isSaving = false) }
                onResult(result)
            } catch (e: Exception) {
                _uiState.update { it.copy(isSaving = false, error = e.message) }
                onResult(Result.failure(e))
            }
        }
    }

    /**
     * Like resolveProblem, this neither sets isSaving nor writes error; the medications list is
     * left to its stream.
     */
    fun discontinueMedication(medicationId: String, onResult: (Result<Unit>) -> Unit) {
        viewModelScope.launch {
            try {
                val result = clinicalRepository.discontinueMedication(medicationId)
                onResult(result)
            } catch (e: Exception) {
                onResult(Result.failure(e))
            }
        }
    }

    /**
     * The only place drugInteractions is emptied, since addMedication never clears it when a check
     * finds nothing.
     */
    fun clearDrugInteractions() {
        _uiState.update { it.copy(drugInteractions = emptyList()) }
    }
    fun clearError() {
        _uiState.update { it.copy(error = null) }
    }

    /**
     * Reloads the patient and starts another set of section collectors through the same path init
     * uses.
     */
    fun refresh() {
        loadPatientData()
    }

    // --- Allergies ---

    fun addAllergy(allergy: Allergy, onResult: (Result<Allergy>) -> Unit) {
        // Allergies added here reach the screen only through the observeAllergies collector, and
        // they feed later checkAllergyConflict calls in addMedication.
        viewModelScope.launch {
            _uiState.update { it.copy(isSaving = true) }
            try {
                val result = clinicalRepository.createAllergy(
                    allergy.copy(patientId = patientId)
                )
                _uiState.update { it.copy(isSaving = false) }
                onResult(result)
            } catch (e: Exception) {
                _uiState.update { it.copy(isSaving = false, error = e.message) }
                onResult(Result.failure(e))
            }
        }
    }

    /**
     * Sent as given, without stamping patientId.
     */
    fun updateAllergy(allergy: Allergy, onResult: (Result<Allergy>) -> Unit) {
        viewModelScope.launch {
            _uiState.update { it.copy(isSaving = true) }
            try {
                val result = clinicalRepository.updateAllergy(allergy)
                _uiState.update { it.copy(isSaving = false) }
                onResult(result)
            } catch (e: Exception) {
                _uiState.update { it.copy(isSaving = false, error = e.message) }
                onResult(Result.failure(e))
            }
        }
    }

    // --- Vitals ---

    fun recordVitals(vital: Vital, onResult: (Result<Vital>) -> Unit) {
        // The vital is saved under this ViewModel's patient id, overriding the one on the
        // argument.
        viewModelScope.launch {
            _uiState.update { it.copy(isSaving = true) }
            try {
                val result = clinicalRepository.recordVitals(
                    vital.copy(patientId = patientId)
                )
                _uiState.update { it.copy(isSaving = false) }
                // getOrThrow cannot throw inside this branch because isSuccess was just checked;
                // the returned vital replaces latestVitals directly, while vitalsHistory still
                // waits for the stream.
                if (result.isSuccess) {
                    _uiState.update { it.copy(latestVitals = result.getOrThrow()) }
                }
                onResult(result)
            } catch (e: Exception) {
                _uiState.update { it.copy(isSaving = false, error = e.message) }
                onResult(Result.failure(e))
            }
        }
    }

    // --- Labs ---

    fun recordLab(lab: Lab, onResult: (Result<Lab>) -> Unit) {
        viewModelScope.launch {
            _uiState.update { it.copy(isSaving = true) }
            try {
                val result = clinicalRepository.recordLab(
                    lab.copy(patientId = patientId)
                )
                _uiState.update { it.copy(isSaving = false) }
                // A successful save whose lab has isCritical set is appended to criticalLabs at
                // once; a failed or non-critical result leaves the list unchanged, and no check is
                // made for an entry with the same id already present.
                result.getOrNull()?.takeIf { it.isCritical }?.let { lab -> _uiState.update { it.copy(criticalLabs = it.criticalLabs + lab) } }
                onResult(result)
            } catch (e: Exception) {
                _uiState.update { it.copy(isSaving = false, error = e.message) }
                onResult(Result.failure(e))
            }
        }
    }

    /**
     * Critical-lab acknowledgement is sent first; the local criticalLabs list is then filtered by
     * labId from the current state, so the entry leaves the UI without waiting for another
     * getCriticalLabs call. If the acknowledgement throws, the entry stays and the message goes
     * to uiState.error.
     */
    fun acknowledgesCriticalLab(labId: String) {
        viewModelScope.launch {
            try {
                clinicalRepository.acknowledgeCriticalLab(labId)
                val updated = _uiState.value.criticalLabs.filter { it.id != labId }
                _uiState.update { it.copy(criticalLabs = updated) }
            } catch (e: Exception) {
                Log.e(TAG, "Failed to acknowledge critical lab", e)
                _uiState.update { it.copy(error = e.message) }
            }
        }
    }

    // --- FHIR Export ---

    // Escapes a value for use inside a JSON string literal.
    private fun jsonEscape(value: Any?): String = value.toString()
        .replace("\\", "\\\\")
        .replace("\"", "\\\"")
        .replace("\n", "\\n")
        .replace("\r", "\\r")
        .replace("\t", "\\t")

    /**
     * Returns null when no patient is loaded; otherwise the JSON shape is left entirely to the
     * repository.
     */
    fun exportPatientToFHIR(): String? {
        val patient = _uiState.value.patient ?: return null
        return patientRepository.toFhirJson(patient)
    }

    /**
     * Each problem becomes one standalone Condition resource string; trimIndent strips the shared
     * leading indent so the text starts at the brace. Ids and free text pass through jsonEscape,
     * which doubles backslashes before escaping quotes so the added backslashes are not escaped
     * again; enum names are lowercased, so a status constant ACTIVE is written as "active".
     */
    fun exportProblemsToFHIR(): List<String> {
        // The subject reference prefers the patient's fhirId and falls back to its local id; with
        // no patient loaded the result is empty even if problems are held.
        val pid = _uiState.value.patient?.fhirId ?: _uiState.value.patient?.id ?: return emptyList()
        return _uiState.value.problems.map { problem ->
            """
        {
            "resourceType": "Condition",
            "id": "${jsonEscape(problem.fhirId ?: problem.id)}",
            "clinicalStatus": {
                "coding": [{
                    "system": "http://terminology.hl7.org/CodeSystem/condition-clinical",
                    "code": "${problem.clinicalStatus.name.lowercase()}"
                }]
            },
            "verificationStatus": {
                "coding": [{
                    "system": "http://terminology.hl7.org/CodeSystem/condition-ver-status",
                    "code": "${problem.verificationStatus.name.lowercase()}"
                }]
            },
            "code": {
                "coding": [{
                    "system": "http://hl7.org/fhir/sid/icd-10-cm",
                    "code": "${jsonEscape(problem.icd10Code)}",
                    "display": "${jsonEscape(problem.description)}"
                }]
            },
            "subject": {"reference": "Patient/${jsonEscape(pid)}"}
        }
        """.trimIndent()
        }
    }

    fun exportMedicationsToFHIR(): List<String> {
        // A null rxnormCode is written as an empty code string. The dosage text always joins three
        // parts with spaces, so dose "500", unit "mg" and a null frequency give "500 mg " with a
        // trailing space, and the route is sent as the raw enum name in display only.
        val pid = _uiState.value.patient?.fhirId ?: _uiState.value.patient?.id ?: return emptyList()
        return _uiState.value.medications.map { med ->
            """
        {
            "resourceType": "MedicationStatement",
            "id": "${jsonEscape(med.fhirId ?: med.id)}",
            "status": "${med.status.name.lowercase()}",
            "medicationCodeableConcept": {
                "coding": [{
                    "system": "http://www.nlm.nih.gov/research/umls/rxnorm",
                    "code": "${jsonEscape(med.rxnormCode ?: "")}",
                    "display": "${jsonEscape(med.drugName)}"
                }]
            },
            "subject": {"reference": "Patient/${jsonEscape(pid)}"},
            "dosage": [{
                "text": "${jsonEscape(med.dose ?: "")} ${jsonEscape(med.doseUnit ?: "")} ${jsonEscape(med.frequency ?: "")}",
                "route": {
                    "coding": [{
                        "system": "http://snomed.info/sct",
                        "display": "${med.route.name}"
                    }]
                }
            }]
        }
        """.trimIndent()
        }
    }

    fun exportAllergiesToFHIR(): List<String> {
        // clinicalStatus comes from the isActive flag rather than an enum. Criticality is
        // lowercased with underscores turned into hyphens, so a constant FOO_BAR becomes
        // "foo-bar". With a null reactionSeverity the severity key is left out entirely; otherwise
        // a constant SEVERE adds , "severity": "severe" right after the manifestation array.
        val pid = _uiState.value.patient?.fhirId ?: _uiState.value.patient?.id ?: return emptyList()
        return _uiState.value.allergies.map { allergy ->
            """
        {
            "resourceType": "AllergyIntolerance",
            "id": "${jsonEscape(allergy.fhirId ?: allergy.id)}",
            "clinicalStatus": {
                "coding": [{
                    "system": "http://terminology.hl7.org/CodeSystem/allergyintolerance-clinical",
                    "code": "${if (allergy.isActive) "active" else "inactive"}"
                }]
            },
            "verificationStatus": {
                "coding": [{
                    "system": "http://terminology.hl7.org/CodeSystem/allergyintolerance-verification",
                    "code": "${allergy.verificationStatus.name.lowercase()}"
                }]
            },
            "category": ["${allergy.category.name.lowercase()}"],
            "criticality": "${allergy.criticality.name.lowercase().replace("_", "-")}",
            "code": {
                "coding": [{
                    "system": "http://www.nlm.nih.gov/research/umls/rxnorm",
                    "code": "${jsonEscape(allergy.allergenCode ?: "")}",
                    "display": "${jsonEscape(allergy.allergen)}"
                }]
            },
            "patient": {"reference": "Patient/${jsonEscape(pid)}"},
            "reaction": [{
                "manifestation": [{"text": "${jsonEscape(allergy.reaction ?: "")}"}]${allergy.reactionSeverity?.let { ", \"severity\": \"" + it.name.lowercase() + "\"" } ?: ""}
            }]
        }
        """.trimIndent()
        }
    }
}
