/*
 * Turns a scribe session into export output: a file in app-private storage returned as a
 * FileProvider content URI, or an HL7 CDA XML string. exportToLocalFile picks the output by
 * format: the plain note, the Markdown from formatNoteAsMarkdown, or the JSON tree from
 * buildExportJson printed with a two-space indent. It writes that output to a file and returns the
 * URI inside a Result. generateCcda fills an XML template with session metadata, escaped patient
 * and provider values and the escaped note body, taking document and section codes from
 * getLoincCode. formatTimestamp supplies the readable dates used in the Markdown and JSON.
 */
package com.torsario.parsai.scribe

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Export medical notes to local files and HL7 CDA documents
 */
class ScribeIntegrationHelpers @Inject constructor(private val context: Context) {

    // Export to local file
    suspend fun exportToLocalFile(
        session: EnhancedScribeSession,
        format: EnhancedExportFormat
    ): Result<Uri> = withContext(Dispatchers.IO) {
        try {
            // mkdirs creates the export directory if it is missing and its result is ignored, so
            // an existing directory is fine; if creation fails, the error surfaces when the stream
            // opens and becomes Result.failure.
            val dir = File(context.filesDir, "scribe_exports").also { it.mkdirs() }
            
            val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
            // The name has the form scribe_<first 8 chars of
            // sessionId>_<yyyyMMdd_HHmmss>.<extension>; take(8) uses a shorter ID whole.
            val fileName = "scribe_${session.sessionId.take(8)}_${dateFormat.format(Date())}.${format.extension}"
            val file = File(dir, fileName)

            // JSON uses the session's own ICD and CPT lists and E/M level; any format not named
            // here falls back to the plain formatted note.
            val content = when (format) {
                EnhancedExportFormat.PLAIN_TEXT -> session.formattedNote
                EnhancedExportFormat.MARKDOWN -> formatNoteAsMarkdown(session)
                EnhancedExportFormat.JSON -> buildExportJson(
                    session,
                    session.icdCodes,
                    session.cptCodes,
                    session.emLevel
                ).toString(2)
                else -> session.formattedNote
            }

            // toByteArray encodes as UTF-8, and use closes the stream even when the write throws.
            FileOutputStream(file).use { it.write(content.toByteArray()) }
            
            // The authority must match a FileProvider declared for the app whose paths cover
            // scribe_exports, otherwise getUriForFile throws and the catch returns a failure.
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
            Result.success(uri)
        } catch (e: Exception) {
            // Every exception, from directory, stream or URI steps, is logged and returned as a
            // failed Result rather than thrown to the caller.
            Log.e("ScribeIntegrationHelpers", "Error exporting to local file", e)
            Result.failure(e)
        }
    }

    // Generate CCDA (HL7 CDA) document
    suspend fun generateCcda(
        session: EnhancedScribeSession,
        patientInfo: Map<String, String>
    ): String = withContext(Dispatchers.Default) {
        // encounterDate is read as epoch milliseconds and formatted in the device's default time
        // zone with no offset, giving a 14-digit value reused for effectiveTime and the author
        // time.
        val timestamp = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date(session.metadata.encounterDate))
        // A fresh random UUID per call means generating twice for one session yields two different
        // document IDs.
        val documentId = UUID.randomUUID().toString()
        
        // The section code below calls getLoincCode again with the same input, so both codes are
        // always equal.
        val loincCode = getLoincCode(session.metadata.noteType)
        
