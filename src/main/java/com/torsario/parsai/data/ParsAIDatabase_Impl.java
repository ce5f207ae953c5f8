/*
 * Implements the SQLite schema behind ParsAIDatabase and hands out one data-access object for each
 * group of tables. createOpenHelper wraps a RoomOpenHelper delegate around the configured SQLite
 * helper. That delegate creates the fourteen tables and their indexes on a fresh file and drops
 * them on a destructive reset. It turns on foreign keys each time a connection opens, and after
 * migrations it compares every live table with the expected definition. createInvalidationTracker
 * names the same fourteen tables so observers learn of changes, and clearAllTables empties them in
 * one transaction. Each DAO getter builds its implementation once, passes it this database and
 * caches it in a volatile field.
 */
package com.torsario.parsai.data;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.torsario.parsai.emr.data.AllergyDao;
import com.torsario.parsai.emr.data.AppointmentDao;
import com.torsario.parsai.emr.data.EncounterDao;
import com.torsario.parsai.emr.data.LabDao;
import com.torsario.parsai.emr.data.MedicationDao;
import com.torsario.parsai.emr.data.PatientDao;
import com.torsario.parsai.emr.data.ProblemDao;
import com.torsario.parsai.emr.data.VitalDao;
import com.torsario.parsai.offline.CachedResponseDao;
import com.torsario.parsai.offline.CachedResponseDaoImpl;
import com.torsario.parsai.offline.PendingMessageDao;
import com.torsario.parsai.offline.PendingMessageDaoImpl;
import com.torsario.parsai.scribe.ScribeSessionDao;
import com.torsario.parsai.scribe.ScribeSessionDaoImpl;
import com.torsario.parsai.telemedicine.TelehealthVisitDao;
import com.torsario.parsai.telemedicine.TelehealthVisitDaoImpl;

import app.emr.dao.AllergyDaoImpl;
import app.emr.dao.AppointmentDaoImpl;
import app.emr.dao.EncounterDaoImpl;
import app.emr.dao.LabDaoImpl;
import app.emr.dao.MedicationDaoImpl;
import app.emr.dao.PatientDaoImpl;
import app.emr.dao.ProblemDaoImpl;
import app.emr.dao.VitalDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The class calls restricted Room internals directly: RoomOpenHelper, DBUtil, TableInfo, and the
 * inherited mCallbacks and mDatabase members. The RestrictedApi lint check is therefore silenced
 * for the whole class. It is final and only fills in the hooks RoomDatabase declares plus the
 * fourteen DAO accessors that ParsAIDatabase declares.
 */
@SuppressLint("RestrictedApi")
public final class ParsAIDatabase_Impl extends ParsAIDatabase {
  /**
   * Cached ChatMessageDao, null until chatMessageDao() first runs. It is volatile so that a thread
   * taking the unlocked fast path in that getter sees a fully constructed ChatMessageDao_Impl and
   * never a half-built one.
   */
  private volatile ChatMessageDao _chatMessageDao;

  /**
   * Holds the ConversationDao_Impl built on the first conversationDao() call. It is written only
   * inside synchronized(this) and read without the lock on every later call.
   */
  private volatile ConversationDao _conversationDao;

  /**
   * Set lazily by pendingMessageDao() to a PendingMessageDaoImpl tied to this database. Once set,
   * it stays the same object for the life of this instance, because no code here clears it.
   */
  private volatile PendingMessageDao _pendingMessageDao;

  /**
   * The one CachedResponseDaoImpl for this database, created on demand by cachedResponseDao(). The
   * volatile read is what makes that getter's unlocked null check valid.
   */
  private volatile CachedResponseDao _cachedResponseDao;

  /**
   * ScribeSessionDao instance, filled once by scribeSessionDao(). It is null before then and is
   * not reset by any shown method, including clearAllTables, which removes rows but keeps the DAO
   * objects.
   */
  private volatile ScribeSessionDao _scribeSessionDao;

  /**
   * Lazily created TelehealthVisitDaoImpl for the telehealth_visits table. It is assigned under
   * the database monitor and published to other threads through the volatile write.
   */
  private volatile TelehealthVisitDao _telehealthVisitDao;

  /**
   * PatientDaoImpl cache, filled by patientDao(). The patients table it serves is the parent of
   * seven cascading child tables, but the DAO objects themselves are independent of one another.
   */
  private volatile PatientDao _patientDao;

  /**
   * Lazily built ProblemDaoImpl. It follows the same null-check, lock, re-check pattern as every
   * other DAO field in this class.
   */
  private volatile ProblemDao _problemDao;

  /**
   * Cached MedicationDaoImpl. It is null until medicationDao() is first called and then shared by
   * all callers of this database instance.
   */
  private volatile MedicationDao _medicationDao;

  /**
   * Single AllergyDaoImpl per database, created the first time allergyDao() runs.
   */
  private volatile AllergyDao _allergyDao;

  /**
   * Holds the VitalDaoImpl returned by vitalDao(). The volatile keyword lets other threads see the
   * reference once the synchronized block has set it.
   */
  private volatile VitalDao _vitalDao;

  /**
   * Lazily created LabDaoImpl, shared by every caller after the first labDao() call.
   */
  private volatile LabDao _labDao;

  /**
   * Cached EncounterDaoImpl, set on the first call to encounterDao() and reused afterwards.
   */
  private volatile EncounterDao _encounterDao;

  /**
   * AppointmentDaoImpl cache, the last of the fourteen lazily filled DAO fields.
   */
  private volatile AppointmentDao _appointmentDao;

