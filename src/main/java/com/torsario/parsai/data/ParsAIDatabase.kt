/*
 * Declares the app's single Room database. The @Database annotation lists fourteen entity classes
 * and fixes the schema at version 6. The abstract class exposes one DAO accessor per entity, and
 * Room generates the implementations. The companion object holds five Migration objects. Each one
 * raises the on-disk schema by exactly one version using raw SQL, so an install at version N
 * reaches 6 by running every step from N upward in order. After migrating, Room checks the
 * resulting tables against what the entity classes expect, so the SQL here and those classes must
 * stay in step column for column.
 */
package com.torsario.parsai.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.torsario.parsai.emr.data.Allergy
import com.torsario.parsai.emr.data.AllergyDao
import com.torsario.parsai.emr.data.Appointment
import com.torsario.parsai.emr.data.AppointmentDao
import com.torsario.parsai.emr.data.Encounter
import com.torsario.parsai.emr.data.EncounterDao
import com.torsario.parsai.emr.data.Lab
import com.torsario.parsai.emr.data.LabDao
import com.torsario.parsai.emr.data.Medication
import com.torsario.parsai.emr.data.MedicationDao
import com.torsario.parsai.emr.data.Patient
import com.torsario.parsai.emr.data.PatientDao
import com.torsario.parsai.emr.data.Problem
import com.torsario.parsai.emr.data.ProblemDao
import com.torsario.parsai.emr.data.Vital
import com.torsario.parsai.emr.data.VitalDao
import com.torsario.parsai.offline.CachedResponse
import com.torsario.parsai.offline.CachedResponseDao
import com.torsario.parsai.offline.PendingMessage
import com.torsario.parsai.offline.PendingMessageDao
import com.torsario.parsai.scribe.ScribeSession
import com.torsario.parsai.scribe.ScribeSessionDao
import com.torsario.parsai.telemedicine.TelehealthVisit
import com.torsario.parsai.telemedicine.TelehealthVisitDao

/**
 * ParsAI Room Database
 * Local storage for conversations, messages, offline sync, scribe, telehealth and EMR data
 * With TypeConverters for complex types and incremental migrations
 */
@Database(
    entities = [
        Conversation::class,
        ChatMessage::class,
        PendingMessage::class,
        CachedResponse::class,
        ScribeSession::class,
        TelehealthVisit::class,
        // EMR patient-adjacent entities
        Patient::class,
        Problem::class,
        Medication::class,
        Allergy::class,
        Vital::class,
        Lab::class,
        // EMR workflow entities
        Encounter::class,
        Appointment::class
    ],
    version = 6,
    exportSchema = true
)
/**
 * Makes the conversion methods in Converters available to every entity and DAO in this database.
 * Fields whose types SQLite cannot store directly are turned into storable values on write and
 * back on read. Without this annotation, Room rejects at build time any field that needs one of
 * those converters.
 */
@TypeConverters(Converters::class)
abstract class ParsAIDatabase : RoomDatabase() {
    
    /**
     * Room generates the body of each abstract accessor. Callers get DAOs only through an instance
     * of this database, and every DAO runs its queries against the same SQLite file.
     */
    abstract fun conversationDao(): ConversationDao
    abstract fun chatMessageDao(): ChatMessageDao
    abstract fun pendingMessageDao(): PendingMessageDao
    abstract fun cachedResponseDao(): CachedResponseDao
    abstract fun scribeSessionDao(): ScribeSessionDao
    abstract fun telehealthVisitDao(): TelehealthVisitDao
    // EMR patient-adjacent DAOs
    abstract fun patientDao(): PatientDao
    /**
     * The accessors from patientDao down to appointmentDao serve entities whose tables, judging by
     * their names, are created in MIGRATION_5_6. A database upgraded from version 5 gets those
     * tables only through that migration.
     */
    abstract fun problemDao(): ProblemDao
    abstract fun medicationDao(): MedicationDao
    abstract fun allergyDao(): AllergyDao
    abstract fun vitalDao(): VitalDao
    abstract fun labDao(): LabDao
    // EMR workflow DAOs
    abstract fun encounterDao(): EncounterDao
    /**
     * Adding an entity or DAO here without raising the version and adding a matching migration
     * makes Room fail when it opens an existing database, unless destructive fallback is set on
     * the builder.
     */
    abstract fun appointmentDao(): AppointmentDao
    
