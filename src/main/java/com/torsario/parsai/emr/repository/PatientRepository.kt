/*
 * Keeps patients in a local Room store and mirrors them to an OpenEMR server as FHIR JSON sent
 * through OkHttp. Creates and updates are written to the DAO first, then a sync is launched on the
 * repository's own IO scope. When a sync fails, the row's sync flag is set to 1 so that
 * syncPendingPatients can send it again. Server searches and fetches parse FHIR Bundles or single
 * Patient resources and pass them through saveFromServer, which merges them into local rows
 * matched by MRN. Outgoing JSON is built by hand, with every value escaped through escapeJson.
 * Dates travel as yyyy-MM-dd strings and are converted to and from local-time epoch millis.
 */
package com.torsario.parsai.emr.repository

import android.util.Log
import com.torsario.parsai.emr.data.Gender
import com.torsario.parsai.emr.data.Patient
import com.torsario.parsai.emr.data.PatientDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.io.IOException
import java.util.Calendar
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Patient repository.
 *
 * Local-first: Room holds the patients, changes are synced to OpenEMR in the background.
 * Uses OpenEMR REST + FHIR APIs.
 */
class PatientRepository @Inject constructor(
    internal val patientDao: PatientDao,
    internal val okHttpClient: OkHttpClient
) {
    /**
     * This scope is not tied to any caller's lifecycle, so syncs launched from createPatient and
     * updatePatient keep running after those methods return. Nothing in this class cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Every parse here goes through parseToJsonElement, so only isLenient affects the result.
     * ignoreUnknownKeys applies only to typed decoding, which this class does not use.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    companion object {
        private const val TAG = "PatientRepository"
        /**
         * Base URL for the two fetch methods only. Search and sync build their URLs from
         * EmrConstants.baseUrl instead.
         */
        private const val LOCAL_FHIR_BASE = "https://emr.example/apis/default/fhir/R4"
        private const val CONTENT_TYPE_FHIR = "application/fhir+json"
    }

    // ═══════════════════════════════════════════════════════════
    // Search
    // ═══════════════════════════════════════════════════════════

    suspend fun getPatientById(id: String): Patient? = patientDao.findById(id)

    /**
     * Without this name, the public wrapper and the private extension Patient.toFhirJson would
     * both compile to toFhirJson(Patient): String on the JVM and clash.
     */
    @JvmName("patientToFhirJson")
    fun toFhirJson(patient: Patient): String = patient.toFhirJson()

    /**
     * Wraps the query in LIKE wildcards so it matches anywhere in a name: "ann" becomes "%ann%".
     * The DAO is asked for at most 50 rows.
     */
    suspend fun searchLocal(query: String): List<Patient> {
        val like = "%$query%"
        return patientDao.searchByName(like, 50)
    }

    /**
     * Only a thrown exception produces a failure. A non-2xx response or a missing body returns
     * success with an empty list, so callers cannot tell "no matches" from "server refused".
     */
    suspend fun searchOpenEMR(query: String): Result<List<Patient>> = withContext(Dispatchers.IO) {
        try {
            val encoded = java.net.URLEncoder.encode(query, "UTF-8")
            val url = "${EmrConstants.baseUrl}/fhir/Patient?name=$encoded&_count=50"
            val request = Request.Builder()
                .url(url)
                .header("Accept", "application/fhir+json")
                .build()

            // execute() blocks the thread, which is why the whole body runs under
            // withContext(Dispatchers.IO).
            val response = okHttpClient.newCall(request).execute()
            if (response.isSuccessful) {
                val body = response.body?.string() ?: return@withContext Result.success(emptyList())
                // The returned list is the merged local rows, carrying local ids, not the raw
                // server records. A malformed body also ends up here as an empty success, because
                // parseFhirBundle catches its own errors.
                val patients = saveFromServer(parseFhirBundle(body))
                Result.success(patients)
            } else {
                Result.success(emptyList())
            }
        } catch (e: Exception) {
            Log.e("PatientRepository", "Patient search failed", e)
            Result.failure(e)
        }
    }

    /**
     * Stores the server's patients: one the device already holds (same MRN) keeps its id, and so
     * its chart, and takes the server's fields, keeping its own where the server's are missing;
     * one with local edits not yet synced is kept as it is; any other is inserted.
     */
    internal suspend fun saveFromServer(patients: List<Patient>): List<Patient> = patients.map { patient ->
        patientDao.findByMrn(patient.mrn)?.let { local ->
            if (local.needsSync) local
            else patient.copy(
                id = local.id,
                openemrId = patient.openemrId ?: local.openemrId,
                phoneCell = patient.phoneCell ?: local.phoneCell,
                addressStreet = patient.addressStreet ?: local.addressStreet,
                addressCity = patient.addressCity ?: local.addressCity,
                addressState = patient.addressState ?: local.addressState,
                addressZip = patient.addressZip ?: local.addressZip
            ).also { patientDao.update(it) }
        }
            ?: patient.also { patientDao.insert(it) }
    }

    // ═══════════════════════════════════════════════════════════
    // Sync to OpenEMR (local-first pattern)
    // ═══════════════════════════════════════════════════════════

    suspend fun syncPatientToServer(patient: Patient) {
        // Every error inside is caught, so this method never throws to its caller. The only trace
        // of a failure is the sync flag.
        withContext(Dispatchers.IO) {
            try {
                // The same FHIR document is the body for both the PUT and the POST chosen below.
                val fhirJson = patient.toFhirJson()
                // A patient the server already holds (its FHIR id stamped by an earlier sync) is
                // updated with a PUT to its resource; a new one is created with a POST.
                val url = "${EmrConstants.baseUrl}/fhir/Patient" + (patient.fhirId?.let { "/$it" } ?: "")
                // Example: a fhirId of "abc" gives PUT .../fhir/Patient/abc, while a null fhirId
                // gives POST .../fhir/Patient.
                val request = Request.Builder()
                    .url(url)
                    .header("Content-Type", "application/fhir+json")
                    .header("Accept", "application/fhir+json")
                    .method(if (patient.fhirId != null) "PUT" else "POST", okhttp3.RequestBody.create(
                        "application/fhir+json".toMediaTypeOrNull(), fhirJson
                    ))
                    .build()

                val response = okHttpClient.newCall(request).execute()
                if (response.isSuccessful) {
                    val responseBody = response.body?.string()
                    if (responseBody != null) {
                        // extractUuid checks a top-level "uuid" first, then data.uuid. If neither
                        // is present, or the body isn't JSON, it yields null, and that null is
                        // passed on to the DAO unchanged.
                        val serverUuid = extractUuid(responseBody)
                        // Keyed by the local id, so the row written by createPatient or
                        // updatePatient must already exist when this runs.
                        patientDao.updateUuidAndSync(patient.id, serverUuid, System.currentTimeMillis())
                    }
                } else {
                    // A non-2xx reply sets the same flag value of 1 as the exception path below.
                    patientDao.updateNeedsSync(patient.id, 1)
                }
            } catch (e: Exception) {
                Log.e("PatientRepository", "Patient sync failed", e)
                // Network and parsing exceptions end up here too. That includes a failure to build
                // the request before any call is made.
                patientDao.updateNeedsSync(patient.id, 1)
            }
        }
    }

    /**
     * Returns failure only if reading the pending rows throws. Individual sync errors are
     * absorbed, so the result is success even if every patient failed again.
     */
    suspend fun syncPendingPatients(): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            val pending = patientDao.getNeedingSync()
            // Patients are sent one at a time, each waiting for the previous request to finish.
            for (patient in pending) {
                try {
                    syncPatientToServer(patient)
                } catch (e: Exception) {
                    patientDao.updateNeedsSync(patient.id, 1)
                }
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // ═══════════════════════════════════════════════════════════
    // CRUD — update, create, delete
    // ═══════════════════════════════════════════════════════════

    suspend fun createPatient(patient: Patient): Result<Patient> {
        return try {
            // createdAt and updatedAt share one timestamp, so a freshly created row shows them
            // equal.
            val now = System.currentTimeMillis()
            val newPatient = patient.copy(createdAt = now, updatedAt = now)
            // The insert must finish before the sync is launched, because the sync later updates
            // this row by its id.
            patientDao.insert(newPatient)
            // Fire-and-forget server sync
            scope.launch { syncPatientToServer(newPatient) }
            // This returns before the server replies. The returned copy therefore holds none of
            // the values the sync later stores through updateUuidAndSync.
            Result.success(newPatient)
        } catch (e: Exception) {
            Log.e("PatientRepository", "Failed to create patient", e)
            Result.failure(e)
        }
    }

    /**
     * Follows the same local-write-then-launch order as createPatient.
     */
    suspend fun updatePatient(patient: Patient): Result<Patient> {
        return try {
            // A copy read before the server's id came back keeps the id a sync has stored since.
            val updated = patient.copy(updatedAt = System.currentTimeMillis(), fhirId = patient.fhirId ?: patientDao.findById(patient.id)?.fhirId)
            // Overwrites the whole stored row with the caller's copy, apart from the restored
            // fhirId.
            patientDao.update(updated)
            // If fhirId is still null after the lookup above, this sync POSTs a new resource
            // rather than PUTting an existing one.
            scope.launch { syncPatientToServer(updated) }
            Result.success(updated)
        } catch (e: Exception) {
            Log.e("PatientRepository", "Failed to update patient", e)
            Result.failure(e)
        }
    }

    /**
     * Removes only the local row and sends nothing to the server. Unlike create and update, a DAO
     * exception propagates to the caller instead of becoming a failure Result.
     */
    suspend fun deletePatient(patient: Patient): Result<Unit> {
        patientDao.deleteById(patient.id)
        return Result.success(Unit)
    }

    /**
     * Unlike searchOpenEMR, a non-2xx status, an empty body or an unparseable resource each return
     * a failure.
     */
    suspend fun fetchPatientFromFHIR(fhirId: String): Result<Patient> = withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder()
                .url("${LOCAL_FHIR_BASE}/Patient/$fhirId")
                .header("Accept", CONTENT_TYPE_FHIR)
                .get()
                .build()
            
            val response = okHttpClient.newCall(request).execute()
            if (!response.isSuccessful) {
                return@withContext Result.failure(IOException("FHIR API error: ${response.code}"))
            }
            
            val body = response.body?.string() 
                ?: return@withContext Result.failure(IOException("Empty response"))
            
            val patient = parseFhirPatient(body)
            if (patient != null) {
                // saveFromServer returns one element per input, so first() always finds one. The
                // result is the merged row, or the local row unchanged if it has unsynced edits.
                val saved = saveFromServer(listOf(patient)).first()
                Result.success(saved)
            } else {
                Result.failure(Exception("Failed to parse FHIR patient"))
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to fetch patient from FHIR", e)
            Result.failure(e)
        }
    }

    /**
     * count is an Int, so it goes into the query string without encoding.
     */
    suspend fun fetchPatientsFromFHIR(count: Int): Result<List<Patient>> = withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder()
                .url("${LOCAL_FHIR_BASE}/Patient?_count=$count")
                .header("Accept", CONTENT_TYPE_FHIR)
                .get()
                .build()
            
            val response = okHttpClient.newCall(request).execute()
            if (!response.isSuccessful) {
                return@withContext Result.failure(IOException("FHIR API error: ${response.code}"))
            }
            
            val body = response.body?.string() 
                ?: return@withContext Result.failure(IOException("Empty response"))
            
            // Bundle entries that fail to parse are dropped silently. A response with no entries
            // saves nothing and returns an empty list.
            val patients = parseFhirBundle(body)
            Result.success(saveFromServer(patients))
        } catch (e: Exception) {
            Log.e(TAG, "Failed to fetch from FHIR", e)
            Result.failure(e)
        }
    }

    // ═══════════════════════════════════════════════════════════
    // Helpers
    // ═══════════════════════════════════════════════════════════

    // Escapes quotes, backslashes and control characters for use inside a JSON string literal
    private fun String?.escapeJson(): String {
        // A null receiver returns the bare text null. Callers here pass non-null values or
        // substitute "" first. Serialising a JsonPrimitive yields a quoted, escaped literal, and
        // the outer quotes are stripped: a"b becomes "a\"b", which leaves a\"b.
        if (this == null) return "null"
        val quoted = JsonPrimitive(this).toString()
        return quoted.substring(1, quoted.length - 1)
    }

    /**
     * A patient without a FHIR id is sent with its local id as the resource id. The gender code is
     * lowercased. Email and phoneCell are not written.
     */
    private fun Patient.toFhirJson(): String {
        val fhirId = fhirId ?: id
        val gen = gender.code.lowercase()
        val dobStr = formatDate(dob)
        // A middle name becomes a second given name. For example, "Lee" yields given ["Ann",
        // "Lee"], and parseFhirPatient reads it back from index 1.
        val middleNameStr = if (middleName != null) ", \"${middleName.escapeJson()}\"" else ""

        val fhirJson = buildString {
            // trimIndent removes the shared indentation. The block ends after birthDate with no
            // trailing comma, so each optional section below starts with its own ",\n".
            append("""
            {
                "resourceType": "Patient",
                "id": "${fhirId.escapeJson()}",
                "identifier": [
                    {
                        "system": "urn:examplehealth:mrn",
                        "value": "${mrn.escapeJson()}"
                    }
                ],
                "active": $isActive,
                "name": [
                    {
                        "use": "official",
                        "family": "${lastName.escapeJson()}",
                        "given": ["${firstName.escapeJson()}"$middleNameStr]
                    }
                ],
                "gender": "$gen",
                "birthDate": "$dobStr"
            """.trimIndent())

            // telecom is written only when a home phone exists.
            if (phone != null) {
                append(",\n                \"telecom\": [\n                    {\"system\": \"phone\", \"value\": \"${phone.escapeJson()}\", \"use\": \"home\"}\n                ]")
            }
            // The address is written only when a street exists. Missing city, state or zip become
            // empty strings rather than being left out.
            if (addressStreet != null) {
                append(",\n                \"address\": [\n                    {\n                        \"use\": \"home\",\n                        \"line\": [\"${addressStreet.escapeJson()}\"],\n                        \"city\": \"${(addressCity ?: "").escapeJson()}\",\n                        \"state\": \"${(addressState ?: "").escapeJson()}\",\n                        \"postalCode\": \"${(addressZip ?: "").escapeJson()}\"\n                    }\n                ]")
            }
            // Closes the object opened in the raw block. It is needed because that block leaves
            // the object open for the optional sections.
            append("\n}")
        }
        return fhirJson
    }

    /**
     * Builds OpenEMR's flat REST shape. Every nullable field becomes an empty string, and sex uses
     * gender.display rather than the code used in FHIR.
     */
    internal fun Patient.toOpenEmrJson(): String {
        return """
        {
            "fname": "${firstName.escapeJson()}",
            "mname": "${(middleName ?: "").escapeJson()}",
            "lname": "${lastName.escapeJson()}",
            "DOB": "${formatDate(dob)}",
            "sex": "${gender.display}",
            "phone_home": "${(phone ?: "").escapeJson()}",
            "phone_cell": "${(phoneCell ?: "").escapeJson()}",
            "email": "${(email ?: "").escapeJson()}",
            "street": "${(addressStreet ?: "").escapeJson()}",
            "city": "${(addressCity ?: "").escapeJson()}",
            "state": "${(addressState ?: "").escapeJson()}",
            "postal_code": "${(addressZip ?: "").escapeJson()}"
        }
        """.trimIndent()
    }

    /**
     * Each resource is serialised back to text and parsed again by parseFhirPatient. A missing
     * "entry" array gives an empty list, and so does a body that isn't JSON.
     */
    private fun parseFhirBundle(body: String): List<Patient> {
        return try {
            val obj = json.parseToJsonElement(body).jsonObject
            obj["entry"]?.jsonArray?.mapNotNull { entry ->
                entry.jsonObject["resource"]?.jsonObject?.let { parseFhirPatient(it.toString()) }
            } ?: emptyList()
        } catch (e: Exception) {
            Log.e("PatientRepository", "Failed to parse FHIR bundle", e)
            emptyList()
        }
    }

    /**
     * Any exception, such as a field holding the wrong JSON type, yields null instead of a partial
     * patient.
     */
    private fun parseFhirPatient(body: String): Patient? {
        return try {
            val obj = json.parseToJsonElement(body).jsonObject
            val fhirId = obj["id"]?.jsonPrimitive?.content
            val identifiers = obj["identifier"]?.jsonArray
            // The MRN is the value of the first identifier whose system contains "mrn", which the
            // system written by toFhirJson does. If there is none, the resource id is used. With
            // neither, the function returns null directly from inside the try.
            val mrn = identifiers?.firstOrNull { it.jsonObject["system"]?.jsonPrimitive?.content?.contains("mrn") == true }
                ?.jsonObject?.get("value")?.jsonPrimitive?.content
                ?: fhirId ?: return null

            // Only the first name entry is read. given[0] becomes the first name, given[1] the
            // middle name, and any further given names are dropped. A missing name leaves both
            // names as "".
            val nameObj = obj["name"]?.jsonArray?.firstOrNull()?.jsonObject
            val givenNames = nameObj?.get("given")?.jsonArray?.map { it.jsonPrimitive.content } ?: emptyList()
            val firstName = givenNames.firstOrNull() ?: ""
            val lastName = nameObj?.get("family")?.jsonPrimitive?.content ?: ""
            val middleName = givenNames.getOrNull(1)

            val dobStr = obj["birthDate"]?.jsonPrimitive?.contentOrNull
            // A missing or JSON-null birthDate reaches parseDateToMillis as null and becomes 0L.
            val dob = parseDateToMillis(dobStr)

            val genderStr = obj["gender"]?.jsonPrimitive?.contentOrNull
            val gender = parseGender(genderStr)

            // Only phone and email are taken from telecom, and the address isn't read at all.
            // saveFromServer therefore keeps the local address and cell phone when merging.
            val phone = obj["telecom"]?.jsonArray?.firstOrNull {
                it.jsonObject["system"]?.jsonPrimitive?.content == "phone"
            }?.jsonObject?.get("value")?.jsonPrimitive?.content

            val email = obj["telecom"]?.jsonArray?.firstOrNull {
                it.jsonObject["system"]?.jsonPrimitive?.content == "email"
            }?.jsonObject?.get("value")?.jsonPrimitive?.content

            // A missing "active" defaults to true. A value that isn't a JSON boolean throws, and
            // the whole resource is then dropped as null.
            Patient(
                mrn = mrn,
                fhirId = fhirId,
                firstName = firstName,
                lastName = lastName,
                middleName = middleName,
                dob = dob,
                gender = gender,
                phone = phone,
                email = email,
                isActive = obj["active"]?.jsonPrimitive?.boolean ?: true,
                createdAt = System.currentTimeMillis()
            )
        } catch (e: Exception) {
            Log.e("PatientRepository", "Failed to parse FHIR patient", e)
            null
        }
    }

    /**
     * pid becomes the MRN and uuid becomes openemrId. isActive is always set to true here.
     */
    internal fun parseOpenEmrResponse(body: String): List<Patient> {
        return try {
            val obj = json.parseToJsonElement(body).jsonObject
            val dataArray = obj["data"]?.jsonArray ?: return emptyList()
            val patients = mutableListOf<Patient>()

            for (el in dataArray) {
                try {
                    val p = el.jsonObject
                    // An entry without a pid is skipped. A malformed entry is logged and skipped
                    // by the inner catch, and the other entries are kept.
                    val pid = p["pid"]?.jsonPrimitive?.content ?: continue
                    patients.add(
                        Patient(
                            mrn = pid,
                            openemrId = p["uuid"]?.jsonPrimitive?.content,
                            firstName = p["fname"]?.jsonPrimitive?.content ?: "",
                            lastName = p["lname"]?.jsonPrimitive?.content ?: "",
                            middleName = p["mname"]?.jsonPrimitive?.contentOrNull,
                            dob = parseDateToMillis(p["DOB"]?.jsonPrimitive?.contentOrNull),
                            gender = parseGender(p["sex"]?.jsonPrimitive?.contentOrNull),
                            phone = p["phone_home"]?.jsonPrimitive?.contentOrNull,
                            phoneCell = p["phone_cell"]?.jsonPrimitive?.contentOrNull,
                            email = p["email"]?.jsonPrimitive?.contentOrNull,
                            addressStreet = p["street"]?.jsonPrimitive?.contentOrNull,
                            addressCity = p["city"]?.jsonPrimitive?.contentOrNull,
                            addressState = p["state"]?.jsonPrimitive?.contentOrNull,
                            addressZip = p["postal_code"]?.jsonPrimitive?.contentOrNull,
                            isActive = true,
                            createdAt = System.currentTimeMillis()
                        )
                    )
                } catch (e: Exception) {
                    Log.e("PatientRepository", "Failed to parse patient", e)
                }
            }
            patients
        } catch (e: Exception) {
            Log.e("PatientRepository", "Failed to parse OpenEMR response", e)
            emptyList()
        }
    }

    /**
     * A top-level uuid wins over data.uuid. A body that isn't a JSON object gives null instead of
     * throwing.
     */
    internal fun extractUuid(body: String): String? {
        return try {
            val obj = json.parseToJsonElement(body).jsonObject
            obj["uuid"]?.jsonPrimitive?.content
                ?: obj["data"]?.jsonObject?.get("uuid")?.jsonPrimitive?.content
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Uses the device's default time zone, and Calendar.MONTH is zero-based, hence the +1. For
     * example, local midnight on 7 March 1990 gives "1990-03-07".
     */
    private fun formatDate(millis: Long): String {
        val cal = Calendar.getInstance().apply { timeInMillis = millis }
        return String.format("%04d-%02d-%02d",
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH) + 1,
            cal.get(Calendar.DAY_OF_MONTH))
    }

    /**
     * A null input, a string that doesn't split into exactly three parts, or non-numeric parts all
     * give 0L. For example, "1990-03-07" sets year 1990, month index 2 and day 7 at local
     * 00:00:00.
     */
    private fun parseDateToMillis(dateStr: String?): Long {
        if (dateStr == null) return 0L
        return try {
            val parts = dateStr.split("-")
            if (parts.size == 3) {
                val cal = Calendar.getInstance()
                cal.set(parts[0].toInt(), parts[1].toInt() - 1, parts[2].toInt(), 0, 0, 0)
                cal.timeInMillis
            } else 0L
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * Matching ignores case, so "F" and "female" both give FEMALE. Null or any other text gives
     * UNKNOWN.
     */
    private fun parseGender(genderStr: String?): Gender {
        return when (genderStr?.lowercase()) {
            "male", "m" -> Gender.MALE
            "female", "f" -> Gender.FEMALE
            "other", "o" -> Gender.OTHER
            else -> Gender.UNKNOWN
        }
    }
}
