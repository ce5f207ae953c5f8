/*
 * Stand-in for the EMR servers the EMR code calls: not the real services. One in-memory patient
 * directory serves the FHIR R4 API at emr.example (search by name, create, update; a created patient
 * gets a uuid computed from its identifier) and the OpenEMR REST API at emr.hospital.example (the
 * directory as OpenEMR patient records). api.emr.example acknowledges the clinical record syncs,
 * cdsp.emr.example accepts e-prescriptions, and nlm.nih.gov / rxnav.nlm.nih.gov answer the drug
 * interaction checks in the RxNav interaction-list shape: the pairs among the drugs sent that a small
 * table of interacting drugs names.
 */
package com.torsario.parsai.stubs

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

fun installEmrStub() {
    StubServers.route("emr.example") { request -> EmrStandIn.fhir(request) }
    StubServers.route("emr.hospital.example") { request -> EmrStandIn.openEmr(request) }
    StubServers.route("api.emr.example") { request -> EmrStandIn.sync(request) }
    StubServers.route("cdsp.emr.example") { request -> EmrStandIn.prescription(request) }
    StubServers.route("nlm.nih.gov") { request -> EmrStandIn.interactions(request) }
    StubServers.route("rxnav.nlm.nih.gov") { request -> EmrStandIn.interactions(request) }
}

private object EmrStandIn {
    // uuid -> FHIR Patient resource
    private val patients = ConcurrentHashMap<String, JSONObject>()

    /** Drugs that interact with each other, with the severity RxNav reports. */
    private val interacting = mapOf("warfarin" to "high", "aspirin" to "high", "ibuprofen" to "moderate", "clopidogrel" to "moderate")

    fun fhir(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return json("{}", 400)
        val path = url.encodedPath.substringAfter("/fhir/").removePrefix("R4/")
        return when {
            request.method == "POST" && path == "Patient" -> {
                val resource = JSONObject(request.body.readUtf8())
                val mrn = resource.optJSONArray("identifier")?.optJSONObject(0)?.optString("value").orEmpty()
                // The id is derived from the first identifier's value, so posting a second patient
                // with the same identifier replaces the first; a FHIR server assigns its own id to
                // a created resource.
                val uuid = UUID.nameUUIDFromBytes(mrn.toByteArray()).toString()
                patients[uuid] = resource.put("id", uuid)
                json(JSONObject().put("uuid", uuid).put("id", uuid).toString(), 201)
            }
            request.method == "PUT" && path.startsWith("Patient/") -> {
                val uuid = path.substringAfter("Patient/")
                // Any id in the body is overwritten with the one from the URL; FHIR requires a
                // server to answer 400 when the two disagree.
                patients[uuid] = JSONObject(request.body.readUtf8()).put("id", uuid)
                json(JSONObject().put("uuid", uuid).put("id", uuid).toString())
            }
            path == "Patient" -> {
                val name = url.queryParameter("name").orEmpty().lowercase()
                val count = url.queryParameter("_count")?.toIntOrNull() ?: 50
                val found = patients.values.filter { name.isEmpty() || nameOf(it).lowercase().contains(name) }.take(count)
                json(JSONObject().put("resourceType", "Bundle").put("type", "searchset").put("total", found.size)
                    .put("entry", JSONArray(found.map { JSONObject().put("resource", it) })).toString())
            }
            path.startsWith("Patient/") -> patients[path.substringAfter("Patient/")]?.let { json(it.toString()) }
                ?: json("""{"resourceType":"OperationOutcome","issue":[{"severity":"error","code":"not-found"}]}""", 404)
            else -> json("""{"error":"not found"}""", 404)
        }
    }

    fun openEmr(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return json("{}", 400)
        if (!url.encodedPath.startsWith("/apis/default/patient")) return json("""{"error":"not found"}""", 404)
        val name = url.queryParameter("name").orEmpty().lowercase()
        val count = url.queryParameter("_count")?.toIntOrNull() ?: 50
        val data = patients.entries.filter { name.isEmpty() || nameOf(it.value).lowercase().contains(name) }.take(count)
            .map { (uuid, p) ->
                val given = p.optJSONArray("name")?.optJSONObject(0)?.optJSONArray("given")
                JSONObject()
                    .put("pid", p.optJSONArray("identifier")?.optJSONObject(0)?.optString("value").orEmpty())
                    .put("uuid", uuid)
                    .put("fname", given?.optString(0).orEmpty())
                    .put("mname", given?.optString(1).orEmpty())
                    .put("lname", p.optJSONArray("name")?.optJSONObject(0)?.optString("family").orEmpty())
                    .put("DOB", p.optString("birthDate"))
                    .put("sex", p.optString("gender"))
            }
        return json(JSONObject().put("validationErrors", JSONArray()).put("data", JSONArray(data)).toString())
    }

    fun sync(request: RecordedRequest): MockResponse {
        val segments = request.requestUrl?.pathSegments.orEmpty() // api, emr, {type}, {id}, sync
        if (request.method != "POST" || segments.size != 5 || segments.last() != "sync") return json("""{"error":"not found"}""", 404)
        val record = JSONObject(request.body.readUtf8())
        return json(JSONObject().put("type", segments[2]).put("id", segments[3]).put("synced", record.optString("id") == segments[3]).toString())
    }

    fun prescription(request: RecordedRequest): MockResponse {
        if (request.method != "POST" || request.requestUrl?.encodedPath != "/clinical/e-prescription") return json("""{"error":"not found"}""", 404)
        val rx = JSONObject(request.body.readUtf8())
        if (rx.optString("patient_id").isEmpty() || rx.optString("drug").isEmpty()) return json("""{"error":"patient_id and drug are required"}""", 422)
        return json(JSONObject().put("status", "accepted").put("drug", rx.getString("drug"))
            .put("prescription_id", UUID.nameUUIDFromBytes((rx.getString("patient_id") + rx.getString("drug")).toByteArray())).toString(), 201)
    }

    /** Pairs the requested drugs that interact with each other, by the table; the higher severity is the pair's. */
    fun interactions(request: RecordedRequest): MockResponse {
        val drugs = if (request.method == "POST") {
            JSONObject(request.body.readUtf8()).optJSONArray("drugs")?.let { a -> List(a.length()) { a.getString(it) } }.orEmpty()
        } else {
            // The rxcuis values are matched by drug name against the table, whereas RxNav expects
            // RxNorm concept identifiers there.
            request.requestUrl?.queryParameter("rxcuis")?.split('+', ' ').orEmpty()
        }
        val known = drugs.map { it.lowercase() }.distinct().filter { it in interacting }
        val pairs = known.flatMapIndexed { i, drug ->
            known.drop(i + 1).map { other ->
                val severity = if ("high" in listOf(interacting[drug], interacting[other])) "high" else "moderate"
                // Every pair gets the same bleeding-risk text, unlike RxNav, which gives each
                // interaction its own description.
                JSONObject().put("severity", severity).put("description", "$drug may interact with $other: increased bleeding risk.")
            }
        }
        val group = JSONObject().put("fullInteractionType", JSONArray(listOf(JSONObject().put("interactionPair", JSONArray(pairs)))))
        return json(JSONObject().put("fullInteractionTypeGroup", JSONArray(if (pairs.isEmpty()) emptyList<JSONObject>() else listOf(group))).toString())
    }

    private fun nameOf(patient: JSONObject): String {
        val name = patient.optJSONArray("name")?.optJSONObject(0) ?: return ""
        val given = name.optJSONArray("given")
        return (List(given?.length() ?: 0) { given!!.optString(it) } + name.optString("family")).joinToString(" ")
    }
}