        """<?xml version="1.0" encoding="UTF-8"?>
<ClinicalDocument xmlns="urn:hl7-org:v3" xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance">
    <realmCode code="US"/>
    <typeId root="2.16.840.1.113883.1.3" extension="POCD_HD000040"/>
    <templateId root="2.16.840.1.113883.10.20.22.1.1"/>
    <id root="$documentId"/>
    <code code="$loincCode"
          codeSystem="2.16.840.1.113883.6.1"
          displayName="${session.metadata.noteType}"/>
    <title>${EnhancedNoteType.values().firstOrNull { it.name == session.metadata.noteType.uppercase(Locale.ROOT) }?.displayName ?: session.metadata.noteType}</title>
    <effectiveTime value="$timestamp"/>
    <confidentialityCode code="N" codeSystem="2.16.840.1.113883.5.25"/>
    <languageCode code="en-US"/>

    <recordTarget>
        <patientRole>
            <id root="2.16.840.1.113883.4.1" extension="${escapeXml(session.metadata.patientId)}"/>
            <patient>
                <name>
                    <given>${escapeXml(patientInfo["firstName"] ?: "")}</given>
                    <family>${escapeXml(patientInfo["lastName"] ?: session.metadata.patientName)}</family>
                </name>
            </patient>
        </patientRole>
    </recordTarget>

    <author>
        <time value="$timestamp"/>
        <assignedAuthor>
            <id root="2.16.840.1.113883.4.6" extension="${escapeXml(session.metadata.provider)}"/>
        </assignedAuthor>
    </author>

    <component>
        <structuredBody>
            <component>
                <section>
                    <templateId root="2.16.840.1.113883.10.20.22.2.65"/>
                    <code code="${getLoincCode(session.metadata.noteType)}"
                          codeSystem="2.16.840.1.113883.6.1"/>
                    <title>${session.metadata.noteType}</title>
                    <text>
                        ${session.formattedNote.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;")}
                    </text>
                </section>
            </component>
        </structuredBody>
    </component>
</ClinicalDocument>"""
    }

    // Escapes XML special characters in values placed into the CDA document
    private fun escapeXml(value: String?): String =
        (value ?: "").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;")

    /**
     * Optional lines (MRN, Provider, the code sections and E/M) appear only when their value is
     * non-null or their list is non-empty.
     */
    fun formatNoteAsMarkdown(session: EnhancedScribeSession): String {
        // Lines are joined with '\n'; the note body sits between a horizontal rule and the code
        // sections.
        val builder = StringBuilder()
        // When the upper-cased noteType names no EnhancedNoteType constant, the raw noteType is
        // used as the heading.
        builder.append("# " + (EnhancedNoteType.values().firstOrNull { it.name == session.metadata.noteType.uppercase(Locale.ROOT) }?.displayName ?: session.metadata.noteType))
        builder.append("\n\n")
        val metadata = session.metadata
        builder.append("**Patient:** " + metadata.patientName)
        builder.append('\n')
        // The MRN line is written only when patientMrn is non-null; the Provider line below
        // follows the same rule.
        metadata.patientMrn?.let {
            builder.append("**MRN:** $it")
            builder.append('\n')
        }
        builder.append("**Date:** " + formatTimestamp(metadata.encounterDate))
        builder.append('\n')
        metadata.provider?.let {
            builder.append("**Provider:** $it")
            builder.append('\n')
        }
        // The leading newline leaves a blank line between the header fields and the rule.
        builder.append("\n---\n\n")
        builder.append(session.formattedNote)
        builder.append("\n\n")
        // Only the diagnosis section opens with its own rule; procedure and E/M sections follow
        // without one.
        if (session.icdCodes.isNotEmpty()) {
            builder.append("---\n\n## Diagnosis Codes\n\n")
            for (diagnosis in session.icdCodes) {
                builder.append("- **${diagnosis.code}**: ${diagnosis.description}")
                builder.append('\n')
            }
            builder.append('\n')
        }
        if (session.cptCodes.isNotEmpty()) {
            builder.append("## Procedure Codes\n\n")
            for (procedure in session.cptCodes) {
                builder.append("- **${procedure.code}**: ${procedure.description}")
                builder.append('\n')
            }
            builder.append('\n')
        }
        // Unlike the JSON export, the E/M section here includes total time but not the
        // description.
        session.emLevel?.let { emLevel ->
            builder.append("## E/M Level\n\n")
            builder.append("- **Code:** " + emLevel.code)
            builder.append('\n')
            builder.append("- **Level:** " + emLevel.level)
            builder.append('\n')
            builder.append("- **MDM:** " + emLevel.mdmComplexity)
            builder.append('\n')
            builder.append("- **Time:** " + emLevel.totalTimeMinutes + " minutes")
            builder.append('\n')
        }
        return builder.toString()
    }

    // LOINC document code for a note type; unknown types fall back to the consult note code.
    // Matching ignores case. "soap" and "progress" share 11506-3.
    fun getLoincCode(noteType: String): String = when (noteType.lowercase(Locale.ROOT)) {
        "telehealth" -> "87520-3"
        "addendum" -> "34133-9"
        "procedure" -> "28570-0"
        "progress" -> "11506-3"
        "discharge" -> "18842-5"
        "er" -> "34878-9"
        "hp" -> "34117-2"
        "soap" -> "11506-3"
        "psych" -> "34795-5"
        "consult" -> "11488-4"
        else -> "11488-4"
    }

    /**
     * A new SimpleDateFormat is made per call, so no formatter instance is shared between the
     * coroutines calling these methods; output uses US month abbreviations, a 12-hour clock with
     * AM/PM and the default time zone.
     */
    fun formatTimestamp(timestamp: Long): String =
        SimpleDateFormat("MMM dd, yyyy h:mm a", Locale.US).format(Date(timestamp))

    /**
     * Codes come in as parameters rather than from the session, so a caller may export lists other
     * than the session's; exportToLocalFile passes the session's own.
     */
    fun buildExportJson(
        session: EnhancedScribeSession,
        diagnoses: List<EnhancedIcdCode>,
        procedures: List<EnhancedCptCode>,
        emLevel: EnhancedEmLevel?
    ): JSONObject {
        val json = JSONObject()
        val metadata = session.metadata
        // The title joins the raw noteType and patient name with " - ", without mapping the type
        // to a display name.
        json.put("title", metadata.noteType + " - " + metadata.patientName)
        json.put("patient", JSONObject().apply {
            put("name", metadata.patientName)
            // A null MRN leaves the mrn key out, because org.json's put removes the mapping for a
            // null value; provider and finalized_at below behave the same way.
            put("mrn", metadata.patientMrn)
            put("id", metadata.patientId)
        })
        json.put("encounter", JSONObject().apply {
            put("date", formatTimestamp(metadata.encounterDate))
            put("provider", metadata.provider)
            put("location", metadata.location)
            put("type", metadata.noteType)
        })
        json.put("note", session.formattedNote)
        // The note sections become a nested object built from the entries of noteSections.
        json.put("sections", JSONObject(session.noteSections))
        json.put("diagnoses", JSONArray(diagnoses.map {
            JSONObject().apply {
                put("code", it.code)
                put("description", it.description)
                // Only diagnoses carry the primary flag; procedure entries below have code and
                // description alone.
                put("primary", it.isPrimary)
            }
        }))
        json.put("procedures", JSONArray(procedures.map {
            JSONObject().apply {
                put("code", it.code)
                put("description", it.description)
            }
        }))
        // The em_level key is absent when no E/M level is given.
        if (emLevel != null) {
            json.put("em_level", JSONObject().apply {
                put("code", emLevel.code)
                put("level", emLevel.level)
                put("description", emLevel.description)
                put("mdm_complexity", emLevel.mdmComplexity)
            })
        }
        json.put("attestation", session.attestation)
        // finalized_at is formatted with formatTimestamp only when finalizedAt is set.
        json.put("finalized_at", session.finalizedAt?.let { formatTimestamp(it) })
        return json
    }
}