  /**
   * Room calls this while setting up the database with the builder's configuration. It wraps the
   * schema delegate in a RoomOpenHelper, which becomes the SQLite open callback, and asks the
   * configured factory for the helper that will own the file. Nothing is opened here: the
   * delegate's methods run only when a readable or writable database is first requested.
   */
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Schema version 6. RoomOpenHelper compares it with the file's stored version to decide
    // whether to create tables, run migrations or reset destructively. Raising it without a
    // migration path leaves existing installs to the configuration's fallback rules.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      // Runs on a new database file, and again after dropAllTables during a destructive reset.
      // Every statement uses IF NOT EXISTS, so running it against tables that already exist does
      // nothing instead of failing. Each CREATE here must stay in step with the TableInfo built
      // for the same table in onValidateSchema, or validation rejects the schema.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Chat history keyed by a text id. conversation_id is NOT NULL but has no foreign key and
        // no index. The database neither checks that the conversation exists nor removes messages
        // when it is deleted, and lookups by conversation_id scan the whole table. is_voice is a
        // required INTEGER flag; the media and metadata columns may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_messages` (`id` TEXT NOT NULL, `conversation_id` TEXT NOT NULL, `role` TEXT NOT NULL, `content` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `model` TEXT, `attachments` TEXT, `is_voice` INTEGER NOT NULL, `audio_url` TEXT, `image_urls` TEXT, `video_url` TEXT, `reasoning_metadata` TEXT, PRIMARY KEY(`id`))");
        // Six columns, all NOT NULL, with no index besides the primary key. message_count is a
        // plain stored number: nothing in the schema recomputes it from chat_messages, so whatever
        // code inserts or deletes messages must keep it consistent.
        db.execSQL("CREATE TABLE IF NOT EXISTS `conversations` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `model` TEXT NOT NULL, `message_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // retry_count, max_retries, priority, status and expires_at are all required; only
        // error_message, image_data and metadata may be null. The table has no secondary index, so
        // filtering by status or ordering by priority or expires_at reads every row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pending_messages` (`id` TEXT NOT NULL, `conversation_id` TEXT NOT NULL, `content` TEXT NOT NULL, `message_type` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `retry_count` INTEGER NOT NULL, `max_retries` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `status` TEXT NOT NULL, `error_message` TEXT, `expires_at` INTEGER NOT NULL, `image_data` TEXT, `metadata` TEXT, PRIMARY KEY(`id`))");
        // Each row needs query, query_hash, query_keywords and response. confidence, access_count,
        // created_at, last_accessed and expires_at are NOT NULL integers, and is_starred is a
        // required INTEGER flag. model and category are the only nullable columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cached_responses` (`id` TEXT NOT NULL, `query` TEXT NOT NULL, `query_hash` TEXT NOT NULL, `query_keywords` TEXT NOT NULL, `response` TEXT NOT NULL, `model` TEXT, `category` TEXT, `confidence` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `last_accessed` INTEGER NOT NULL, `access_count` INTEGER NOT NULL, `expires_at` INTEGER NOT NULL, `is_starred` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unique index, so no two rows can share a query_hash. Inserting a second row with an
        // existing hash raises a constraint error unless the statement names a conflict action.
        // For example, INSERT OR REPLACE would delete the old row and keep the new one.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_cached_responses_query_hash` ON `cached_responses` (`query_hash`)");
        // Non-unique index, so queries that filter or sort cached_responses by last_accessed can
        // seek instead of scanning the whole table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_cached_responses_last_accessed` ON `cached_responses` (`last_accessed`)");
        // 23 columns. patient_id and patient_name are nullable, and patient_id has no foreign key,
        // so a session can exist without a patient row and outlives a deleted patient.
        // icd_codes_json, cpt_codes_json, segments_json, raw_transcription, formatted_note and
        // notes are NOT NULL TEXT, so an empty session must still store text in them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `scribe_sessions` (`id` TEXT NOT NULL, `patient_id` TEXT, `patient_name` TEXT, `note_type` TEXT NOT NULL, `status` TEXT NOT NULL, `title` TEXT NOT NULL, `raw_transcription` TEXT NOT NULL, `formatted_note` TEXT NOT NULL, `segments_json` TEXT NOT NULL, `icd_codes_json` TEXT NOT NULL, `cpt_codes_json` TEXT NOT NULL, `em_level_json` TEXT, `specialty` TEXT, `audio_file_path` TEXT, `audio_duration_ms` INTEGER NOT NULL, `is_offline` INTEGER NOT NULL, `needs_sync` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `finalized_at` INTEGER, `exported_at` INTEGER, `export_format` TEXT, `notes` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Three separate single-column indexes, on patient_id, created_at and status. Rows whose
        // patient_id is NULL are still kept in the patient_id index and can be found with IS NULL.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_scribe_sessions_patient_id` ON `scribe_sessions` (`patient_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_scribe_sessions_created_at` ON `scribe_sessions` (`created_at`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_scribe_sessions_status` ON `scribe_sessions` (`status`)");
        // This table uses camelCase column names, unlike the snake_case of every other table, so
        // raw SQL against it must use patientId, scheduledStartTime and so on. patientId and
        // providerId are required but are not foreign keys, and the table has no secondary
        // indexes. jwtExpiry, actualStartTime and actualEndTime are nullable INTEGERs.
        db.execSQL("CREATE TABLE IF NOT EXISTS `telehealth_visits` (`id` TEXT NOT NULL, `patientId` TEXT NOT NULL, `patientName` TEXT NOT NULL, `patientMrn` TEXT, `patientDob` TEXT, `patientPhone` TEXT, `patientEmail` TEXT, `providerId` TEXT NOT NULL, `providerName` TEXT NOT NULL, `providerSpecialty` TEXT, `visitType` TEXT NOT NULL, `status` TEXT NOT NULL, `chiefComplaint` TEXT, `notes` TEXT, `scheduledStartTime` INTEGER NOT NULL, `scheduledDuration` INTEGER NOT NULL, `actualStartTime` INTEGER, `actualEndTime` INTEGER, `roomName` TEXT NOT NULL, `roomUrl` TEXT, `jwtToken` TEXT, `jwtExpiry` INTEGER, `isRecordingEnabled` INTEGER NOT NULL, `recordingPath` TEXT, `scribeSessionId` TEXT, `scribeEnabled` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Parent table for the clinical data: seven tables point their patient_id at id here with
        // ON DELETE CASCADE. mrn, first_name, last_name, dob and gender are required, and dob is
        // stored as an INTEGER. is_active, is_deceased and needs_sync are required INTEGER flags,
        // and last_synced_at is a nullable INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `patients` (`id` TEXT NOT NULL, `mrn` TEXT NOT NULL, `openemr_id` TEXT, `fhir_id` TEXT, `first_name` TEXT NOT NULL, `middle_name` TEXT, `last_name` TEXT NOT NULL, `dob` INTEGER NOT NULL, `gender` TEXT NOT NULL, `ssn_last4` TEXT, `phone` TEXT, `phone_cell` TEXT, `email` TEXT, `address_street` TEXT, `address_city` TEXT, `address_state` TEXT, `address_zip` TEXT, `emergency_contact_name` TEXT, `emergency_contact_phone` TEXT, `insurance_primary` TEXT, `insurance_primary_id` TEXT, `primary_provider_id` TEXT, `pharmacy_id` TEXT, `photo_uri` TEXT, `notes` TEXT, `is_active` INTEGER NOT NULL, `is_deceased` INTEGER NOT NULL, `needs_sync` INTEGER NOT NULL, `last_synced_at` INTEGER, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unique mrn, checked separately from the text id primary key. Inserting a patient, or
        // updating one, to an mrn that another row already holds fails with a constraint error
        // unless the statement carries a conflict clause.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_patients_mrn` ON `patients` (`mrn`)");
        // Composite index ordered by last_name, then first_name. It serves lookups on last_name
        // alone or on both columns, and sorting by last_name then first_name. A search on
        // first_name alone cannot seek with it, because first_name is not the leading column.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_patients_last_name_first_name` ON `patients` (`last_name`, `first_name`)");
        // Four independent single-column indexes, on phone, dob, needs_sync and openemr_id. The
        // needs_sync index lets a query for rows flagged for sync avoid a full scan of patients.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_patients_phone` ON `patients` (`phone`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_patients_dob` ON `patients` (`dob`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_patients_needs_sync` ON `patients` (`needs_sync`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_patients_openemr_id` ON `patients` (`openemr_id`)");
        // First child of patients. FOREIGN KEY(patient_id) ... ON DELETE CASCADE removes a
        // patient's problems when that patient row is deleted, but only on a connection where
        // foreign_keys is ON, which onOpen sets. ON UPDATE NO ACTION makes changing a patient's id
        // fail while problems still point at it. encounter_id is plain text with no foreign key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `problems` (`id` TEXT NOT NULL, `patient_id` TEXT NOT NULL, `openemr_id` TEXT, `fhir_id` TEXT, `icd10_code` TEXT NOT NULL, `description` TEXT NOT NULL, `status` TEXT NOT NULL, `clinical_status` TEXT NOT NULL, `verification_status` TEXT NOT NULL, `severity` TEXT, `onset_date` INTEGER, `resolved_date` INTEGER, `diagnosed_by` TEXT, `encounter_id` TEXT, `notes` TEXT, `is_primary` INTEGER NOT NULL, `needs_sync` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`patient_id`) REFERENCES `patients`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the child key. Without it SQLite would scan every problem row each time a
        // patient is deleted to find rows to cascade. Each child table below indexes its
        // patient_id in the same way.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_problems_patient_id` ON `problems` (`patient_id`)");
        // Lookup indexes on icd10_code, status and needs_sync. icd10_code is NOT NULL, so every
        // row appears in that index with a real value.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_problems_icd10_code` ON `problems` (`icd10_code`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_problems_status` ON `problems` (`status`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_problems_needs_sync` ON `problems` (`needs_sync`)");
        // Widest child table at 39 columns, with the same cascade from patients. drug_name, form,
        // route, status, refills, refills_remaining, the flags and the timestamps are required.
        // quantity and days_supply are nullable INTEGERs. encounter_id and pharmacy_id are plain
        // text, not foreign keys.
        db.execSQL("CREATE TABLE IF NOT EXISTS `medications` (`id` TEXT NOT NULL, `patient_id` TEXT NOT NULL, `openemr_id` TEXT, `fhir_id` TEXT, `rxnorm_code` TEXT, `ndc_code` TEXT, `drug_name` TEXT NOT NULL, `generic_name` TEXT, `brand_name` TEXT, `strength` TEXT, `form` TEXT NOT NULL, `route` TEXT NOT NULL, `dose` TEXT, `dose_unit` TEXT, `frequency` TEXT, `instructions` TEXT, `quantity` INTEGER, `refills` INTEGER NOT NULL, `refills_remaining` INTEGER NOT NULL, `days_supply` INTEGER, `status` TEXT NOT NULL, `start_date` INTEGER, `end_date` INTEGER, `last_fill_date` INTEGER, `prescribed_by` TEXT, `pharmacy_id` TEXT, `pharmacy_name` TEXT, `is_prn` INTEGER NOT NULL, `is_controlled` INTEGER NOT NULL, `dea_schedule` TEXT, `interaction_severity` TEXT, `interaction_details` TEXT, `notes` TEXT, `encounter_id` TEXT, `needs_sync` INTEGER NOT NULL, `needs_eprescribe` INTEGER NOT NULL, `eprescribe_status` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`patient_id`) REFERENCES `patients`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the child key for the cascade, plus indexes on rxnorm_code, status and
        // needs_sync. rxnorm_code is nullable, so rows without a code share the NULL entries of
        // that index.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_medications_patient_id` ON `medications` (`patient_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_medications_rxnorm_code` ON `medications` (`rxnorm_code`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_medications_status` ON `medications` (`status`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_medications_needs_sync` ON `medications` (`needs_sync`)");
        // Cascades from patients like the other child tables. recorded_date is required while
        // onset_date is nullable. category, criticality and verification_status are required text,
        // and is_active and needs_sync are required INTEGER flags.
        db.execSQL("CREATE TABLE IF NOT EXISTS `allergies` (`id` TEXT NOT NULL, `patient_id` TEXT NOT NULL, `openemr_id` TEXT, `fhir_id` TEXT, `allergen` TEXT NOT NULL, `allergen_code` TEXT, `category` TEXT NOT NULL, `criticality` TEXT NOT NULL, `reaction` TEXT, `reaction_severity` TEXT, `onset_date` INTEGER, `recorded_date` INTEGER NOT NULL, `recorded_by` TEXT, `verification_status` TEXT NOT NULL, `notes` TEXT, `is_active` INTEGER NOT NULL, `needs_sync` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`patient_id`) REFERENCES `patients`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the child key plus indexes on allergen_code, category and needs_sync.
        // allergen_code is nullable while category is not.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_allergies_patient_id` ON `allergies` (`patient_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_allergies_allergen_code` ON `allergies` (`allergen_code`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_allergies_category` ON `allergies` (`category`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_allergies_needs_sync` ON `allergies` (`needs_sync`)");
        // Measurement rows that cascade from patients. Nearly every reading column is nullable, so
        // one row can hold any subset of readings. Fractional readings are REAL and whole-number
        // ones are INTEGER. The table has recorded_at and created_at but no updated_at column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `vitals` (`id` TEXT NOT NULL, `patient_id` TEXT NOT NULL, `encounter_id` TEXT, `openemr_id` TEXT, `fhir_id` TEXT, `bp_systolic` INTEGER, `bp_diastolic` INTEGER, `bp_position` TEXT, `heart_rate` INTEGER, `heart_rate_rhythm` TEXT, `respiratory_rate` INTEGER, `oxygen_saturation` REAL, `oxygen_supplemental` INTEGER NOT NULL, `oxygen_flow_rate` REAL, `temperature` REAL, `temperature_unit` TEXT NOT NULL, `temperature_site` TEXT, `height_inches` REAL, `weight_pounds` REAL, `bmi` REAL, `pain_level` INTEGER, `pain_location` TEXT, `blood_glucose` INTEGER, `glucose_timing` TEXT, `notes` TEXT, `recorded_by` TEXT, `recorded_at` INTEGER NOT NULL, `needs_sync` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`patient_id`) REFERENCES `patients`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes on patient_id, recorded_at, encounter_id and needs_sync. encounter_id is indexed
        // for lookups but has no foreign key to encounters.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_vitals_patient_id` ON `vitals` (`patient_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_vitals_recorded_at` ON `vitals` (`recorded_at`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_vitals_encounter_id` ON `vitals` (`encounter_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_vitals_needs_sync` ON `vitals` (`needs_sync`)");
        // Lab results that cascade from patients. A row can hold text in value and a number in
        // value_numeric together. reference_low and reference_high are nullable REALs stored
        // beside a free-text reference_range. interpretation, status, is_critical and
        // critical_notified are required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `labs` (`id` TEXT NOT NULL, `patient_id` TEXT NOT NULL, `encounter_id` TEXT, `openemr_id` TEXT, `fhir_id` TEXT, `order_id` TEXT, `loinc_code` TEXT, `test_name` TEXT NOT NULL, `test_category` TEXT NOT NULL, `value` TEXT, `value_numeric` REAL, `unit` TEXT, `reference_range` TEXT, `reference_low` REAL, `reference_high` REAL, `interpretation` TEXT NOT NULL, `status` TEXT NOT NULL, `is_critical` INTEGER NOT NULL, `critical_notified` INTEGER NOT NULL, `performing_lab` TEXT, `ordered_by` TEXT, `ordered_at` INTEGER, `collected_at` INTEGER, `resulted_at` INTEGER, `notes` TEXT, `needs_sync` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`patient_id`) REFERENCES `patients`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Six indexes: the patient_id child key plus loinc_code, collected_at, encounter_id,
        // status and needs_sync. collected_at is nullable, so rows with no collection time all sit
        // under NULL in that index.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_labs_patient_id` ON `labs` (`patient_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_labs_loinc_code` ON `labs` (`loinc_code`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_labs_collected_at` ON `labs` (`collected_at`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_labs_encounter_id` ON `labs` (`encounter_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_labs_status` ON `labs` (`status`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_labs_needs_sync` ON `labs` (`needs_sync`)");
        // Largest table at 42 columns, cascading from patients. scribe_session_id is nullable text
        // that is indexed but is not a foreign key to scribe_sessions, so SQLite does not check
        // that link. diagnosis_codes_json and procedure_codes_json are required text.
        // is_telehealth, is_signed, is_billed, needs_sync and needs_scribe_link are required
        // INTEGER flags.
        db.execSQL("CREATE TABLE IF NOT EXISTS `encounters` (`id` TEXT NOT NULL, `patient_id` TEXT NOT NULL, `openemr_id` TEXT, `fhir_id` TEXT, `scribe_session_id` TEXT, `encounter_type` TEXT NOT NULL, `encounter_class` TEXT NOT NULL, `status` TEXT NOT NULL, `chief_complaint` TEXT, `hpi` TEXT, `ros` TEXT, `physical_exam` TEXT, `assessment` TEXT, `plan` TEXT, `note_type` TEXT, `formatted_note` TEXT, `provider_id` TEXT, `provider_name` TEXT, `facility_id` TEXT, `facility_name` TEXT, `service_category` TEXT, `reason_for_visit` TEXT, `diagnosis_codes_json` TEXT NOT NULL, `procedure_codes_json` TEXT NOT NULL, `em_level` TEXT, `em_time_minutes` INTEGER, `mdm_complexity` TEXT, `encounter_date` INTEGER NOT NULL, `check_in_time` INTEGER, `check_out_time` INTEGER, `duration_minutes` INTEGER, `is_telehealth` INTEGER NOT NULL, `telehealth_platform` TEXT, `is_signed` INTEGER NOT NULL, `signed_at` INTEGER, `signed_by` TEXT, `is_billed` INTEGER NOT NULL, `billing_status` TEXT, `needs_sync` INTEGER NOT NULL, `needs_scribe_link` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`patient_id`) REFERENCES `patients`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Six single-column indexes, covering the patient_id child key, encounter_date, status,
        // scribe_session_id, provider_id and needs_sync.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_encounters_patient_id` ON `encounters` (`patient_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_encounters_encounter_date` ON `encounters` (`encounter_date`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_encounters_status` ON `encounters` (`status`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_encounters_scribe_session_id` ON `encounters` (`scribe_session_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_encounters_provider_id` ON `encounters` (`provider_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_encounters_needs_sync` ON `encounters` (`needs_sync`)");
        // Scheduling rows that cascade from patients. appointment_date, start_time, end_time and
        // duration_minutes are separate required INTEGERs. The schema never checks that end_time
        // minus start_time agrees with duration_minutes. encounter_id is plain text with no
        // foreign key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `appointments` (`id` TEXT NOT NULL, `patient_id` TEXT NOT NULL, `openemr_id` TEXT, `fhir_id` TEXT, `encounter_id` TEXT, `appointment_type` TEXT NOT NULL, `status` TEXT NOT NULL, `appointment_date` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `duration_minutes` INTEGER NOT NULL, `provider_id` TEXT, `provider_name` TEXT, `facility_id` TEXT, `facility_name` TEXT, `room` TEXT, `reason` TEXT, `notes` TEXT, `patient_instructions` TEXT, `is_telehealth` INTEGER NOT NULL, `telehealth_url` TEXT, `is_recurring` INTEGER NOT NULL, `recurrence_rule` TEXT, `reminder_sent` INTEGER NOT NULL, `reminder_time` INTEGER, `check_in_time` INTEGER, `no_show_reason` TEXT, `cancellation_reason` TEXT, `needs_sync` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`patient_id`) REFERENCES `patients`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Five indexes, on patient_id for the cascade, appointment_date, provider_id, status and
        // needs_sync.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_appointments_patient_id` ON `appointments` (`patient_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_appointments_appointment_date` ON `appointments` (`appointment_date`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_appointments_provider_id` ON `appointments` (`provider_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_appointments_status` ON `appointments` (`status`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_appointments_needs_sync` ON `appointments` (`needs_sync`)");
        // Room's own bookkeeping table, created with the app tables so the identity check on open
        // has a row to read. It is not in dropAllTables, clearAllTables or the invalidation
        // tracker's list.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity string under a fixed row id. Because INSERT OR REPLACE
        // targets that same id, running this again still leaves exactly one row. The string must
        // equal the first string passed to RoomOpenHelper below; the helper compares them when the
        // database opens and throws when neither accepted string matches.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c56c1b151c8712a04bbb03dedaa70369')");
      }

      // Called for a destructive reset, before createAllTables rebuilds the schema, so every row
      // in all fourteen tables is lost. Dropping a table also drops its indexes, which is why
      // there are no DROP INDEX statements. room_master_table is left in place and rewritten by
      // createAllTables.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `chat_messages`");
        db.execSQL("DROP TABLE IF EXISTS `conversations`");
        db.execSQL("DROP TABLE IF EXISTS `pending_messages`");
        db.execSQL("DROP TABLE IF EXISTS `cached_responses`");
        db.execSQL("DROP TABLE IF EXISTS `scribe_sessions`");
        db.execSQL("DROP TABLE IF EXISTS `telehealth_visits`");
        db.execSQL("DROP TABLE IF EXISTS `patients`");
        db.execSQL("DROP TABLE IF EXISTS `problems`");
        db.execSQL("DROP TABLE IF EXISTS `medications`");
        db.execSQL("DROP TABLE IF EXISTS `allergies`");
        db.execSQL("DROP TABLE IF EXISTS `vitals`");
        db.execSQL("DROP TABLE IF EXISTS `labs`");
        db.execSQL("DROP TABLE IF EXISTS `encounters`");
        db.execSQL("DROP TABLE IF EXISTS `appointments`");
        // mCallbacks comes from RoomDatabase and can be null when no callbacks were registered,
        // hence the check. Each callback is told of the destructive reset only after all tables
        // are already gone.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Called after a brand-new file has had its tables created. It does no schema work itself
      // and only forwards to each registered RoomDatabase.Callback, so rows a callback inserts
      // land in freshly created, empty tables.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs each time a connection to the file opens, after any creation or migration. The order
      // matters. The database reference is stored first, then foreign keys are enabled before any
      // app query can run, then the invalidation tracker is set up on this connection, and only
      // then do callbacks receive the database.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Records the open database in RoomDatabase's mDatabase field, which RoomDatabase's
        // isOpen() reads.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker on this connection, so writes to the tables named in
        // createInvalidationTracker can be reported to query observers.
        internalInitInvalidationTracker(db);
        // Callbacks run last, after foreign keys and tracking are active, so anything they write
        // is checked and tracked like any other write.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Called before migrations run. DBUtil.dropFtsSyncTriggers removes Room's FTS content-sync
      // triggers so a migration can alter tables. None of the tables created above is an FTS
      // table.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Empty: with no FTS tables in this schema, there are no sync triggers to recreate once
      // migrations finish.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // RoomOpenHelper calls this after migrations to confirm the file matches what the entities
      // expect. For each table in turn it builds the expected TableInfo of columns, foreign keys
      // and indexes, reads the live definition, and returns an invalid result at the first
      // difference. Later tables are not checked after that. RoomOpenHelper turns an invalid
      // result into an exception carrying the message, so a migration that misses a column or
      // index fails when the database opens.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Expected columns for chat_messages. In each TableInfo.Column the boolean is the NOT NULL
        // flag, and the int after it is the column's position in the primary key: 1 for id, 0 for
        // every other column. The map's initial capacity just matches the column count, here 12.
        final HashMap<String, TableInfo.Column> _columnsChatMessages = new HashMap<String, TableInfo.Column>(12);
        _columnsChatMessages.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsChatMessages.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", true, 0, null, 1));
        _columnsChatMessages.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, 1));
        _columnsChatMessages.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsChatMessages.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsChatMessages.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("is_voice", new TableInfo.Column("is_voice", "INTEGER", true, 0, null, 1));
        _columnsChatMessages.put("audio_url", new TableInfo.Column("audio_url", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("image_urls", new TableInfo.Column("image_urls", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("video_url", new TableInfo.Column("video_url", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("reasoning_metadata", new TableInfo.Column("reasoning_metadata", "TEXT", false, 0, null, 1));
        // Both sets are empty: chat_messages is expected to have no foreign keys and no indexes,
        // so the live table must report none either for the comparison to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatMessages = new TableInfo("chat_messages", _columnsChatMessages, _foreignKeysChatMessages, _indicesChatMessages);
        // Reads the table's actual columns, foreign keys and indexes from the open database. If
        // the table does not exist, the result has no columns and cannot equal the expected info.
        final TableInfo _existingChatMessages = TableInfo.read(db, "chat_messages");
        // Equality covers the table name, each column's name, type and NOT NULL and primary key
        // settings, and the foreign key and index sets. A single differing flag is enough to fail.
        if (!_infoChatMessages.equals(_existingChatMessages)) {
          // The message names the table and its entity class, then prints both descriptions. For
          // example, a chat_messages table without reasoning_metadata would show 12 columns under
          // Expected and 11 under Found.
          return new RoomOpenHelper.ValidationResult(false, "chat_messages(com.torsario.parsai.data.ChatMessage).\n"
                  + " Expected:\n" + _infoChatMessages + "\n"
                  + " Found:\n" + _existingChatMessages);
        }
        // conversations: six required columns and nothing besides the primary key, matching its
        // CREATE statement column for column.
        final HashMap<String, TableInfo.Column> _columnsConversations = new HashMap<String, TableInfo.Column>(6);
        _columnsConversations.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsConversations.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsConversations.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsConversations.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        _columnsConversations.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, 1));
        _columnsConversations.put("message_count", new TableInfo.Column("message_count", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConversations = new TableInfo("conversations", _columnsConversations, _foreignKeysConversations, _indicesConversations);
        final TableInfo _existingConversations = TableInfo.read(db, "conversations");
        if (!_infoConversations.equals(_existingConversations)) {
          return new RoomOpenHelper.ValidationResult(false, "conversations(com.torsario.parsai.data.Conversation).\n"
                  + " Expected:\n" + _infoConversations + "\n"
                  + " Found:\n" + _existingConversations);
        }
        // pending_messages: thirteen columns. Only error_message, image_data and metadata carry
        // false in the NOT NULL slot, matching the nullable columns in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsPendingMessages = new HashMap<String, TableInfo.Column>(13);
        _columnsPendingMessages.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPendingMessages.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", true, 0, null, 1));
        _columnsPendingMessages.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsPendingMessages.put("message_type", new TableInfo.Column("message_type", "TEXT", true, 0, null, 1));
        _columnsPendingMessages.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsPendingMessages.put("retry_count", new TableInfo.Column("retry_count", "INTEGER", true, 0, null, 1));
        _columnsPendingMessages.put("max_retries", new TableInfo.Column("max_retries", "INTEGER", true, 0, null, 1));
        _columnsPendingMessages.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
        _columnsPendingMessages.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsPendingMessages.put("error_message", new TableInfo.Column("error_message", "TEXT", false, 0, null, 1));
        _columnsPendingMessages.put("expires_at", new TableInfo.Column("expires_at", "INTEGER", true, 0, null, 1));
        _columnsPendingMessages.put("image_data", new TableInfo.Column("image_data", "TEXT", false, 0, null, 1));
        _columnsPendingMessages.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPendingMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingMessages = new TableInfo("pending_messages", _columnsPendingMessages, _foreignKeysPendingMessages, _indicesPendingMessages);
        final TableInfo _existingPendingMessages = TableInfo.read(db, "pending_messages");
        if (!_infoPendingMessages.equals(_existingPendingMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "pending_messages(com.torsario.parsai.offline.PendingMessage).\n"
                  + " Expected:\n" + _infoPendingMessages + "\n"
                  + " Found:\n" + _existingPendingMessages);
        }
        // cached_responses: thirteen columns. model and category are the only nullable ones.
        final HashMap<String, TableInfo.Column> _columnsCachedResponses = new HashMap<String, TableInfo.Column>(13);
        _columnsCachedResponses.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCachedResponses.put("query", new TableInfo.Column("query", "TEXT", true, 0, null, 1));
        _columnsCachedResponses.put("query_hash", new TableInfo.Column("query_hash", "TEXT", true, 0, null, 1));
        _columnsCachedResponses.put("query_keywords", new TableInfo.Column("query_keywords", "TEXT", true, 0, null, 1));
        _columnsCachedResponses.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, 1));
        _columnsCachedResponses.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, 1));
        _columnsCachedResponses.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        _columnsCachedResponses.put("confidence", new TableInfo.Column("confidence", "INTEGER", true, 0, null, 1));
        _columnsCachedResponses.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsCachedResponses.put("last_accessed", new TableInfo.Column("last_accessed", "INTEGER", true, 0, null, 1));
        _columnsCachedResponses.put("access_count", new TableInfo.Column("access_count", "INTEGER", true, 0, null, 1));
        _columnsCachedResponses.put("expires_at", new TableInfo.Column("expires_at", "INTEGER", true, 0, null, 1));
        _columnsCachedResponses.put("is_starred", new TableInfo.Column("is_starred", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCachedResponses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCachedResponses = new HashSet<TableInfo.Index>(2);
        // The index expectation includes the unique flag. If the live
        // index_cached_responses_query_hash were non-unique, the Index objects would differ and
        // validation would fail even though the column list matches.
        _indicesCachedResponses.add(new TableInfo.Index("index_cached_responses_query_hash", true, Arrays.<String>asList("query_hash"), Arrays.<String>asList("ASC")));
        _indicesCachedResponses.add(new TableInfo.Index("index_cached_responses_last_accessed", false, Arrays.<String>asList("last_accessed"), Arrays.<String>asList("ASC")));
        final TableInfo _infoCachedResponses = new TableInfo("cached_responses", _columnsCachedResponses, _foreignKeysCachedResponses, _indicesCachedResponses);
        final TableInfo _existingCachedResponses = TableInfo.read(db, "cached_responses");
        if (!_infoCachedResponses.equals(_existingCachedResponses)) {
          return new RoomOpenHelper.ValidationResult(false, "cached_responses(com.torsario.parsai.offline.CachedResponse).\n"
                  + " Expected:\n" + _infoCachedResponses + "\n"
                  + " Found:\n" + _existingCachedResponses);
        }
        // scribe_sessions: 23 columns with nullable patient_id and an empty foreign key set, so
        // the live table must not gain a foreign key to patients either.
        final HashMap<String, TableInfo.Column> _columnsScribeSessions = new HashMap<String, TableInfo.Column>(23);
        _columnsScribeSessions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsScribeSessions.put("patient_id", new TableInfo.Column("patient_id", "TEXT", false, 0, null, 1));
        _columnsScribeSessions.put("patient_name", new TableInfo.Column("patient_name", "TEXT", false, 0, null, 1));
        _columnsScribeSessions.put("note_type", new TableInfo.Column("note_type", "TEXT", true, 0, null, 1));
        _columnsScribeSessions.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsScribeSessions.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsScribeSessions.put("raw_transcription", new TableInfo.Column("raw_transcription", "TEXT", true, 0, null, 1));
        _columnsScribeSessions.put("formatted_note", new TableInfo.Column("formatted_note", "TEXT", true, 0, null, 1));
        _columnsScribeSessions.put("segments_json", new TableInfo.Column("segments_json", "TEXT", true, 0, null, 1));
        _columnsScribeSessions.put("icd_codes_json", new TableInfo.Column("icd_codes_json", "TEXT", true, 0, null, 1));
        _columnsScribeSessions.put("cpt_codes_json", new TableInfo.Column("cpt_codes_json", "TEXT", true, 0, null, 1));
        _columnsScribeSessions.put("em_level_json", new TableInfo.Column("em_level_json", "TEXT", false, 0, null, 1));
        _columnsScribeSessions.put("specialty", new TableInfo.Column("specialty", "TEXT", false, 0, null, 1));
        _columnsScribeSessions.put("audio_file_path", new TableInfo.Column("audio_file_path", "TEXT", false, 0, null, 1));
        _columnsScribeSessions.put("audio_duration_ms", new TableInfo.Column("audio_duration_ms", "INTEGER", true, 0, null, 1));
        _columnsScribeSessions.put("is_offline", new TableInfo.Column("is_offline", "INTEGER", true, 0, null, 1));
        _columnsScribeSessions.put("needs_sync", new TableInfo.Column("needs_sync", "INTEGER", true, 0, null, 1));
        _columnsScribeSessions.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsScribeSessions.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        _columnsScribeSessions.put("finalized_at", new TableInfo.Column("finalized_at", "INTEGER", false, 0, null, 1));
        _columnsScribeSessions.put("exported_at", new TableInfo.Column("exported_at", "INTEGER", false, 0, null, 1));
        _columnsScribeSessions.put("export_format", new TableInfo.Column("export_format", "TEXT", false, 0, null, 1));
        _columnsScribeSessions.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScribeSessions = new HashSet<TableInfo.ForeignKey>(0);
        // Three expected indexes, each non-unique with one column in ASC order, named exactly as
        // in the CREATE INDEX statements. A renamed index counts as a mismatch.
        final HashSet<TableInfo.Index> _indicesScribeSessions = new HashSet<TableInfo.Index>(3);
        _indicesScribeSessions.add(new TableInfo.Index("index_scribe_sessions_patient_id", false, Arrays.<String>asList("patient_id"), Arrays.<String>asList("ASC")));
        _indicesScribeSessions.add(new TableInfo.Index("index_scribe_sessions_created_at", false, Arrays.<String>asList("created_at"), Arrays.<String>asList("ASC")));
        _indicesScribeSessions.add(new TableInfo.Index("index_scribe_sessions_status", false, Arrays.<String>asList("status"), Arrays.<String>asList("ASC")));
        final TableInfo _infoScribeSessions = new TableInfo("scribe_sessions", _columnsScribeSessions, _foreignKeysScribeSessions, _indicesScribeSessions);
        final TableInfo _existingScribeSessions = TableInfo.read(db, "scribe_sessions");
        if (!_infoScribeSessions.equals(_existingScribeSessions)) {
          return new RoomOpenHelper.ValidationResult(false, "scribe_sessions(com.torsario.parsai.scribe.ScribeSession).\n"
                  + " Expected:\n" + _infoScribeSessions + "\n"
                  + " Found:\n" + _existingScribeSessions);
        }
        // Keys are the camelCase names exactly as created. Column names are compared, so renaming
        // any of them to snake_case in only one of the two places breaks this check.
        final HashMap<String, TableInfo.Column> _columnsTelehealthVisits = new HashMap<String, TableInfo.Column>(28);
        _columnsTelehealthVisits.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTelehealthVisits.put("patientId", new TableInfo.Column("patientId", "TEXT", true, 0, null, 1));
        _columnsTelehealthVisits.put("patientName", new TableInfo.Column("patientName", "TEXT", true, 0, null, 1));
        _columnsTelehealthVisits.put("patientMrn", new TableInfo.Column("patientMrn", "TEXT", false, 0, null, 1));
        _columnsTelehealthVisits.put("patientDob", new TableInfo.Column("patientDob", "TEXT", false, 0, null, 1));
        _columnsTelehealthVisits.put("patientPhone", new TableInfo.Column("patientPhone", "TEXT", false, 0, null, 1));
        _columnsTelehealthVisits.put("patientEmail", new TableInfo.Column("patientEmail", "TEXT", false, 0, null, 1));
        _columnsTelehealthVisits.put("providerId", new TableInfo.Column("providerId", "TEXT", true, 0, null, 1));
        _columnsTelehealthVisits.put("providerName", new TableInfo.Column("providerName", "TEXT", true, 0, null, 1));
        _columnsTelehealthVisits.put("providerSpecialty", new TableInfo.Column("providerSpecialty", "TEXT", false, 0, null, 1));
        _columnsTelehealthVisits.put("visitType", new TableInfo.Column("visitType", "TEXT", true, 0, null, 1));
        _columnsTelehealthVisits.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsTelehealthVisits.put("chiefComplaint", new TableInfo.Column("chiefComplaint", "TEXT", false, 0, null, 1));
        _columnsTelehealthVisits.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        _columnsTelehealthVisits.put("scheduledStartTime", new TableInfo.Column("scheduledStartTime", "INTEGER", true, 0, null, 1));
        _columnsTelehealthVisits.put("scheduledDuration", new TableInfo.Column("scheduledDuration", "INTEGER", true, 0, null, 1));
        _columnsTelehealthVisits.put("actualStartTime", new TableInfo.Column("actualStartTime", "INTEGER", false, 0, null, 1));
        _columnsTelehealthVisits.put("actualEndTime", new TableInfo.Column("actualEndTime", "INTEGER", false, 0, null, 1));
        _columnsTelehealthVisits.put("roomName", new TableInfo.Column("roomName", "TEXT", true, 0, null, 1));
        _columnsTelehealthVisits.put("roomUrl", new TableInfo.Column("roomUrl", "TEXT", false, 0, null, 1));
        _columnsTelehealthVisits.put("jwtToken", new TableInfo.Column("jwtToken", "TEXT", false, 0, null, 1));
        _columnsTelehealthVisits.put("jwtExpiry", new TableInfo.Column("jwtExpiry", "INTEGER", false, 0, null, 1));
        _columnsTelehealthVisits.put("isRecordingEnabled", new TableInfo.Column("isRecordingEnabled", "INTEGER", true, 0, null, 1));
        _columnsTelehealthVisits.put("recordingPath", new TableInfo.Column("recordingPath", "TEXT", false, 0, null, 1));
        _columnsTelehealthVisits.put("scribeSessionId", new TableInfo.Column("scribeSessionId", "TEXT", false, 0, null, 1));
        _columnsTelehealthVisits.put("scribeEnabled", new TableInfo.Column("scribeEnabled", "INTEGER", true, 0, null, 1));
        _columnsTelehealthVisits.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsTelehealthVisits.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTelehealthVisits = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTelehealthVisits = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTelehealthVisits = new TableInfo("telehealth_visits", _columnsTelehealthVisits, _foreignKeysTelehealthVisits, _indicesTelehealthVisits);
        final TableInfo _existingTelehealthVisits = TableInfo.read(db, "telehealth_visits");
        if (!_infoTelehealthVisits.equals(_existingTelehealthVisits)) {
          return new RoomOpenHelper.ValidationResult(false, "telehealth_visits(com.torsario.parsai.telemedicine.TelehealthVisit).\n"
                  + " Expected:\n" + _infoTelehealthVisits + "\n"
                  + " Found:\n" + _existingTelehealthVisits);
        }
        // patients: 31 expected columns. id is the only primary key column; mrn, names, dob,
        // gender, flags and timestamps are required.
        final HashMap<String, TableInfo.Column> _columnsPatients = new HashMap<String, TableInfo.Column>(31);
        _columnsPatients.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPatients.put("mrn", new TableInfo.Column("mrn", "TEXT", true, 0, null, 1));
        _columnsPatients.put("openemr_id", new TableInfo.Column("openemr_id", "TEXT", false, 0, null, 1));
        _columnsPatients.put("fhir_id", new TableInfo.Column("fhir_id", "TEXT", false, 0, null, 1));
        _columnsPatients.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, 1));
        _columnsPatients.put("middle_name", new TableInfo.Column("middle_name", "TEXT", false, 0, null, 1));
        _columnsPatients.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, 1));
        _columnsPatients.put("dob", new TableInfo.Column("dob", "INTEGER", true, 0, null, 1));
        _columnsPatients.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, 1));
        _columnsPatients.put("ssn_last4", new TableInfo.Column("ssn_last4", "TEXT", false, 0, null, 1));
        _columnsPatients.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsPatients.put("phone_cell", new TableInfo.Column("phone_cell", "TEXT", false, 0, null, 1));
        _columnsPatients.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsPatients.put("address_street", new TableInfo.Column("address_street", "TEXT", false, 0, null, 1));
        _columnsPatients.put("address_city", new TableInfo.Column("address_city", "TEXT", false, 0, null, 1));
        _columnsPatients.put("address_state", new TableInfo.Column("address_state", "TEXT", false, 0, null, 1));
        _columnsPatients.put("address_zip", new TableInfo.Column("address_zip", "TEXT", false, 0, null, 1));
        _columnsPatients.put("emergency_contact_name", new TableInfo.Column("emergency_contact_name", "TEXT", false, 0, null, 1));
        _columnsPatients.put("emergency_contact_phone", new TableInfo.Column("emergency_contact_phone", "TEXT", false, 0, null, 1));
        _columnsPatients.put("insurance_primary", new TableInfo.Column("insurance_primary", "TEXT", false, 0, null, 1));
        _columnsPatients.put("insurance_primary_id", new TableInfo.Column("insurance_primary_id", "TEXT", false, 0, null, 1));
        _columnsPatients.put("primary_provider_id", new TableInfo.Column("primary_provider_id", "TEXT", false, 0, null, 1));
        _columnsPatients.put("pharmacy_id", new TableInfo.Column("pharmacy_id", "TEXT", false, 0, null, 1));
        _columnsPatients.put("photo_uri", new TableInfo.Column("photo_uri", "TEXT", false, 0, null, 1));
        _columnsPatients.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        _columnsPatients.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, 1));
        _columnsPatients.put("is_deceased", new TableInfo.Column("is_deceased", "INTEGER", true, 0, null, 1));
        _columnsPatients.put("needs_sync", new TableInfo.Column("needs_sync", "INTEGER", true, 0, null, 1));
        _columnsPatients.put("last_synced_at", new TableInfo.Column("last_synced_at", "INTEGER", false, 0, null, 1));
        _columnsPatients.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsPatients.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPatients = new HashSet<TableInfo.ForeignKey>(0);
        // Six expected indexes. Only index_patients_mrn is unique; the other five pass false.
        final HashSet<TableInfo.Index> _indicesPatients = new HashSet<TableInfo.Index>(6);
        _indicesPatients.add(new TableInfo.Index("index_patients_mrn", true, Arrays.<String>asList("mrn"), Arrays.<String>asList("ASC")));
        // The composite index lists both columns, with one ASC per column, in the same order as
        // its CREATE statement. Swapping last_name and first_name here or there would be a
        // mismatch.
        _indicesPatients.add(new TableInfo.Index("index_patients_last_name_first_name", false, Arrays.<String>asList("last_name", "first_name"), Arrays.<String>asList("ASC", "ASC")));
        _indicesPatients.add(new TableInfo.Index("index_patients_phone", false, Arrays.<String>asList("phone"), Arrays.<String>asList("ASC")));
        _indicesPatients.add(new TableInfo.Index("index_patients_dob", false, Arrays.<String>asList("dob"), Arrays.<String>asList("ASC")));
        _indicesPatients.add(new TableInfo.Index("index_patients_needs_sync", false, Arrays.<String>asList("needs_sync"), Arrays.<String>asList("ASC")));
        _indicesPatients.add(new TableInfo.Index("index_patients_openemr_id", false, Arrays.<String>asList("openemr_id"), Arrays.<String>asList("ASC")));
        final TableInfo _infoPatients = new TableInfo("patients", _columnsPatients, _foreignKeysPatients, _indicesPatients);
        final TableInfo _existingPatients = TableInfo.read(db, "patients");
        if (!_infoPatients.equals(_existingPatients)) {
          return new RoomOpenHelper.ValidationResult(false, "patients(com.torsario.parsai.emr.data.Patient).\n"
                  + " Expected:\n" + _infoPatients + "\n"
                  + " Found:\n" + _existingPatients);
        }
        // problems: 19 columns, the first of the tables expected to carry a foreign key.
        final HashMap<String, TableInfo.Column> _columnsProblems = new HashMap<String, TableInfo.Column>(19);
        _columnsProblems.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsProblems.put("patient_id", new TableInfo.Column("patient_id", "TEXT", true, 0, null, 1));
        _columnsProblems.put("openemr_id", new TableInfo.Column("openemr_id", "TEXT", false, 0, null, 1));
        _columnsProblems.put("fhir_id", new TableInfo.Column("fhir_id", "TEXT", false, 0, null, 1));
        _columnsProblems.put("icd10_code", new TableInfo.Column("icd10_code", "TEXT", true, 0, null, 1));
        _columnsProblems.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsProblems.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsProblems.put("clinical_status", new TableInfo.Column("clinical_status", "TEXT", true, 0, null, 1));
        _columnsProblems.put("verification_status", new TableInfo.Column("verification_status", "TEXT", true, 0, null, 1));
        _columnsProblems.put("severity", new TableInfo.Column("severity", "TEXT", false, 0, null, 1));
        _columnsProblems.put("onset_date", new TableInfo.Column("onset_date", "INTEGER", false, 0, null, 1));
        _columnsProblems.put("resolved_date", new TableInfo.Column("resolved_date", "INTEGER", false, 0, null, 1));
        _columnsProblems.put("diagnosed_by", new TableInfo.Column("diagnosed_by", "TEXT", false, 0, null, 1));
        _columnsProblems.put("encounter_id", new TableInfo.Column("encounter_id", "TEXT", false, 0, null, 1));
        _columnsProblems.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        _columnsProblems.put("is_primary", new TableInfo.Column("is_primary", "INTEGER", true, 0, null, 1));
        _columnsProblems.put("needs_sync", new TableInfo.Column("needs_sync", "INTEGER", true, 0, null, 1));
        _columnsProblems.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsProblems.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProblems = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns. Together they match FOREIGN KEY(patient_id)
        // REFERENCES patients(id) ON UPDATE NO ACTION ON DELETE CASCADE. Changing the delete
        // action in only one of the two places fails validation.
        _foreignKeysProblems.add(new TableInfo.ForeignKey("patients", "CASCADE", "NO ACTION", Arrays.<String>asList("patient_id"), Arrays.<String>asList("id")));
        final HashSet<TableInfo.Index> _indicesProblems = new HashSet<TableInfo.Index>(4);
        _indicesProblems.add(new TableInfo.Index("index_problems_patient_id", false, Arrays.<String>asList("patient_id"), Arrays.<String>asList("ASC")));
        _indicesProblems.add(new TableInfo.Index("index_problems_icd10_code", false, Arrays.<String>asList("icd10_code"), Arrays.<String>asList("ASC")));
        _indicesProblems.add(new TableInfo.Index("index_problems_status", false, Arrays.<String>asList("status"), Arrays.<String>asList("ASC")));
        _indicesProblems.add(new TableInfo.Index("index_problems_needs_sync", false, Arrays.<String>asList("needs_sync"), Arrays.<String>asList("ASC")));
        final TableInfo _infoProblems = new TableInfo("problems", _columnsProblems, _foreignKeysProblems, _indicesProblems);
        final TableInfo _existingProblems = TableInfo.read(db, "problems");
        if (!_infoProblems.equals(_existingProblems)) {
          return new RoomOpenHelper.ValidationResult(false, "problems(com.torsario.parsai.emr.data.Problem).\n"
                  + " Expected:\n" + _infoProblems + "\n"
                  + " Found:\n" + _existingProblems);
        }
        // medications: 39 expected columns. The nullable INTEGERs quantity and days_supply sit
        // beside the required refills and refills_remaining, and each NOT NULL flag must match the
        // live column exactly.
        final HashMap<String, TableInfo.Column> _columnsMedications = new HashMap<String, TableInfo.Column>(39);
        _columnsMedications.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsMedications.put("patient_id", new TableInfo.Column("patient_id", "TEXT", true, 0, null, 1));
        _columnsMedications.put("openemr_id", new TableInfo.Column("openemr_id", "TEXT", false, 0, null, 1));
        _columnsMedications.put("fhir_id", new TableInfo.Column("fhir_id", "TEXT", false, 0, null, 1));
        _columnsMedications.put("rxnorm_code", new TableInfo.Column("rxnorm_code", "TEXT", false, 0, null, 1));
        _columnsMedications.put("ndc_code", new TableInfo.Column("ndc_code", "TEXT", false, 0, null, 1));
        _columnsMedications.put("drug_name", new TableInfo.Column("drug_name", "TEXT", true, 0, null, 1));
        _columnsMedications.put("generic_name", new TableInfo.Column("generic_name", "TEXT", false, 0, null, 1));
        _columnsMedications.put("brand_name", new TableInfo.Column("brand_name", "TEXT", false, 0, null, 1));
        _columnsMedications.put("strength", new TableInfo.Column("strength", "TEXT", false, 0, null, 1));
        _columnsMedications.put("form", new TableInfo.Column("form", "TEXT", true, 0, null, 1));
        _columnsMedications.put("route", new TableInfo.Column("route", "TEXT", true, 0, null, 1));
        _columnsMedications.put("dose", new TableInfo.Column("dose", "TEXT", false, 0, null, 1));
        _columnsMedications.put("dose_unit", new TableInfo.Column("dose_unit", "TEXT", false, 0, null, 1));
        _columnsMedications.put("frequency", new TableInfo.Column("frequency", "TEXT", false, 0, null, 1));
        _columnsMedications.put("instructions", new TableInfo.Column("instructions", "TEXT", false, 0, null, 1));
        _columnsMedications.put("quantity", new TableInfo.Column("quantity", "INTEGER", false, 0, null, 1));
        _columnsMedications.put("refills", new TableInfo.Column("refills", "INTEGER", true, 0, null, 1));
        _columnsMedications.put("refills_remaining", new TableInfo.Column("refills_remaining", "INTEGER", true, 0, null, 1));
        _columnsMedications.put("days_supply", new TableInfo.Column("days_supply", "INTEGER", false, 0, null, 1));
        _columnsMedications.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsMedications.put("start_date", new TableInfo.Column("start_date", "INTEGER", false, 0, null, 1));
        _columnsMedications.put("end_date", new TableInfo.Column("end_date", "INTEGER", false, 0, null, 1));
        _columnsMedications.put("last_fill_date", new TableInfo.Column("last_fill_date", "INTEGER", false, 0, null, 1));
        _columnsMedications.put("prescribed_by", new TableInfo.Column("prescribed_by", "TEXT", false, 0, null, 1));
        _columnsMedications.put("pharmacy_id", new TableInfo.Column("pharmacy_id", "TEXT", false, 0, null, 1));
        _columnsMedications.put("pharmacy_name", new TableInfo.Column("pharmacy_name", "TEXT", false, 0, null, 1));
        _columnsMedications.put("is_prn", new TableInfo.Column("is_prn", "INTEGER", true, 0, null, 1));
        _columnsMedications.put("is_controlled", new TableInfo.Column("is_controlled", "INTEGER", true, 0, null, 1));
        _columnsMedications.put("dea_schedule", new TableInfo.Column("dea_schedule", "TEXT", false, 0, null, 1));
        _columnsMedications.put("interaction_severity", new TableInfo.Column("interaction_severity", "TEXT", false, 0, null, 1));
        _columnsMedications.put("interaction_details", new TableInfo.Column("interaction_details", "TEXT", false, 0, null, 1));
        _columnsMedications.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        _columnsMedications.put("encounter_id", new TableInfo.Column("encounter_id", "TEXT", false, 0, null, 1));
        _columnsMedications.put("needs_sync", new TableInfo.Column("needs_sync", "INTEGER", true, 0, null, 1));
        _columnsMedications.put("needs_eprescribe", new TableInfo.Column("needs_eprescribe", "INTEGER", true, 0, null, 1));
        _columnsMedications.put("eprescribe_status", new TableInfo.Column("eprescribe_status", "TEXT", false, 0, null, 1));
        _columnsMedications.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsMedications.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedications = new HashSet<TableInfo.ForeignKey>(1);
        // Same cascading foreign key to patients(id) as problems.
        _foreignKeysMedications.add(new TableInfo.ForeignKey("patients", "CASCADE", "NO ACTION", Arrays.<String>asList("patient_id"), Arrays.<String>asList("id")));
        final HashSet<TableInfo.Index> _indicesMedications = new HashSet<TableInfo.Index>(4);
        _indicesMedications.add(new TableInfo.Index("index_medications_patient_id", false, Arrays.<String>asList("patient_id"), Arrays.<String>asList("ASC")));
        _indicesMedications.add(new TableInfo.Index("index_medications_rxnorm_code", false, Arrays.<String>asList("rxnorm_code"), Arrays.<String>asList("ASC")));
        _indicesMedications.add(new TableInfo.Index("index_medications_status", false, Arrays.<String>asList("status"), Arrays.<String>asList("ASC")));
        _indicesMedications.add(new TableInfo.Index("index_medications_needs_sync", false, Arrays.<String>asList("needs_sync"), Arrays.<String>asList("ASC")));
        final TableInfo _infoMedications = new TableInfo("medications", _columnsMedications, _foreignKeysMedications, _indicesMedications);
        final TableInfo _existingMedications = TableInfo.read(db, "medications");
        if (!_infoMedications.equals(_existingMedications)) {
          return new RoomOpenHelper.ValidationResult(false, "medications(com.torsario.parsai.emr.data.Medication).\n"
                  + " Expected:\n" + _infoMedications + "\n"
                  + " Found:\n" + _existingMedications);
        }
        // allergies: 19 columns, with recorded_date required and onset_date nullable, as created.
        final HashMap<String, TableInfo.Column> _columnsAllergies = new HashMap<String, TableInfo.Column>(19);
        _columnsAllergies.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsAllergies.put("patient_id", new TableInfo.Column("patient_id", "TEXT", true, 0, null, 1));
        _columnsAllergies.put("openemr_id", new TableInfo.Column("openemr_id", "TEXT", false, 0, null, 1));
        _columnsAllergies.put("fhir_id", new TableInfo.Column("fhir_id", "TEXT", false, 0, null, 1));
        _columnsAllergies.put("allergen", new TableInfo.Column("allergen", "TEXT", true, 0, null, 1));
        _columnsAllergies.put("allergen_code", new TableInfo.Column("allergen_code", "TEXT", false, 0, null, 1));
        _columnsAllergies.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
        _columnsAllergies.put("criticality", new TableInfo.Column("criticality", "TEXT", true, 0, null, 1));
        _columnsAllergies.put("reaction", new TableInfo.Column("reaction", "TEXT", false, 0, null, 1));
        _columnsAllergies.put("reaction_severity", new TableInfo.Column("reaction_severity", "TEXT", false, 0, null, 1));
        _columnsAllergies.put("onset_date", new TableInfo.Column("onset_date", "INTEGER", false, 0, null, 1));
        _columnsAllergies.put("recorded_date", new TableInfo.Column("recorded_date", "INTEGER", true, 0, null, 1));
        _columnsAllergies.put("recorded_by", new TableInfo.Column("recorded_by", "TEXT", false, 0, null, 1));
        _columnsAllergies.put("verification_status", new TableInfo.Column("verification_status", "TEXT", true, 0, null, 1));
        _columnsAllergies.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        _columnsAllergies.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, 1));
        _columnsAllergies.put("needs_sync", new TableInfo.Column("needs_sync", "INTEGER", true, 0, null, 1));
        _columnsAllergies.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsAllergies.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAllergies = new HashSet<TableInfo.ForeignKey>(1);
        // Cascade from patients, identical in shape to the other child tables.
        _foreignKeysAllergies.add(new TableInfo.ForeignKey("patients", "CASCADE", "NO ACTION", Arrays.<String>asList("patient_id"), Arrays.<String>asList("id")));
        final HashSet<TableInfo.Index> _indicesAllergies = new HashSet<TableInfo.Index>(4);
        _indicesAllergies.add(new TableInfo.Index("index_allergies_patient_id", false, Arrays.<String>asList("patient_id"), Arrays.<String>asList("ASC")));
        _indicesAllergies.add(new TableInfo.Index("index_allergies_allergen_code", false, Arrays.<String>asList("allergen_code"), Arrays.<String>asList("ASC")));
        _indicesAllergies.add(new TableInfo.Index("index_allergies_category", false, Arrays.<String>asList("category"), Arrays.<String>asList("ASC")));
        _indicesAllergies.add(new TableInfo.Index("index_allergies_needs_sync", false, Arrays.<String>asList("needs_sync"), Arrays.<String>asList("ASC")));
        final TableInfo _infoAllergies = new TableInfo("allergies", _columnsAllergies, _foreignKeysAllergies, _indicesAllergies);
        final TableInfo _existingAllergies = TableInfo.read(db, "allergies");
        if (!_infoAllergies.equals(_existingAllergies)) {
          return new RoomOpenHelper.ValidationResult(false, "allergies(com.torsario.parsai.emr.data.Allergy).\n"
                  + " Expected:\n" + _infoAllergies + "\n"
                  + " Found:\n" + _existingAllergies);
        }
        // vitals: 29 columns. Its REAL and INTEGER types must match the live column types, so
        // changing a reading's type in the CREATE statement alone would fail here.
        final HashMap<String, TableInfo.Column> _columnsVitals = new HashMap<String, TableInfo.Column>(29);
        _columnsVitals.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsVitals.put("patient_id", new TableInfo.Column("patient_id", "TEXT", true, 0, null, 1));
        _columnsVitals.put("encounter_id", new TableInfo.Column("encounter_id", "TEXT", false, 0, null, 1));
        _columnsVitals.put("openemr_id", new TableInfo.Column("openemr_id", "TEXT", false, 0, null, 1));
        _columnsVitals.put("fhir_id", new TableInfo.Column("fhir_id", "TEXT", false, 0, null, 1));
        _columnsVitals.put("bp_systolic", new TableInfo.Column("bp_systolic", "INTEGER", false, 0, null, 1));
        _columnsVitals.put("bp_diastolic", new TableInfo.Column("bp_diastolic", "INTEGER", false, 0, null, 1));
        _columnsVitals.put("bp_position", new TableInfo.Column("bp_position", "TEXT", false, 0, null, 1));
        _columnsVitals.put("heart_rate", new TableInfo.Column("heart_rate", "INTEGER", false, 0, null, 1));
        _columnsVitals.put("heart_rate_rhythm", new TableInfo.Column("heart_rate_rhythm", "TEXT", false, 0, null, 1));
        _columnsVitals.put("respiratory_rate", new TableInfo.Column("respiratory_rate", "INTEGER", false, 0, null, 1));
        _columnsVitals.put("oxygen_saturation", new TableInfo.Column("oxygen_saturation", "REAL", false, 0, null, 1));
        _columnsVitals.put("oxygen_supplemental", new TableInfo.Column("oxygen_supplemental", "INTEGER", true, 0, null, 1));
        _columnsVitals.put("oxygen_flow_rate", new TableInfo.Column("oxygen_flow_rate", "REAL", false, 0, null, 1));
        _columnsVitals.put("temperature", new TableInfo.Column("temperature", "REAL", false, 0, null, 1));
        _columnsVitals.put("temperature_unit", new TableInfo.Column("temperature_unit", "TEXT", true, 0, null, 1));
        _columnsVitals.put("temperature_site", new TableInfo.Column("temperature_site", "TEXT", false, 0, null, 1));
        _columnsVitals.put("height_inches", new TableInfo.Column("height_inches", "REAL", false, 0, null, 1));
        _columnsVitals.put("weight_pounds", new TableInfo.Column("weight_pounds", "REAL", false, 0, null, 1));
        _columnsVitals.put("bmi", new TableInfo.Column("bmi", "REAL", false, 0, null, 1));
        _columnsVitals.put("pain_level", new TableInfo.Column("pain_level", "INTEGER", false, 0, null, 1));
        _columnsVitals.put("pain_location", new TableInfo.Column("pain_location", "TEXT", false, 0, null, 1));
        _columnsVitals.put("blood_glucose", new TableInfo.Column("blood_glucose", "INTEGER", false, 0, null, 1));
        _columnsVitals.put("glucose_timing", new TableInfo.Column("glucose_timing", "TEXT", false, 0, null, 1));
        _columnsVitals.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        _columnsVitals.put("recorded_by", new TableInfo.Column("recorded_by", "TEXT", false, 0, null, 1));
        _columnsVitals.put("recorded_at", new TableInfo.Column("recorded_at", "INTEGER", true, 0, null, 1));
        _columnsVitals.put("needs_sync", new TableInfo.Column("needs_sync", "INTEGER", true, 0, null, 1));
        _columnsVitals.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVitals = new HashSet<TableInfo.ForeignKey>(1);
        // Foreign key to patients with ON DELETE CASCADE, as for every child table.
        _foreignKeysVitals.add(new TableInfo.ForeignKey("patients", "CASCADE", "NO ACTION", Arrays.<String>asList("patient_id"), Arrays.<String>asList("id")));
        final HashSet<TableInfo.Index> _indicesVitals = new HashSet<TableInfo.Index>(4);
        _indicesVitals.add(new TableInfo.Index("index_vitals_patient_id", false, Arrays.<String>asList("patient_id"), Arrays.<String>asList("ASC")));
        _indicesVitals.add(new TableInfo.Index("index_vitals_recorded_at", false, Arrays.<String>asList("recorded_at"), Arrays.<String>asList("ASC")));
        _indicesVitals.add(new TableInfo.Index("index_vitals_encounter_id", false, Arrays.<String>asList("encounter_id"), Arrays.<String>asList("ASC")));
        _indicesVitals.add(new TableInfo.Index("index_vitals_needs_sync", false, Arrays.<String>asList("needs_sync"), Arrays.<String>asList("ASC")));
        final TableInfo _infoVitals = new TableInfo("vitals", _columnsVitals, _foreignKeysVitals, _indicesVitals);
        final TableInfo _existingVitals = TableInfo.read(db, "vitals");
        if (!_infoVitals.equals(_existingVitals)) {
          return new RoomOpenHelper.ValidationResult(false, "vitals(com.torsario.parsai.emr.data.Vital).\n"
                  + " Expected:\n" + _infoVitals + "\n"
                  + " Found:\n" + _existingVitals);
        }
        // labs: 28 columns, mixing text value and REAL value_numeric just as the table is created.
        final HashMap<String, TableInfo.Column> _columnsLabs = new HashMap<String, TableInfo.Column>(28);
        _columnsLabs.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsLabs.put("patient_id", new TableInfo.Column("patient_id", "TEXT", true, 0, null, 1));
        _columnsLabs.put("encounter_id", new TableInfo.Column("encounter_id", "TEXT", false, 0, null, 1));
        _columnsLabs.put("openemr_id", new TableInfo.Column("openemr_id", "TEXT", false, 0, null, 1));
        _columnsLabs.put("fhir_id", new TableInfo.Column("fhir_id", "TEXT", false, 0, null, 1));
        _columnsLabs.put("order_id", new TableInfo.Column("order_id", "TEXT", false, 0, null, 1));
        _columnsLabs.put("loinc_code", new TableInfo.Column("loinc_code", "TEXT", false, 0, null, 1));
        _columnsLabs.put("test_name", new TableInfo.Column("test_name", "TEXT", true, 0, null, 1));
        _columnsLabs.put("test_category", new TableInfo.Column("test_category", "TEXT", true, 0, null, 1));
        _columnsLabs.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        _columnsLabs.put("value_numeric", new TableInfo.Column("value_numeric", "REAL", false, 0, null, 1));
        _columnsLabs.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, 1));
        _columnsLabs.put("reference_range", new TableInfo.Column("reference_range", "TEXT", false, 0, null, 1));
        _columnsLabs.put("reference_low", new TableInfo.Column("reference_low", "REAL", false, 0, null, 1));
        _columnsLabs.put("reference_high", new TableInfo.Column("reference_high", "REAL", false, 0, null, 1));
        _columnsLabs.put("interpretation", new TableInfo.Column("interpretation", "TEXT", true, 0, null, 1));
        _columnsLabs.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsLabs.put("is_critical", new TableInfo.Column("is_critical", "INTEGER", true, 0, null, 1));
        _columnsLabs.put("critical_notified", new TableInfo.Column("critical_notified", "INTEGER", true, 0, null, 1));
        _columnsLabs.put("performing_lab", new TableInfo.Column("performing_lab", "TEXT", false, 0, null, 1));
        _columnsLabs.put("ordered_by", new TableInfo.Column("ordered_by", "TEXT", false, 0, null, 1));
        _columnsLabs.put("ordered_at", new TableInfo.Column("ordered_at", "INTEGER", false, 0, null, 1));
        _columnsLabs.put("collected_at", new TableInfo.Column("collected_at", "INTEGER", false, 0, null, 1));
        _columnsLabs.put("resulted_at", new TableInfo.Column("resulted_at", "INTEGER", false, 0, null, 1));
        _columnsLabs.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        _columnsLabs.put("needs_sync", new TableInfo.Column("needs_sync", "INTEGER", true, 0, null, 1));
        _columnsLabs.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsLabs.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLabs = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLabs.add(new TableInfo.ForeignKey("patients", "CASCADE", "NO ACTION", Arrays.<String>asList("patient_id"), Arrays.<String>asList("id")));
        // Six expected indexes. The count and names must match the six CREATE INDEX statements for
        // labs.
        final HashSet<TableInfo.Index> _indicesLabs = new HashSet<TableInfo.Index>(6);
        _indicesLabs.add(new TableInfo.Index("index_labs_patient_id", false, Arrays.<String>asList("patient_id"), Arrays.<String>asList("ASC")));
        _indicesLabs.add(new TableInfo.Index("index_labs_loinc_code", false, Arrays.<String>asList("loinc_code"), Arrays.<String>asList("ASC")));
        _indicesLabs.add(new TableInfo.Index("index_labs_collected_at", false, Arrays.<String>asList("collected_at"), Arrays.<String>asList("ASC")));
        _indicesLabs.add(new TableInfo.Index("index_labs_encounter_id", false, Arrays.<String>asList("encounter_id"), Arrays.<String>asList("ASC")));
        _indicesLabs.add(new TableInfo.Index("index_labs_status", false, Arrays.<String>asList("status"), Arrays.<String>asList("ASC")));
        _indicesLabs.add(new TableInfo.Index("index_labs_needs_sync", false, Arrays.<String>asList("needs_sync"), Arrays.<String>asList("ASC")));
        final TableInfo _infoLabs = new TableInfo("labs", _columnsLabs, _foreignKeysLabs, _indicesLabs);
        final TableInfo _existingLabs = TableInfo.read(db, "labs");
        if (!_infoLabs.equals(_existingLabs)) {
          return new RoomOpenHelper.ValidationResult(false, "labs(com.torsario.parsai.emr.data.Lab).\n"
                  + " Expected:\n" + _infoLabs + "\n"
                  + " Found:\n" + _existingLabs);
        }
        // encounters: 42 expected columns, the largest table checked.
        final HashMap<String, TableInfo.Column> _columnsEncounters = new HashMap<String, TableInfo.Column>(42);
        _columnsEncounters.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsEncounters.put("patient_id", new TableInfo.Column("patient_id", "TEXT", true, 0, null, 1));
        _columnsEncounters.put("openemr_id", new TableInfo.Column("openemr_id", "TEXT", false, 0, null, 1));
        _columnsEncounters.put("fhir_id", new TableInfo.Column("fhir_id", "TEXT", false, 0, null, 1));
        _columnsEncounters.put("scribe_session_id", new TableInfo.Column("scribe_session_id", "TEXT", false, 0, null, 1));
        _columnsEncounters.put("encounter_type", new TableInfo.Column("encounter_type", "TEXT", true, 0, null, 1));
        _columnsEncounters.put("encounter_class", new TableInfo.Column("encounter_class", "TEXT", true, 0, null, 1));
        _columnsEncounters.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsEncounters.put("chief_complaint", new TableInfo.Column("chief_complaint", "TEXT", false, 0, null, 1));
        _columnsEncounters.put("hpi", new TableInfo.Column("hpi", "TEXT", false, 0, null, 1));
        _columnsEncounters.put("ros", new TableInfo.Column("ros", "TEXT", false, 0, null, 1));
        _columnsEncounters.put("physical_exam", new TableInfo.Column("physical_exam", "TEXT", false, 0, null, 1));
        _columnsEncounters.put("assessment", new TableInfo.Column("assessment", "TEXT", false, 0, null, 1));
        _columnsEncounters.put("plan", new TableInfo.Column("plan", "TEXT", false, 0, null, 1));
        _columnsEncounters.put("note_type", new TableInfo.Column("note_type", "TEXT", false, 0, null, 1));
        _columnsEncounters.put("formatted_note", new TableInfo.Column("formatted_note", "TEXT", false, 0, null, 1));
        _columnsEncounters.put("provider_id", new TableInfo.Column("provider_id", "TEXT", false, 0, null, 1));
        _columnsEncounters.put("provider_name", new TableInfo.Column("provider_name", "TEXT", false, 0, null, 1));
        _columnsEncounters.put("facility_id", new TableInfo.Column("facility_id", "TEXT", false, 0, null, 1));
        _columnsEncounters.put("facility_name", new TableInfo.Column("facility_name", "TEXT", false, 0, null, 1));
        _columnsEncounters.put("service_category", new TableInfo.Column("service_category", "TEXT", false, 0, null, 1));
        _columnsEncounters.put("reason_for_visit", new TableInfo.Column("reason_for_visit", "TEXT", false, 0, null, 1));
        _columnsEncounters.put("diagnosis_codes_json", new TableInfo.Column("diagnosis_codes_json", "TEXT", true, 0, null, 1));
        _columnsEncounters.put("procedure_codes_json", new TableInfo.Column("procedure_codes_json", "TEXT", true, 0, null, 1));
        _columnsEncounters.put("em_level", new TableInfo.Column("em_level", "TEXT", false, 0, null, 1));
        _columnsEncounters.put("em_time_minutes", new TableInfo.Column("em_time_minutes", "INTEGER", false, 0, null, 1));
        _columnsEncounters.put("mdm_complexity", new TableInfo.Column("mdm_complexity", "TEXT", false, 0, null, 1));
        _columnsEncounters.put("encounter_date", new TableInfo.Column("encounter_date", "INTEGER", true, 0, null, 1));
        _columnsEncounters.put("check_in_time", new TableInfo.Column("check_in_time", "INTEGER", false, 0, null, 1));
        _columnsEncounters.put("check_out_time", new TableInfo.Column("check_out_time", "INTEGER", false, 0, null, 1));
        _columnsEncounters.put("duration_minutes", new TableInfo.Column("duration_minutes", "INTEGER", false, 0, null, 1));
        _columnsEncounters.put("is_telehealth", new TableInfo.Column("is_telehealth", "INTEGER", true, 0, null, 1));
        _columnsEncounters.put("telehealth_platform", new TableInfo.Column("telehealth_platform", "TEXT", false, 0, null, 1));
        _columnsEncounters.put("is_signed", new TableInfo.Column("is_signed", "INTEGER", true, 0, null, 1));
        _columnsEncounters.put("signed_at", new TableInfo.Column("signed_at", "INTEGER", false, 0, null, 1));
        _columnsEncounters.put("signed_by", new TableInfo.Column("signed_by", "TEXT", false, 0, null, 1));
        _columnsEncounters.put("is_billed", new TableInfo.Column("is_billed", "INTEGER", true, 0, null, 1));
        _columnsEncounters.put("billing_status", new TableInfo.Column("billing_status", "TEXT", false, 0, null, 1));
        _columnsEncounters.put("needs_sync", new TableInfo.Column("needs_sync", "INTEGER", true, 0, null, 1));
        _columnsEncounters.put("needs_scribe_link", new TableInfo.Column("needs_scribe_link", "INTEGER", true, 0, null, 1));
        _columnsEncounters.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsEncounters.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEncounters = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysEncounters.add(new TableInfo.ForeignKey("patients", "CASCADE", "NO ACTION", Arrays.<String>asList("patient_id"), Arrays.<String>asList("id")));
        // Six expected indexes, including scribe_session_id, even though that column has no
        // foreign key in the expected set.
        final HashSet<TableInfo.Index> _indicesEncounters = new HashSet<TableInfo.Index>(6);
        _indicesEncounters.add(new TableInfo.Index("index_encounters_patient_id", false, Arrays.<String>asList("patient_id"), Arrays.<String>asList("ASC")));
        _indicesEncounters.add(new TableInfo.Index("index_encounters_encounter_date", false, Arrays.<String>asList("encounter_date"), Arrays.<String>asList("ASC")));
        _indicesEncounters.add(new TableInfo.Index("index_encounters_status", false, Arrays.<String>asList("status"), Arrays.<String>asList("ASC")));
        _indicesEncounters.add(new TableInfo.Index("index_encounters_scribe_session_id", false, Arrays.<String>asList("scribe_session_id"), Arrays.<String>asList("ASC")));
        _indicesEncounters.add(new TableInfo.Index("index_encounters_provider_id", false, Arrays.<String>asList("provider_id"), Arrays.<String>asList("ASC")));
        _indicesEncounters.add(new TableInfo.Index("index_encounters_needs_sync", false, Arrays.<String>asList("needs_sync"), Arrays.<String>asList("ASC")));
        final TableInfo _infoEncounters = new TableInfo("encounters", _columnsEncounters, _foreignKeysEncounters, _indicesEncounters);
        final TableInfo _existingEncounters = TableInfo.read(db, "encounters");
        if (!_infoEncounters.equals(_existingEncounters)) {
          return new RoomOpenHelper.ValidationResult(false, "encounters(com.torsario.parsai.emr.data.Encounter).\n"
                  + " Expected:\n" + _infoEncounters + "\n"
                  + " Found:\n" + _existingEncounters);
        }
        // appointments: 31 columns, the last table checked.
        final HashMap<String, TableInfo.Column> _columnsAppointments = new HashMap<String, TableInfo.Column>(31);
        _columnsAppointments.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsAppointments.put("patient_id", new TableInfo.Column("patient_id", "TEXT", true, 0, null, 1));
        _columnsAppointments.put("openemr_id", new TableInfo.Column("openemr_id", "TEXT", false, 0, null, 1));
        _columnsAppointments.put("fhir_id", new TableInfo.Column("fhir_id", "TEXT", false, 0, null, 1));
        _columnsAppointments.put("encounter_id", new TableInfo.Column("encounter_id", "TEXT", false, 0, null, 1));
        _columnsAppointments.put("appointment_type", new TableInfo.Column("appointment_type", "TEXT", true, 0, null, 1));
        _columnsAppointments.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsAppointments.put("appointment_date", new TableInfo.Column("appointment_date", "INTEGER", true, 0, null, 1));
        _columnsAppointments.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, 1));
        _columnsAppointments.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0, null, 1));
        _columnsAppointments.put("duration_minutes", new TableInfo.Column("duration_minutes", "INTEGER", true, 0, null, 1));
        _columnsAppointments.put("provider_id", new TableInfo.Column("provider_id", "TEXT", false, 0, null, 1));
        _columnsAppointments.put("provider_name", new TableInfo.Column("provider_name", "TEXT", false, 0, null, 1));
        _columnsAppointments.put("facility_id", new TableInfo.Column("facility_id", "TEXT", false, 0, null, 1));
        _columnsAppointments.put("facility_name", new TableInfo.Column("facility_name", "TEXT", false, 0, null, 1));
        _columnsAppointments.put("room", new TableInfo.Column("room", "TEXT", false, 0, null, 1));
        _columnsAppointments.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, 1));
        _columnsAppointments.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        _columnsAppointments.put("patient_instructions", new TableInfo.Column("patient_instructions", "TEXT", false, 0, null, 1));
        _columnsAppointments.put("is_telehealth", new TableInfo.Column("is_telehealth", "INTEGER", true, 0, null, 1));
        _columnsAppointments.put("telehealth_url", new TableInfo.Column("telehealth_url", "TEXT", false, 0, null, 1));
        _columnsAppointments.put("is_recurring", new TableInfo.Column("is_recurring", "INTEGER", true, 0, null, 1));
        _columnsAppointments.put("recurrence_rule", new TableInfo.Column("recurrence_rule", "TEXT", false, 0, null, 1));
        _columnsAppointments.put("reminder_sent", new TableInfo.Column("reminder_sent", "INTEGER", true, 0, null, 1));
        _columnsAppointments.put("reminder_time", new TableInfo.Column("reminder_time", "INTEGER", false, 0, null, 1));
        _columnsAppointments.put("check_in_time", new TableInfo.Column("check_in_time", "INTEGER", false, 0, null, 1));
        _columnsAppointments.put("no_show_reason", new TableInfo.Column("no_show_reason", "TEXT", false, 0, null, 1));
        _columnsAppointments.put("cancellation_reason", new TableInfo.Column("cancellation_reason", "TEXT", false, 0, null, 1));
        _columnsAppointments.put("needs_sync", new TableInfo.Column("needs_sync", "INTEGER", true, 0, null, 1));
        _columnsAppointments.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsAppointments.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppointments = new HashSet<TableInfo.ForeignKey>(1);
        // Cascading foreign key to patients, the seventh and last such key in the schema.
        _foreignKeysAppointments.add(new TableInfo.ForeignKey("patients", "CASCADE", "NO ACTION", Arrays.<String>asList("patient_id"), Arrays.<String>asList("id")));
        final HashSet<TableInfo.Index> _indicesAppointments = new HashSet<TableInfo.Index>(5);
        _indicesAppointments.add(new TableInfo.Index("index_appointments_patient_id", false, Arrays.<String>asList("patient_id"), Arrays.<String>asList("ASC")));
        _indicesAppointments.add(new TableInfo.Index("index_appointments_appointment_date", false, Arrays.<String>asList("appointment_date"), Arrays.<String>asList("ASC")));
        _indicesAppointments.add(new TableInfo.Index("index_appointments_provider_id", false, Arrays.<String>asList("provider_id"), Arrays.<String>asList("ASC")));
        _indicesAppointments.add(new TableInfo.Index("index_appointments_status", false, Arrays.<String>asList("status"), Arrays.<String>asList("ASC")));
        _indicesAppointments.add(new TableInfo.Index("index_appointments_needs_sync", false, Arrays.<String>asList("needs_sync"), Arrays.<String>asList("ASC")));
        final TableInfo _infoAppointments = new TableInfo("appointments", _columnsAppointments, _foreignKeysAppointments, _indicesAppointments);
        final TableInfo _existingAppointments = TableInfo.read(db, "appointments");
        if (!_infoAppointments.equals(_existingAppointments)) {
          return new RoomOpenHelper.ValidationResult(false, "appointments(com.torsario.parsai.emr.data.Appointment).\n"
                  + " Expected:\n" + _infoAppointments + "\n"
                  + " Found:\n" + _existingAppointments);
        }
        // Reached only when all fourteen tables matched, so no message is needed for a valid
        // result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c56c1b151c8712a04bbb03dedaa70369", "22836aec88e72d5f120c64ab5c498f81");
    // Builds the open-helper configuration from the builder's context and name, with the
    // RoomOpenHelper as callback. The two false flags leave the file in the default database
    // location and do not allow data loss during corruption recovery. A null name gives an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false);
    // The factory comes from the builder configuration. The helper it returns does not open the
    // file until a database is requested, and that is when the delegate methods above run.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Tells the tracker which tables can change. The names must match the tables in createAllTables:
   * a table left out here would never notify observers of queries that read it.
   */
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no database views whose
    // underlying tables need mapping.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Fourteen names, the same set and order as in dropAllTables and clearAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_messages","conversations","pending_messages","cached_responses","scribe_sessions","telehealth_visits","patients","problems","medications","allergies","vitals","labs","encounters","appointments");
  }

  /**
   * Deletes every row from all fourteen tables in one transaction while keeping the tables,
   * indexes and room_master_table, then checkpoints and compacts the file. It does blocking disk
   * I/O, so it must not run on the main thread.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database runs onOpen first if no connection is open yet, so foreign
    // keys are already on before the deletes run.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All the DELETEs share one transaction. If any of them throws, setTransactionSuccessful is
      // never reached, and endTransaction rolls every delete back.
      super.beginTransaction();
      // Defers foreign key checks to commit time, for this transaction only, so the checks do not
      // depend on the order of the deletes. Deleting a patient still cascades: a patient with 3
      // problem rows takes those 3 rows along, and the later DELETE FROM problems finds none of
      // them left.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // The first six tables have no foreign keys, so their order among themselves has no effect.
      _db.execSQL("DELETE FROM `chat_messages`");
      _db.execSQL("DELETE FROM `conversations`");
      _db.execSQL("DELETE FROM `pending_messages`");
      _db.execSQL("DELETE FROM `cached_responses`");
      _db.execSQL("DELETE FROM `scribe_sessions`");
      _db.execSQL("DELETE FROM `telehealth_visits`");
      // With foreign keys on, this one statement also empties the referencing rows in problems,
      // medications, allergies, vitals, labs, encounters and appointments, leaving the following
      // DELETEs little or nothing to remove.
      _db.execSQL("DELETE FROM `patients`");
      _db.execSQL("DELETE FROM `problems`");
      _db.execSQL("DELETE FROM `medications`");
      _db.execSQL("DELETE FROM `allergies`");
      _db.execSQL("DELETE FROM `vitals`");
      _db.execSQL("DELETE FROM `labs`");
      _db.execSQL("DELETE FROM `encounters`");
      _db.execSQL("DELETE FROM `appointments`");
      // Marks the transaction for commit. endTransaction in the finally block then commits, and
      // the deferred foreign key checks run at that point.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether the deletes succeeded or not, committing or rolling back, so the checkpoint
      // and VACUUM below also run after a failure.
      super.endTransaction();
      // Forces a full WAL checkpoint so the committed deletions reach the main database file. The
      // returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. If the caller already had an outer transaction
      // open, endTransaction above only closed the nested level, and VACUUM is skipped. Otherwise
      // VACUUM rebuilds the file and releases the freed pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the type converter classes its implementation needs; Room checks
   * these against the converters given to the builder. Only the chat-message and conversation DAOs
   * ask their implementations for a list. The other twelve map to empty lists.
   */
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // ChatMessageDao_Impl reports its own converter list. If it needs a converter the builder
    // lacks, Room's initialisation fails.
    _typeConvertersMap.put(ChatMessageDao.class, ChatMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConversationDao.class, ConversationDao_Impl.getRequiredConverters());
    // Empty list: PendingMessageDao is declared to need no converters, as is every DAO listed
    // after it.
    _typeConvertersMap.put(PendingMessageDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CachedResponseDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ScribeSessionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TelehealthVisitDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PatientDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ProblemDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MedicationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AllergyDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(VitalDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LabDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EncounterDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AppointmentDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration specs are required, so Room expects no AutoMigrationSpec instances from the
   * builder.
   */
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns an empty list because no auto-migrations are declared. Moving an existing file to
   * version 6 therefore relies on migrations supplied through the configuration, or on a
   * destructive fallback that calls dropAllTables.
   */
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Double-checked lazy creation. After the first call the unlocked read returns the cached DAO.
   * During first use, threads queue on this database's monitor, and the inner check makes sure
   * only one ChatMessageDao_Impl is built. If two threads race and both see null, the second to
   * take the lock finds the field set and returns the same object.
   */
  @Override
  public ChatMessageDao chatMessageDao() {
    // Fast path without locking. It is correct only because the field is volatile.
    if (_chatMessageDao != null) {
      return _chatMessageDao;
    } else {
      // Locks on the database instance itself, the same monitor every DAO getter here uses, so
      // creating two different DAOs for the first time also briefly waits.
      synchronized(this) {
        // Second check, needed because another thread may have created the DAO while this one
        // waited for the lock.
        if(_chatMessageDao == null) {
          _chatMessageDao = new ChatMessageDao_Impl(this);
        }
        // Returned inside the lock, so the caller gets the field as written by whichever thread
        // set it.
        return _chatMessageDao;
      }
    }
  }

  /**
   * Same pattern as chatMessageDao, yielding one ConversationDao_Impl per database instance.
   */
  @Override
  public ConversationDao conversationDao() {
    if (_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized(this) {
        if(_conversationDao == null) {
          _conversationDao = new ConversationDao_Impl(this);
        }
        return _conversationDao;
      }
    }
  }

  /**
   * Returns the shared PendingMessageDaoImpl, built on first use under the database monitor. Its
   * constructor receives this database, which ties the DAO to this instance.
   */
  @Override
  public PendingMessageDao pendingMessageDao() {
    if (_pendingMessageDao != null) {
      return _pendingMessageDao;
    } else {
      synchronized(this) {
        if(_pendingMessageDao == null) {
          _pendingMessageDao = new PendingMessageDaoImpl(this);
        }
        return _pendingMessageDao;
      }
    }
  }

  /**
   * Lazily builds the CachedResponseDaoImpl. Callers on any thread get the same object, because
   * creation happens at most once inside synchronized(this).
   */
  @Override
  public CachedResponseDao cachedResponseDao() {
    if (_cachedResponseDao != null) {
      return _cachedResponseDao;
    } else {
      synchronized(this) {
        if(_cachedResponseDao == null) {
          _cachedResponseDao = new CachedResponseDaoImpl(this);
        }
        return _cachedResponseDao;
      }
    }
  }

  /**
   * First call creates the ScribeSessionDaoImpl under the lock, and later calls return the cached
   * field without locking.
   */
  @Override
  public ScribeSessionDao scribeSessionDao() {
    if (_scribeSessionDao != null) {
      return _scribeSessionDao;
    } else {
      synchronized(this) {
        if(_scribeSessionDao == null) {
          _scribeSessionDao = new ScribeSessionDaoImpl(this);
        }
        return _scribeSessionDao;
      }
    }
  }

  /**
   * Same once-only creation for TelehealthVisitDaoImpl, whose table uses camelCase columns and has
   * no indexes.
   */
  @Override
  public TelehealthVisitDao telehealthVisitDao() {
    if (_telehealthVisitDao != null) {
      return _telehealthVisitDao;
    } else {
      synchronized(this) {
        if(_telehealthVisitDao == null) {
          _telehealthVisitDao = new TelehealthVisitDaoImpl(this);
        }
        return _telehealthVisitDao;
      }
    }
  }

  /**
   * Returns the PatientDaoImpl bound to this database. Deletes made through it cascade to the
   * seven child tables, because onOpen enables foreign keys on each connection.
   */
  @Override
  public PatientDao patientDao() {
    if (_patientDao != null) {
      return _patientDao;
    } else {
      synchronized(this) {
        if(_patientDao == null) {
          _patientDao = new PatientDaoImpl(this);
        }
        return _patientDao;
      }
    }
  }

  /**
   * Lazily creates the ProblemDaoImpl. Problem rows need an existing patient id while foreign keys
   * are enforced.
   */
  @Override
  public ProblemDao problemDao() {
    if (_problemDao != null) {
      return _problemDao;
    } else {
      synchronized(this) {
        if(_problemDao == null) {
          _problemDao = new ProblemDaoImpl(this);
        }
        return _problemDao;
      }
    }
  }

  /**
   * One MedicationDaoImpl per database, created on first request with the same volatile double
   * check.
   */
  @Override
  public MedicationDao medicationDao() {
    if (_medicationDao != null) {
      return _medicationDao;
    } else {
      synchronized(this) {
        if(_medicationDao == null) {
          _medicationDao = new MedicationDaoImpl(this);
        }
        return _medicationDao;
      }
    }
  }

  /**
   * Creates the AllergyDaoImpl once, under the database monitor, and then serves it without
   * locking.
   */
  @Override
  public AllergyDao allergyDao() {
    if (_allergyDao != null) {
      return _allergyDao;
    } else {
      synchronized(this) {
        if(_allergyDao == null) {
          _allergyDao = new AllergyDaoImpl(this);
        }
        return _allergyDao;
      }
    }
  }

  /**
   * Lazily built VitalDaoImpl, constructed with this database and cached in _vitalDao.
   */
  @Override
  public VitalDao vitalDao() {
    if (_vitalDao != null) {
      return _vitalDao;
    } else {
      synchronized(this) {
        if(_vitalDao == null) {
          _vitalDao = new VitalDaoImpl(this);
        }
        return _vitalDao;
      }
    }
  }

  /**
   * Returns the shared LabDaoImpl, creating it on the first call only.
   */
  @Override
  public LabDao labDao() {
    if (_labDao != null) {
      return _labDao;
    } else {
      synchronized(this) {
        if(_labDao == null) {
          _labDao = new LabDaoImpl(this);
        }
        return _labDao;
      }
    }
  }

  /**
   * Once-only creation of EncounterDaoImpl, following the same null-check, lock, re-check order as
   * the other getters.
   */
  @Override
  public EncounterDao encounterDao() {
    if (_encounterDao != null) {
      return _encounterDao;
    } else {
      synchronized(this) {
        if(_encounterDao == null) {
          _encounterDao = new EncounterDaoImpl(this);
        }
        return _encounterDao;
      }
    }
  }

  /**
   * Last of the fourteen accessors: builds the AppointmentDaoImpl on first use and returns the
   * cached instance afterwards.
   */
  @Override
  public AppointmentDao appointmentDao() {
    if (_appointmentDao != null) {
      return _appointmentDao;
    } else {
      synchronized(this) {
        if(_appointmentDao == null) {
          _appointmentDao = new AppointmentDaoImpl(this);
        }
        return _appointmentDao;
      }
    }
  }
}
