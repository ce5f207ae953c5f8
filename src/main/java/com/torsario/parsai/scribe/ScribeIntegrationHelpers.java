package com.torsario.parsai.scribe;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import annotations.NonNull;

public final class ScribeIntegrationHelpers {
   @NonNull
   public static final ScribeIntegrationHelpersCompanion Companion = new ScribeIntegrationHelpersCompanion();
   public final Context context;

   @Inject
   public ScribeIntegrationHelpers(@NonNull Context context) {
      this.context = context;
   }

   /**
    * The helpers argument is unused. Optional lines (MRN, Provider, the code sections and E/M)
    * appear only when their value is non-null or their list is non-empty.
    */
   public static final String formatNoteAsMarkdown(ScribeIntegrationHelpers helpers, EnhancedScribeSession session) {
      StringBuilder builder = new StringBuilder();
      // valueOf throws IllegalArgumentException when the upper-cased noteType names no
      // EnhancedNoteType constant; noteType must be non-null.
      builder.append("# " + EnhancedNoteType.valueOf(session.metadata.noteType.toUpperCase(Locale.ROOT)).getDisplayName());
      builder.append("\n\n");
      SessionMetadata metadata = session.metadata;
      builder.append("**Patient:** " + metadata.patientName);
      builder.append('\n');
      String patientMrn = metadata.patientMrn;
      if (patientMrn != null) {
         builder.append("**MRN:** ".concat(patientMrn));
         builder.append('\n');
      }
      builder.append("**Date:** ".concat(formatTimestamp(metadata.encounterDate)));
      builder.append('\n');
      String provider = metadata.provider;
      if (provider != null) {
         builder.append("**Provider:** ".concat(provider));
         builder.append('\n');
      }
      builder.append("\n---\n\n");
      builder.append(session.note);
      builder.append("\n\n");
      List diagnosisCodes = session.diagnosisCodes;
      if (!diagnosisCodes.isEmpty()) {
         builder.append("---\n\n## Diagnosis Codes\n\n");
         // Unchecked cast: every element must be a DiagnosisCode or a ClassCastException is thrown
         // at iteration.
         for (DiagnosisCode diagnosis : (List<DiagnosisCode>) diagnosisCodes) {
            builder.append(new StringBuilder("- **").append(diagnosis.code).append("**: ").append(diagnosis.description).toString());
            builder.append('\n');
         }
         builder.append('\n');
      }
      List procedureCodes = session.procedureCodes;
      if (!procedureCodes.isEmpty()) {
         // Unlike the diagnosis block, this heading has no leading rule, so the E/M heading
         // follows directly after a blank line.
         builder.append("## Procedure Codes\n\n");
         for (ProcedureCode procedure : (List<ProcedureCode>) procedureCodes) {
            builder.append(new StringBuilder("- **").append(procedure.code).append("**: ").append(procedure.description).toString());
            builder.append('\n');
         }
         builder.append('\n');
      }
      EnhancedEmLevel emLevel = session.emLevel;
      if (emLevel != null) {
         builder.append("## E/M Level\n\n");
         builder.append("- **Code:** " + emLevel.code);
         builder.append('\n');
         builder.append("- **Level:** " + emLevel.level);
         builder.append('\n');
         builder.append("- **MDM:** " + emLevel.mdmComplexity);
         builder.append('\n');
         builder.append("- **Time:** " + emLevel.timeMinutes + " minutes");
         builder.append('\n');
      }
      return builder.toString();
   }

   // LOINC document code for a note type; unknown types fall back to the consult note code.
   public static final String loincCodeFor(ScribeIntegrationHelpers helpers, String noteType) {
      // Matching ignores case, but noteType must be non-null. "soap" and "progress" share 11506-3.
      switch (noteType.toLowerCase(Locale.ROOT)) {
         case "telehealth":
            return "87520-3";
         case "addendum":
            return "34133-9";
         case "procedure":
            return "28570-0";
         case "progress":
            return "11506-3";
         case "discharge":
            return "18842-5";
         case "er":
            return "34878-9";
         case "hp":
            return "34117-2";
         case "soap":
            return "11506-3";
         case "psych":
            return "34795-5";
         case "consult":
            return "11488-4";
         default:
            return "11488-4";
      }
   }

   public static String formatTimestamp(long timestamp) {
      // A new formatter is built on each call because SimpleDateFormat is not thread-safe. The
      // default time zone is used; for example 0 prints as "Jan 01, 1970 12:00 AM" under UTC.
      return new SimpleDateFormat("MMM dd, yyyy h:mm a", Locale.US).format(new Date(timestamp));
   }

   /**
    * The diagnoses, procedures and emLevel come from the parameters, not from the session's own
    * fields, so the caller picks what is exported.
    */
   public static JSONObject toExportJson(EnhancedScribeSession session, List diagnoses, List procedures, EnhancedEmLevel emLevel) throws JSONException {
      JSONObject json = new JSONObject();
      SessionMetadata metadata = session.metadata;
      String noteType = metadata.noteType;
      String patientName = metadata.patientName;
      json.put("title", noteType + " - " + patientName);
      JSONObject patient = new JSONObject();
      patient.put("name", patientName);
      // org.json's put with a null value removes the key, so a null MRN, id, provider or location
      // is absent rather than written as null.
      patient.put("mrn", metadata.patientMrn);
      patient.put("id", metadata.patientId);
      json.put("patient", patient);
      JSONObject encounter = new JSONObject();
      encounter.put("date", formatTimestamp(metadata.encounterDate));
      encounter.put("provider", metadata.provider);
      encounter.put("location", metadata.location);
      encounter.put("type", metadata.noteType);
      json.put("encounter", encounter);
      json.put("note", session.note);
      json.put("sections", session.sections);
      JSONArray diagnosisArray = new JSONArray();
      for (DiagnosisCode diagnosis : (List<DiagnosisCode>) diagnoses) {
         JSONObject diagnosisJson = new JSONObject();
         diagnosisJson.put("code", diagnosis.code);
         diagnosisJson.put("description", diagnosis.description);
         diagnosisJson.put("primary", diagnosis.isPrimary);
         diagnosisArray.put(diagnosisJson);
      }
      json.put("diagnoses", diagnosisArray);
      JSONArray procedureArray = new JSONArray();
      for (ProcedureCode procedure : (List<ProcedureCode>) procedures) {
         JSONObject procedureJson = new JSONObject();
         procedureJson.put("code", procedure.code);
         procedureJson.put("description", procedure.description);
         procedureArray.put(procedureJson);
      }
      json.put("procedures", procedureArray);
      if (emLevel != null) {
         JSONObject emLevelJson = new JSONObject();
         emLevelJson.put("code", emLevel.code);
         emLevelJson.put("level", emLevel.level);
         emLevelJson.put("description", emLevel.description);
         emLevelJson.put("mdm_complexity", emLevel.mdmComplexity);
         json.put("em_level", emLevelJson);
      }
      json.put("attestation", session.attestation);
      Number finalizedAt = session.finalizedAt;
      // A session that is not finalized leaves out "finalized_at" entirely, because put removes
      // the key when the value is null.
      json.put("finalized_at", finalizedAt != null ? formatTimestamp(finalizedAt.longValue()) : null);
      return json;
   }
}