    /**
     * The migrations take effect only when passed to the Room database builder, which chains them
     * by their start and end versions. For example, an install at version 3 runs MIGRATION_3_4,
     * then MIGRATION_4_5, then MIGRATION_5_6. A gap anywhere on that path makes opening fail. Each
     * step runs once per device, so editing a migrate body later has no effect on databases that
     * already passed that version.
     */
    companion object {
        
        /**
         * Migration from version 1 to 2
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            // Adds a nullable TEXT column with default '' so that every existing row gets an empty
            // string rather than NULL. ALTER TABLE ADD COLUMN only appends at the end of the
            // table. SQLite would reject a NOT NULL column here unless it had a non-null default.
            // The column's nullability and default must match how the entity mapped to
            // chat_messages declares it, or Room's post-migration check throws.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Add reasoning_metadata column to chat_messages
                database.execSQL(
                    "ALTER TABLE chat_messages ADD COLUMN reasoning_metadata TEXT DEFAULT ''"
                )
            }
        }
        
        /**
         * Migration from version 2 to 3
         * Add offline sync tables: pending_messages and cached_responses
         */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            // Each CREATE uses IF NOT EXISTS, so the statement is a no-op when the table is
            // already present. In that case the old shape is kept, and only Room's schema check
            // after migration catches a difference. In pending_messages, status starts at
            // 'PENDING' and retry_count at 0, against a max_retries of 3. expires_at has no
            // default, so every insert must supply it. In cached_responses, access_count starts at
            // 1 and is_starred is stored as INTEGER 0 or 1.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create pending_messages table
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS pending_messages (
                        id TEXT NOT NULL PRIMARY KEY,
                        conversation_id TEXT NOT NULL,
                        content TEXT NOT NULL,
                        message_type TEXT NOT NULL DEFAULT 'CHAT',
                        created_at INTEGER NOT NULL,
                        retry_count INTEGER NOT NULL DEFAULT 0,
                        max_retries INTEGER NOT NULL DEFAULT 3,
                        priority INTEGER NOT NULL DEFAULT 0,
                        status TEXT NOT NULL DEFAULT 'PENDING',
                        error_message TEXT,
                        expires_at INTEGER NOT NULL,
                        image_data TEXT,
                        metadata TEXT
                    )
                """)
                
                // Create cached_responses table
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS cached_responses (
                        id TEXT NOT NULL PRIMARY KEY,
                        query TEXT NOT NULL,
                        query_hash TEXT NOT NULL,
                        query_keywords TEXT NOT NULL,
                        response TEXT NOT NULL,
                        model TEXT,
                        category TEXT,
                        confidence INTEGER NOT NULL DEFAULT 0,
                        created_at INTEGER NOT NULL,
                        last_accessed INTEGER NOT NULL,
                        access_count INTEGER NOT NULL DEFAULT 1,
                        expires_at INTEGER NOT NULL,
                        is_starred INTEGER NOT NULL DEFAULT 0
                    )
                """)
                
