package com.torsario.parsai.scribe

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.core.content.d_2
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
class ScribeIntegrationHelpers(private val context: Context) {

    // Export to local file
    suspend fun exportToLocalFile(
        session: EnhancedScribeSession,
        format: EnhancedExportFormat
    ): Result<Uri> = withContext(Dispatchers.IO) {
        try {
            // mkdirs is called on every export; it only returns false when the folder already
            // exists, so the result is left unchecked.
            val dir = File(context.filesDir, "scribe_exports").also { it.mkdirs() }
            
            val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
            // Example: sessionId "abcdef123456" exported as JSON at 14:05:09 on 3 March 2024 gives
            // "scribe_abcdef12_20240303_140509.json"; two exports in the same second overwrite
            // each other.
            val fileName = "scribe_${session.sessionId.take(8)}_${dateFormat.format(Date())}.${format.extension}"
            val file = File(dir, fileName)

            val content = when (format) {
                EnhancedExportFormat.PLAIN_TEXT -> session.formattedNote
                EnhancedExportFormat.MARKDOWN -> formatNoteAsMarkdown(session)
                EnhancedExportFormat.JSON -> buildExportJson(
                    session,
                    session.segments,
                    session.entities,
                    session.structuredNote
                ).toString(2)
                else -> session.formattedNote
            }

            // toByteArray encodes as UTF-8, so non-ASCII note text stays intact in the file.
            FileOutputStream(file).use { it.write(content.toByteArray()) }
            
            // Any failure here or above is caught and returned as Result.failure rather than
            // thrown to the caller.
            val uri = d_2.b(context, file)
            Result.success(uri)
        } catch (e: Exception) {
            Log.e("ScribeIntegrationHelpers", "Error exporting to local file", e)
            Result.failure(e)
        }
    }

    // Generate CCDA (HL7 CDA) document
    suspend fun generateCcda(
        session: EnhancedScribeSession,
        patientInfo: Map<String, String>
    ): String = withContext(Dispatchers.Default) {
        // The encounter date is formatted in the device's default time zone, so the same session
        // can yield different CDA timestamps on devices set to different zones.
        val timestamp = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date(session.metadata.encounterDate))
        val documentId = UUID.randomUUID().toString()
        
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
    <title>${EnhancedNoteType.valueOf(session.metadata.noteType.uppercase(Locale.ROOT)).displayName}</title>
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
    private fun escapeXml(value: String): String =
        value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;")
}