                // Create indexes for cached_responses
                database.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS index_cached_responses_query_hash ON cached_responses(query_hash)"
                )
                // The unique index just above means no two rows may share a query_hash. A second
                // insert with the same hash either fails or replaces, depending on the DAO's
                // conflict strategy. This non-unique index on last_accessed lets ORDER BY or range
                // filters on that column avoid a full table scan.
                database.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_cached_responses_last_accessed ON cached_responses(last_accessed)"
                )
            }
        }
        
        /**
         * Migration from version 3 to 4
         * Add Scribe sessions table
         */
        val MIGRATION_3_4 = object : Migration(3, 4) {
            // The defaults let a row be inserted with only id, created_at and updated_at.
            // note_type falls back to 'SOAP', status to 'RECORDING', the text fields to '', and
            // the three *_json columns to '[]' (an empty JSON array, never NULL). patient_id and
            // patient_name are nullable, so a session can exist with no patient attached.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create scribe_sessions table
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS scribe_sessions (
                        id TEXT NOT NULL PRIMARY KEY,
                        patient_id TEXT,
                        patient_name TEXT,
                        note_type TEXT NOT NULL DEFAULT 'SOAP',
                        status TEXT NOT NULL DEFAULT 'RECORDING',
                        title TEXT NOT NULL DEFAULT '',
                        raw_transcription TEXT NOT NULL DEFAULT '',
                        formatted_note TEXT NOT NULL DEFAULT '',
                        segments_json TEXT NOT NULL DEFAULT '[]',
                        icd_codes_json TEXT NOT NULL DEFAULT '[]',
                        cpt_codes_json TEXT NOT NULL DEFAULT '[]',
                        em_level_json TEXT,
                        specialty TEXT,
                        audio_file_path TEXT,
                        audio_duration_ms INTEGER NOT NULL DEFAULT 0,
                        is_offline INTEGER NOT NULL DEFAULT 0,
                        needs_sync INTEGER NOT NULL DEFAULT 0,
                        created_at INTEGER NOT NULL,
                        updated_at INTEGER NOT NULL,
                        finalized_at INTEGER,
                        exported_at INTEGER,
                        export_format TEXT,
                        notes TEXT NOT NULL DEFAULT ''
                    )
                """)
                
                // Create indexes for scribe_sessions
                database.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_scribe_sessions_patient_id ON scribe_sessions(patient_id)"
                )
                // Index names follow Room's default index_<table>_<column> pattern. Room compares
                // indices by name when it validates the migrated schema, so renaming one here
                // without the matching entity @Index change makes opening fail.
                database.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_scribe_sessions_created_at ON scribe_sessions(created_at)"
                )
                // These are single-column indexes. A query filtering on both status and created_at
                // will normally use only one of them, because SQLite picks one index per table for
                // a plain AND filter.
                database.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_scribe_sessions_status ON scribe_sessions(status)"
                )
            }
        }
        
        /**
         * Migration from version 4 to 5
         * Add Telehealth visits table
         */
        val MIGRATION_4_5 = object : Migration(4, 5) {
            // Unlike the other tables in this file, telehealth_visits uses camelCase column names
            // such as patientId and scheduledStartTime. They must match the entity's column names
            // exactly, because Room matches columns by name. The required columns without defaults
            // are id, patientId, patientName, providerId, providerName, scheduledStartTime,
            // roomName, createdAt and updatedAt. scheduledDuration defaults to 15, and both flags
            // default to 0. scribeSessionId is a plain TEXT column with no foreign key, so nothing
            // checks that it points to an existing session.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create telehealth_visits table
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS telehealth_visits (
                        id TEXT NOT NULL PRIMARY KEY,
                        patientId TEXT NOT NULL,
                        patientName TEXT NOT NULL,
                        patientMrn TEXT,
                        patientDob TEXT,
                        patientPhone TEXT,
                        patientEmail TEXT,
                        providerId TEXT NOT NULL,
                        providerName TEXT NOT NULL,
                        providerSpecialty TEXT,
                        visitType TEXT NOT NULL DEFAULT 'CONSULTATION',
                        status TEXT NOT NULL DEFAULT 'SCHEDULED',
                        chiefComplaint TEXT,
                        notes TEXT,
                        scheduledStartTime INTEGER NOT NULL,
                        scheduledDuration INTEGER NOT NULL DEFAULT 15,
                        actualStartTime INTEGER,
                        actualEndTime INTEGER,
                        roomName TEXT NOT NULL,
                        roomUrl TEXT,
                        jwtToken TEXT,
                        jwtExpiry INTEGER,
                        isRecordingEnabled INTEGER NOT NULL DEFAULT 0,
                        recordingPath TEXT,
                        scribeSessionId TEXT,
                        scribeEnabled INTEGER NOT NULL DEFAULT 0,
                        createdAt INTEGER NOT NULL,
                        updatedAt INTEGER NOT NULL
                    )
                """)
                
                // Create indexes for telehealth_visits
                database.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_telehealth_visits_patientId ON telehealth_visits(patientId)"
                )
                // There is one index per lookup key. A query that filters on both patientId and
                // providerId will use at most one of these two indexes.
                database.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_telehealth_visits_providerId ON telehealth_visits(providerId)"
                )
                // scheduledStartTime is an INTEGER, so this index supports range filters of the
                // form scheduledStartTime >= a AND scheduledStartTime < b, as well as ordering by
                // start time.
                database.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_telehealth_visits_scheduledStartTime ON telehealth_visits(scheduledStartTime)"
                )
                // status carries a default of 'SCHEDULED', so rows inserted without a status still
                // appear in status-filtered queries through this index.
                database.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_telehealth_visits_status ON telehealth_visits(status)"
                )
            }
        }
        
        /**
         * Migration from version 5 to 6
         * Add EMR tables:
         *   - patients
         *   - problems
         *   - medications
         *   - allergies
         *   - vitals
         *   - labs
         *   - encounters
         *   - appointments
         */
        val MIGRATION_5_6 = object : Migration(5, 6) {
            // Creates eight tables in a single migration. patients is the parent table: the other
            // seven each declare FOREIGN KEY (patient_id) REFERENCES patients(id) ON DELETE
            // CASCADE. When SQLite foreign-key enforcement is on, deleting a patient also deletes
            // that patient's rows in all seven tables, and inserting a child row whose patient_id
            // matches no patient fails. Link columns such as encounter_id and scribe_session_id
            // have no foreign key, so they are neither checked nor cascaded.
            override fun migrate(database: SupportSQLiteDatabase) {
                // ---------------------------------------------------------------
                // patients table
                // ---------------------------------------------------------------
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS patients (
                        id TEXT NOT NULL PRIMARY KEY,
                        mrn TEXT NOT NULL,
                        openemr_id TEXT,
                        fhir_id TEXT,
                        first_name TEXT NOT NULL,
                        middle_name TEXT,
                        last_name TEXT NOT NULL,
                        dob INTEGER NOT NULL,
                        gender TEXT NOT NULL DEFAULT 'UNKNOWN',
                        ssn_last4 TEXT,
                        phone TEXT,
                        phone_cell TEXT,
                        email TEXT,
                        address_street TEXT,
                        address_city TEXT,
                        address_state TEXT,
                        address_zip TEXT,
                        emergency_contact_name TEXT,
                        emergency_contact_phone TEXT,
                        insurance_primary TEXT,
                        insurance_primary_id TEXT,
                        primary_provider_id TEXT,
                        pharmacy_id TEXT,
                        photo_uri TEXT,
                        notes TEXT,
                        is_active INTEGER NOT NULL DEFAULT 1,
                        is_deceased INTEGER NOT NULL DEFAULT 0,
                        needs_sync INTEGER NOT NULL DEFAULT 0,
                        last_synced_at INTEGER,
                        created_at INTEGER NOT NULL,
                        updated_at INTEGER NOT NULL
                    )
                """)
                // mrn is NOT NULL and uniquely indexed, so no two patient rows can share an mrn
                // value. An insert that repeats one conflicts, however the DAO resolves that.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_patients_mrn ON patients(mrn)")
                // This composite index on (last_name, first_name) serves lookups by last_name
                // alone or by last_name plus first_name. It does not help a filter on first_name
                // alone, since SQLite uses an index starting from its leftmost column.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_patients_last_name_first_name ON patients(last_name, first_name)")
                // Only phone is indexed. A search on phone_cell scans the whole table.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_patients_phone ON patients(phone)")
                // dob is INTEGER NOT NULL with no default, so every insert must supply it. The
                // index supports range filters and ordering on it.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_patients_dob ON patients(dob)")
                // Each EMR table indexes its needs_sync flag. This lets queries such as WHERE
                // needs_sync = 1 find unsynced rows without scanning every row.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_patients_needs_sync ON patients(needs_sync)")
                // This column is nullable and the index is not unique, so many rows may hold NULL
                // or share the same value.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_patients_openemr_id ON patients(openemr_id)")

                // ---------------------------------------------------------------
                // problems table
                // ---------------------------------------------------------------
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS problems (
                        id TEXT NOT NULL PRIMARY KEY,
                        patient_id TEXT NOT NULL,
                        openemr_id TEXT,
                        fhir_id TEXT,
                        icd10_code TEXT NOT NULL,
                        description TEXT NOT NULL,
                        status TEXT NOT NULL DEFAULT 'ACTIVE',
                        clinical_status TEXT NOT NULL DEFAULT 'ACTIVE',
                        verification_status TEXT NOT NULL DEFAULT 'CONFIRMED',
                        severity TEXT,
                        onset_date INTEGER,
                        resolved_date INTEGER,
                        diagnosed_by TEXT,
                        encounter_id TEXT,
                        notes TEXT,
                        is_primary INTEGER NOT NULL DEFAULT 0,
                        needs_sync INTEGER NOT NULL DEFAULT 0,
                        created_at INTEGER NOT NULL,
                        updated_at INTEGER NOT NULL,
                        FOREIGN KEY (patient_id) REFERENCES patients(id) ON DELETE CASCADE
                    )
                """)
                // SQLite does not index foreign-key child columns automatically. This index keeps
                // both per-patient lookups and the cascade delete from a patient from scanning
                // every problem row.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_problems_patient_id ON problems(patient_id)")
                // icd10_code is NOT NULL with no default, so every problem row must carry a code.
                // The index supports lookups by code across all patients.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_problems_icd10_code ON problems(icd10_code)")
                // status, clinical_status and verification_status are separate columns with their
                // own defaults ('ACTIVE', 'ACTIVE', 'CONFIRMED'). Only status is indexed, so
                // filters on the other two scan the table.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_problems_status ON problems(status)")
                // is_primary defaults to 0 and is not indexed, so finding a patient's primary
                // problem goes through the patient_id index first.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_problems_needs_sync ON problems(needs_sync)")

                // ---------------------------------------------------------------
                // medications table
                // ---------------------------------------------------------------
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS medications (
                        id TEXT NOT NULL PRIMARY KEY,
                        patient_id TEXT NOT NULL,
                        openemr_id TEXT,
                        fhir_id TEXT,
                        rxnorm_code TEXT,
                        ndc_code TEXT,
                        drug_name TEXT NOT NULL,
                        generic_name TEXT,
                        brand_name TEXT,
                        strength TEXT,
                        form TEXT NOT NULL DEFAULT 'TABLET',
                        route TEXT NOT NULL DEFAULT 'ORAL',
                        dose TEXT,
                        dose_unit TEXT,
                        frequency TEXT,
                        instructions TEXT,
                        quantity INTEGER,
                        refills INTEGER NOT NULL DEFAULT 0,
                        refills_remaining INTEGER NOT NULL DEFAULT 0,
                        days_supply INTEGER,
                        status TEXT NOT NULL DEFAULT 'ACTIVE',
                        start_date INTEGER,
                        end_date INTEGER,
                        last_fill_date INTEGER,
                        prescribed_by TEXT,
                        pharmacy_id TEXT,
                        pharmacy_name TEXT,
                        is_prn INTEGER NOT NULL DEFAULT 0,
                        is_controlled INTEGER NOT NULL DEFAULT 0,
                        dea_schedule TEXT,
                        interaction_severity TEXT,
                        interaction_details TEXT,
                        notes TEXT,
                        encounter_id TEXT,
                        needs_sync INTEGER NOT NULL DEFAULT 0,
                        needs_eprescribe INTEGER NOT NULL DEFAULT 0,
                        eprescribe_status TEXT,
                        created_at INTEGER NOT NULL,
                        updated_at INTEGER NOT NULL,
                        FOREIGN KEY (patient_id) REFERENCES patients(id) ON DELETE CASCADE
                    )
                """)
                // Besides id and patient_id, drug_name is the only required text column without a
                // default. form defaults to 'TABLET', route to 'ORAL', and refills and
                // refills_remaining both to 0. Nothing here keeps refills_remaining at or below
                // refills. The patient_id index serves the same purpose as in problems.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_medications_patient_id ON medications(patient_id)")
                // rxnorm_code is nullable. Rows with NULL are still stored in the index, but an
                // equality lookup never matches them. ndc_code has no index.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_medications_rxnorm_code ON medications(rxnorm_code)")
                // status defaults to 'ACTIVE', so medication rows inserted without a status count
                // as active in filters on this index.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_medications_status ON medications(status)")
                // needs_eprescribe has no index of its own, unlike needs_sync, so queries on it
                // scan the table.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_medications_needs_sync ON medications(needs_sync)")

                // ---------------------------------------------------------------
                // allergies table
                // ---------------------------------------------------------------
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS allergies (
                        id TEXT NOT NULL PRIMARY KEY,
                        patient_id TEXT NOT NULL,
                        openemr_id TEXT,
                        fhir_id TEXT,
                        allergen TEXT NOT NULL,
                        allergen_code TEXT,
                        category TEXT NOT NULL DEFAULT 'DRUG',
                        criticality TEXT NOT NULL DEFAULT 'UNABLE_TO_ASSESS',
                        reaction TEXT,
                        reaction_severity TEXT,
                        onset_date INTEGER,
                        recorded_date INTEGER NOT NULL,
                        recorded_by TEXT,
                        verification_status TEXT NOT NULL DEFAULT 'UNCONFIRMED',
                        notes TEXT,
                        is_active INTEGER NOT NULL DEFAULT 1,
                        needs_sync INTEGER NOT NULL DEFAULT 0,
                        created_at INTEGER NOT NULL,
                        updated_at INTEGER NOT NULL,
                        FOREIGN KEY (patient_id) REFERENCES patients(id) ON DELETE CASCADE
                    )
                """)
                // recorded_date is required with no default, while onset_date is nullable.
                // category defaults to 'DRUG', criticality to 'UNABLE_TO_ASSESS', and
                // verification_status to 'UNCONFIRMED', unlike the 'CONFIRMED' default in
                // problems. The patient_id index backs per-patient lookups and the cascade.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_allergies_patient_id ON allergies(patient_id)")
                // allergen_code is nullable, so allergies recorded only by their allergen text
                // cannot be found through this index.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_allergies_allergen_code ON allergies(allergen_code)")
                // category is never NULL because of its default, so every row takes part in
                // category filters.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_allergies_category ON allergies(category)")
                // is_active defaults to 1 but is not indexed, so filtering out inactive allergies
                // relies on the patient_id index narrowing the rows first.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_allergies_needs_sync ON allergies(needs_sync)")

                // ---------------------------------------------------------------
                // vitals table
                // ---------------------------------------------------------------
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS vitals (
                        id TEXT NOT NULL PRIMARY KEY,
                        patient_id TEXT NOT NULL,
                        encounter_id TEXT,
                        openemr_id TEXT,
                        fhir_id TEXT,
                        bp_systolic INTEGER,
                        bp_diastolic INTEGER,
                        bp_position TEXT,
                        heart_rate INTEGER,
                        heart_rate_rhythm TEXT,
                        respiratory_rate INTEGER,
                        oxygen_saturation REAL,
                        oxygen_supplemental INTEGER NOT NULL DEFAULT 0,
                        oxygen_flow_rate REAL,
                        temperature REAL,
                        temperature_unit TEXT NOT NULL DEFAULT 'FAHRENHEIT',
                        temperature_site TEXT,
                        height_inches REAL,
                        weight_pounds REAL,
                        bmi REAL,
                        pain_level INTEGER,
                        pain_location TEXT,
                        blood_glucose INTEGER,
                        glucose_timing TEXT,
                        notes TEXT,
                        recorded_by TEXT,
                        recorded_at INTEGER NOT NULL,
                        needs_sync INTEGER NOT NULL DEFAULT 0,
                        created_at INTEGER NOT NULL,
                        FOREIGN KEY (patient_id) REFERENCES patients(id) ON DELETE CASCADE
                    )
                """)
                // Every measurement column is nullable, so one row can hold a partial set of
                // readings. recorded_at is the only required timestamp besides created_at. Unlike
                // the other EMR tables, vitals has no updated_at column.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_vitals_patient_id ON vitals(patient_id)")
                // recorded_at is indexed rather than created_at, so ordering or range filtering by
                // when a reading was taken avoids a full scan.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_vitals_recorded_at ON vitals(recorded_at)")
                // encounter_id is nullable and has no foreign key. Vitals may exist outside any
                // encounter, and deleting an encounter leaves these rows and their encounter_id
                // value in place.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_vitals_encounter_id ON vitals(encounter_id)")
                // oxygen_supplemental defaults to 0, like the other flags, so rows inserted
                // without it read as false.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_vitals_needs_sync ON vitals(needs_sync)")

                // ---------------------------------------------------------------
                // labs table
                // ---------------------------------------------------------------
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS labs (
                        id TEXT NOT NULL PRIMARY KEY,
                        patient_id TEXT NOT NULL,
                        encounter_id TEXT,
                        openemr_id TEXT,
                        fhir_id TEXT,
                        order_id TEXT,
                        loinc_code TEXT,
                        test_name TEXT NOT NULL,
                        test_category TEXT NOT NULL DEFAULT 'OTHER',
                        value TEXT,
                        value_numeric REAL,
                        unit TEXT,
                        reference_range TEXT,
                        reference_low REAL,
                        reference_high REAL,
                        interpretation TEXT NOT NULL DEFAULT 'NORMAL',
                        status TEXT NOT NULL DEFAULT 'FINAL',
                        is_critical INTEGER NOT NULL DEFAULT 0,
                        critical_notified INTEGER NOT NULL DEFAULT 0,
                        performing_lab TEXT,
                        ordered_by TEXT,
                        ordered_at INTEGER,
                        collected_at INTEGER,
                        resulted_at INTEGER,
                        notes TEXT,
                        needs_sync INTEGER NOT NULL DEFAULT 0,
                        created_at INTEGER NOT NULL,
                        updated_at INTEGER NOT NULL,
                        FOREIGN KEY (patient_id) REFERENCES patients(id) ON DELETE CASCADE
                    )
                """)
                // value (TEXT) and value_numeric (REAL) are both nullable and independent, so a
                // result can be stored as text, as a number, or both. interpretation defaults to
                // 'NORMAL' and status to 'FINAL', so rows inserted without them read as normal
                // final results.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_labs_patient_id ON labs(patient_id)")
                // loinc_code is nullable. Lab rows identified only by test_name are not reachable
                // through this index.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_labs_loinc_code ON labs(loinc_code)")
                // collected_at is nullable. In SQLite, NULLs sort first in ascending order, so
                // uncollected or undated results come before dated ones when ordering by this
                // index.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_labs_collected_at ON labs(collected_at)")
                // encounter_id is a plain column without a foreign key, so this index serves
                // lookups only and enforces no link.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_labs_encounter_id ON labs(encounter_id)")
                // status defaults to 'FINAL'. Filtering for pending results matches only rows
                // whose status was set explicitly.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_labs_status ON labs(status)")
                // is_critical and critical_notified are not indexed, so finding unacknowledged
                // critical results scans the table or goes through another index.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_labs_needs_sync ON labs(needs_sync)")

                // ---------------------------------------------------------------
                // encounters table
                // ---------------------------------------------------------------
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS encounters (
                        id TEXT NOT NULL PRIMARY KEY,
                        patient_id TEXT NOT NULL,
                        openemr_id TEXT,
                        fhir_id TEXT,
                        scribe_session_id TEXT,
                        encounter_type TEXT NOT NULL DEFAULT 'OFFICE_VISIT',
                        encounter_class TEXT NOT NULL DEFAULT 'AMBULATORY',
                        status TEXT NOT NULL DEFAULT 'IN_PROGRESS',
                        chief_complaint TEXT,
                        hpi TEXT,
                        ros TEXT,
                        physical_exam TEXT,
                        assessment TEXT,
                        plan TEXT,
                        note_type TEXT,
                        formatted_note TEXT,
                        provider_id TEXT,
                        provider_name TEXT,
                        facility_id TEXT,
                        facility_name TEXT,
                        service_category TEXT,
                        reason_for_visit TEXT,
                        diagnosis_codes_json TEXT NOT NULL DEFAULT '[]',
                        procedure_codes_json TEXT NOT NULL DEFAULT '[]',
                        em_level TEXT,
                        em_time_minutes INTEGER,
                        mdm_complexity TEXT,
                        encounter_date INTEGER NOT NULL,
                        check_in_time INTEGER,
                        check_out_time INTEGER,
                        duration_minutes INTEGER,
                        is_telehealth INTEGER NOT NULL DEFAULT 0,
                        telehealth_platform TEXT,
                        is_signed INTEGER NOT NULL DEFAULT 0,
                        signed_at INTEGER,
                        signed_by TEXT,
                        is_billed INTEGER NOT NULL DEFAULT 0,
                        billing_status TEXT,
                        needs_sync INTEGER NOT NULL DEFAULT 0,
                        needs_scribe_link INTEGER NOT NULL DEFAULT 0,
                        created_at INTEGER NOT NULL,
                        updated_at INTEGER NOT NULL,
                        FOREIGN KEY (patient_id) REFERENCES patients(id) ON DELETE CASCADE
                    )
                """)
                // encounter_date is the only required timestamp besides created_at and updated_at.
                // diagnosis_codes_json and procedure_codes_json default to '[]'. scribe_session_id
                // links to a scribe session by value only, with no foreign key.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_encounters_patient_id ON encounters(patient_id)")
                // encounter_date is an INTEGER NOT NULL, so every encounter appears in
                // date-ordered or date-range queries through this index.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_encounters_encounter_date ON encounters(encounter_date)")
                // status defaults to 'IN_PROGRESS', so encounters inserted without a status show
                // up as in progress.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_encounters_status ON encounters(status)")
                // This index lets a scribe session's encounter be found from the session id.
                // needs_scribe_link is not indexed.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_encounters_scribe_session_id ON encounters(scribe_session_id)")
                // provider_id is nullable, so encounters without a provider never match provider
                // filters through this index.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_encounters_provider_id ON encounters(provider_id)")
                // is_signed and is_billed are not indexed, so lists of unsigned or unbilled
                // encounters scan the table or use another index.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_encounters_needs_sync ON encounters(needs_sync)")

                // ---------------------------------------------------------------
                // appointments table
                // ---------------------------------------------------------------
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS appointments (
                        id TEXT NOT NULL PRIMARY KEY,
                        patient_id TEXT NOT NULL,
                        openemr_id TEXT,
                        fhir_id TEXT,
                        encounter_id TEXT,
                        appointment_type TEXT NOT NULL DEFAULT 'FOLLOW_UP',
                        status TEXT NOT NULL DEFAULT 'BOOKED',
                        appointment_date INTEGER NOT NULL,
                        start_time INTEGER NOT NULL,
                        end_time INTEGER NOT NULL,
                        duration_minutes INTEGER NOT NULL DEFAULT 30,
                        provider_id TEXT,
                        provider_name TEXT,
                        facility_id TEXT,
                        facility_name TEXT,
                        room TEXT,
                        reason TEXT,
                        notes TEXT,
                        patient_instructions TEXT,
                        is_telehealth INTEGER NOT NULL DEFAULT 0,
                        telehealth_url TEXT,
                        is_recurring INTEGER NOT NULL DEFAULT 0,
                        recurrence_rule TEXT,
                        reminder_sent INTEGER NOT NULL DEFAULT 0,
                        reminder_time INTEGER,
                        check_in_time INTEGER,
                        no_show_reason TEXT,
                        cancellation_reason TEXT,
                        needs_sync INTEGER NOT NULL DEFAULT 0,
                        created_at INTEGER NOT NULL,
                        updated_at INTEGER NOT NULL,
                        FOREIGN KEY (patient_id) REFERENCES patients(id) ON DELETE CASCADE
                    )
                """)
                // appointment_date, start_time and end_time are all required, with no defaults.
                // duration_minutes defaults to 30 on its own, and nothing here ties it to end_time
                // minus start_time.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_appointments_patient_id ON appointments(patient_id)")
                // This index covers appointment_date only. Ordering appointments within a day by
                // start_time still sorts the matched rows in memory.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_appointments_appointment_date ON appointments(appointment_date)")
                // provider_id is nullable, so appointments without a provider are absent from
                // provider-filtered results.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_appointments_provider_id ON appointments(provider_id)")
                // status defaults to 'BOOKED', so new rows inserted without a status match filters
                // for booked appointments.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_appointments_status ON appointments(status)")
                // As in the other EMR tables, this needs_sync index lets the rows flagged for sync
                // be read without a full table scan.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_appointments_needs_sync ON appointments(needs_sync)")
            }
        }
    }
}
