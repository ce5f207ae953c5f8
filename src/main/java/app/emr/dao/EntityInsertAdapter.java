/*
 * Writes thirteen kinds of clinical, offline, mail, scribe and telehealth records into their
 * SQLite tables through Room's insert machinery, with one adapter instance per kind. The
 * constructor fixes an integer kind. createQuery returns the INSERT OR REPLACE statement for that
 * kind's table, and bind copies one entity's fields into that statement's numbered placeholders in
 * the same column order. Nullable strings and boxed numbers are checked and bound as SQL NULL when
 * null, except for the mail list columns; booleans become 1 or 0; enum-like fields become text,
 * either through the owning DAO's converters or through enum names. Both switches must agree on
 * the kind-to-table mapping, and any kind outside 0 to 11 means telehealth visits.
 */
package app.emr.dao;

import com.torsario.parsai.pmail.MailConverters;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torsario.parsai.emr.data.Allergy;
import com.torsario.parsai.emr.data.Appointment;
import com.torsario.parsai.emr.data.Encounter;
import com.torsario.parsai.emr.data.Lab;
import com.torsario.parsai.emr.data.Medication;
import com.torsario.parsai.emr.data.Patient;
import com.torsario.parsai.emr.data.Problem;
import com.torsario.parsai.emr.data.Vital;
import com.torsario.parsai.offline.CachedResponse;
import com.torsario.parsai.offline.PendingMessage;
import com.torsario.parsai.offline.PendingMessageDaoImpl;
import com.torsario.parsai.pmail.MailMessage;
import com.torsario.parsai.pmail.MedicalTemplate;
import com.torsario.parsai.scribe.ExportFormat;
import com.torsario.parsai.scribe.ScribeSession;
import com.torsario.parsai.telemedicine.TelehealthVisit;

/**
 * Extends Room's EntityInsertionAdapter. For each inserted entity, Room acquires the statement
 * compiled from createQuery, calls bind on it and then executes it. A single class serves every
 * table here by switching on kind, so each kind's SQL text and its bind branch must be edited
 * together.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter {
  // Selects the entity and table this adapter writes; owner is the matching DAO holding the converters.
  public final int kind;

  /**
   * Only the bind branches for kinds 0 to 7 and 9 read this field. They cast it to the matching
   * DAO implementation to reach its converters. Kinds 8, 10, 11 and the telehealth default never
   * touch it, so the value stored for those kinds is never read.
   */
  public final Object owner;

  /**
   * Stores kind and owner after handing the database to the superclass. Nothing here checks that
   * owner's class fits kind. A mismatch surfaces only when bind first runs, as a
   * ClassCastException from that branch's cast.
   */
  public EntityInsertAdapter(final Object owner, final RoomDatabase database, final int kind) {
    // The Room base class keeps the database so it can later compile the text returned by
    // createQuery into a reusable statement.
    super(database);
    this.kind = kind;
    this.owner = owner;
  }

  /**
   * Returns SQL text only. Room compiles it, and bind fills it. Each column list fixes the
   * placeholder order for its kind, so adding, removing or reordering a column here needs the same
   * change in the matching bind branch. Otherwise values land in the wrong columns or a
   * placeholder is left without this entity's value.
   */
  @Override
  public String createQuery() {
    // The case values must match the ones in bind. A kind that is not listed, such as 12 or -1,
    // falls through to the telehealth statement, and bind likewise treats such a value as a
    // TelehealthVisit.
    switch (kind) {
      case 0:
      // Has 19 placeholders, filled by bindAllergy. Under SQLite's OR REPLACE, a new row that
      // clashes with an existing row on a primary or unique key deletes the old row and inserts
      // the new one, so inserting an entity with an existing key overwrites every column of that
      // row.
      return "INSERT OR REPLACE INTO `allergies` (`id`,`patient_id`,`openemr_id`,`fhir_id`,`allergen`,`allergen_code`,`category`,`criticality`,`reaction`,`reaction_severity`,`onset_date`,`recorded_date`,`recorded_by`,`verification_status`,`notes`,`is_active`,`needs_sync`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 1:
      // Has 31 placeholders, filled by bindAppointment. The first four columns (id, patient_id and
      // the two external ids) follow the same order used by the allergy, medication and problem
      // tables.
      return "INSERT OR REPLACE INTO `appointments` (`id`,`patient_id`,`openemr_id`,`fhir_id`,`encounter_id`,`appointment_type`,`status`,`appointment_date`,`start_time`,`end_time`,`duration_minutes`,`provider_id`,`provider_name`,`facility_id`,`facility_name`,`room`,`reason`,`notes`,`patient_instructions`,`is_telehealth`,`telehealth_url`,`is_recurring`,`recurrence_rule`,`reminder_sent`,`reminder_time`,`check_in_time`,`no_show_reason`,`cancellation_reason`,`needs_sync`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 2:
      // The longest list here, with 42 placeholders, filled by bindEncounter. Slot 42 is
      // updated_at, which matches the last bindLong in that helper.
      return "INSERT OR REPLACE INTO `encounters` (`id`,`patient_id`,`openemr_id`,`fhir_id`,`scribe_session_id`,`encounter_type`,`encounter_class`,`status`,`chief_complaint`,`hpi`,`ros`,`physical_exam`,`assessment`,`plan`,`note_type`,`formatted_note`,`provider_id`,`provider_name`,`facility_id`,`facility_name`,`service_category`,`reason_for_visit`,`diagnosis_codes_json`,`procedure_codes_json`,`em_level`,`em_time_minutes`,`mdm_complexity`,`encounter_date`,`check_in_time`,`check_out_time`,`duration_minutes`,`is_telehealth`,`telehealth_platform`,`is_signed`,`signed_at`,`signed_by`,`is_billed`,`billing_status`,`needs_sync`,`needs_scribe_link`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 3:
      // Has 28 placeholders, filled by bindLab. Here encounter_id sits third, before openemr_id,
      // whereas the allergy table puts openemr_id third, so slot numbers cannot be copied between
      // tables.
      return "INSERT OR REPLACE INTO `labs` (`id`,`patient_id`,`encounter_id`,`openemr_id`,`fhir_id`,`order_id`,`loinc_code`,`test_name`,`test_category`,`value`,`value_numeric`,`unit`,`reference_range`,`reference_low`,`reference_high`,`interpretation`,`status`,`is_critical`,`critical_notified`,`performing_lab`,`ordered_by`,`ordered_at`,`collected_at`,`resulted_at`,`notes`,`needs_sync`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 4:
      // Has 39 placeholders, filled inline by case 4 of bind. The column order here is the
      // contract for slots 1 to 39 in that branch.
      return "INSERT OR REPLACE INTO `medications` (`id`,`patient_id`,`openemr_id`,`fhir_id`,`rxnorm_code`,`ndc_code`,`drug_name`,`generic_name`,`brand_name`,`strength`,`form`,`route`,`dose`,`dose_unit`,`frequency`,`instructions`,`quantity`,`refills`,`refills_remaining`,`days_supply`,`status`,`start_date`,`end_date`,`last_fill_date`,`prescribed_by`,`pharmacy_id`,`pharmacy_name`,`is_prn`,`is_controlled`,`dea_schedule`,`interaction_severity`,`interaction_details`,`notes`,`encounter_id`,`needs_sync`,`needs_eprescribe`,`eprescribe_status`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 5:
      // Has 31 placeholders. The patients table carries mrn in slot 2 where most other tables
      // carry patient_id.
      return "INSERT OR REPLACE INTO `patients` (`id`,`mrn`,`openemr_id`,`fhir_id`,`first_name`,`middle_name`,`last_name`,`dob`,`gender`,`ssn_last4`,`phone`,`phone_cell`,`email`,`address_street`,`address_city`,`address_state`,`address_zip`,`emergency_contact_name`,`emergency_contact_phone`,`insurance_primary`,`insurance_primary_id`,`primary_provider_id`,`pharmacy_id`,`photo_uri`,`notes`,`is_active`,`is_deceased`,`needs_sync`,`last_synced_at`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 6:
      // Has 19 placeholders. The count is the same as for allergies, but the column names differ,
      // so each branch must keep its own order.
      return "INSERT OR REPLACE INTO `problems` (`id`,`patient_id`,`openemr_id`,`fhir_id`,`icd10_code`,`description`,`status`,`clinical_status`,`verification_status`,`severity`,`onset_date`,`resolved_date`,`diagnosed_by`,`encounter_id`,`notes`,`is_primary`,`needs_sync`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 7:
      // Has 29 placeholders. The vitals table has created_at but no updated_at column, so the
      // vitals branch ends at created_at in slot 29.
      return "INSERT OR REPLACE INTO `vitals` (`id`,`patient_id`,`encounter_id`,`openemr_id`,`fhir_id`,`bp_systolic`,`bp_diastolic`,`bp_position`,`heart_rate`,`heart_rate_rhythm`,`respiratory_rate`,`oxygen_saturation`,`oxygen_supplemental`,`oxygen_flow_rate`,`temperature`,`temperature_unit`,`temperature_site`,`height_inches`,`weight_pounds`,`bmi`,`pain_level`,`pain_location`,`blood_glucose`,`glucose_timing`,`notes`,`recorded_by`,`recorded_at`,`needs_sync`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 8:
      // Has 13 placeholders. No converter or owner is needed for this table; the bind branch only
      // binds text, integers and one flag.
      return "INSERT OR REPLACE INTO `cached_responses` (`id`,`query`,`query_hash`,`query_keywords`,`response`,`model`,`category`,`confidence`,`created_at`,`last_accessed`,`access_count`,`expires_at`,`is_starred`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 9:
      // Has 13 placeholders. Message type and status reach columns 4 and 9 as converter output
      // from the pending-message DAO.
      return "INSERT OR REPLACE INTO `pending_messages` (`id`,`conversation_id`,`content`,`message_type`,`created_at`,`retry_count`,`max_retries`,`priority`,`status`,`error_message`,`expires_at`,`image_data`,`metadata`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 10:
      // Has 26 placeholders. The four address and name list columns (slots 5 to 8) receive strings
      // produced by MailConverters.fromStringList.
      return "INSERT OR REPLACE INTO `mail_messages` (`id`,`folder`,`from_address`,`from_name`,`to_addresses`,`to_names`,`cc_addresses`,`bcc_addresses`,`subject`,`body`,`body_html`,`timestamp`,`is_read`,`is_starred`,`is_draft`,`priority`,`attachments_json`,`patient_id`,`patient_name`,`template_type`,`thread_id`,`reply_to_id`,`is_encrypted`,`read_receipt_requested`,`read_receipt_sent`,`synced_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 11:
      // Has 23 placeholders. The note type, status and export format columns hold enum constant
      // names rather than converter output.
      return "INSERT OR REPLACE INTO `scribe_sessions` (`id`,`patient_id`,`patient_name`,`note_type`,`status`,`title`,`raw_transcription`,`formatted_note`,`segments_json`,`icd_codes_json`,`cpt_codes_json`,`em_level_json`,`specialty`,`audio_file_path`,`audio_duration_ms`,`is_offline`,`needs_sync`,`created_at`,`updated_at`,`finalized_at`,`exported_at`,`export_format`,`notes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      default:
      // Has 28 placeholders. This table's column names are camelCase, unlike the snake_case names
      // above, and its id column is filled from the entity's visitId field.
      return "INSERT OR REPLACE INTO `telehealth_visits` (`id`,`patientId`,`patientName`,`patientMrn`,`patientDob`,`patientPhone`,`patientEmail`,`providerId`,`providerName`,`providerSpecialty`,`visitType`,`status`,`chiefComplaint`,`notes`,`scheduledStartTime`,`scheduledDuration`,`actualStartTime`,`actualEndTime`,`roomName`,`roomUrl`,`jwtToken`,`jwtExpiry`,`isRecordingEnabled`,`recordingPath`,`scribeSessionId`,`scribeEnabled`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
  }

  /**
   * Room calls this once per entity with the statement compiled from createQuery. value must be
   * the entity class for this adapter's kind, or the cast in the chosen branch throws
   * ClassCastException before slot 1 is bound. Slot indices start at 1, as SQLite requires. Each
   * branch binds every index from 1 up to its table's column count, and no index twice.
   */
  @Override
  public void bind(SupportSQLiteStatement stmt, Object value) {
    // Cases 0 to 3 delegate to private helpers, and the other kinds bind inline. In both forms,
    // the branch and slot order must mirror createQuery.
    switch (kind) {
      case 0:
      // bindAllergy casts owner to AllergyDaoImpl part-way through, before binding column 7.
      bindAllergy(stmt,(Allergy)value);
      break;
      case 1:
      // bindAppointment needs owner to be an AppointmentDaoImpl for the type and status
      // converters.
      bindAppointment(stmt,(Appointment)value);
      break;
      case 2:
      // bindEncounter needs owner to be an EncounterDaoImpl for the type, class, status and
      // billing-status converters.
      bindEncounter(stmt,(Encounter)value);
      break;
      case 3:
      // bindLab needs owner to be a LabDaoImpl for the category, interpretation and status
      // converters.
      bindLab(stmt,(Lab)value);
      break;
      case 4:
      {
        // Binds the medication row. owner must be a MedicationDaoImpl, whose converters turn form,
        // route, status, interaction severity and e-prescribe status into text. Every other field
        // is bound directly as text, an integer or a 0/1 flag.
        final Medication entity = (Medication)value;
        String _tmp;
        _tmp = entity.id;
        // This null check is the pattern for each plain string below: a null field binds SQL NULL,
        // and anything else is bound as text. The id goes into slot 1, the table's first listed
        // column.
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        String _tmp22;
        _tmp22 = entity.patientId;
        if (_tmp22 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp22);
        }
        String _tmp24;
        _tmp24 = entity.openemrId;
        if (_tmp24 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp24);
        }
        String _tmp25;
        _tmp25 = entity.fhirId;
        if (_tmp25 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp25);
        }
        String _tmp26;
        _tmp26 = entity.rxnormCode;
        if (_tmp26 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp26);
        }
        String _tmp27;
        _tmp27 = entity.ndcCode;
        if (_tmp27 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp27);
        }
        String _tmp28;
        _tmp28 = entity.drugName;
        if (_tmp28 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp28);
        }
        String _tmp29;
        _tmp29 = entity.genericName;
        if (_tmp29 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp29);
        }
        String _tmp30;
        _tmp30 = entity.brandName;
        if (_tmp30 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp30);
        }
        String _tmp31;
        _tmp31 = entity.strength;
        if (_tmp31 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp31);
        }
        // The owner cast happens only here, after ten columns are already bound. A wrong owner
        // type therefore throws at this point rather than at the top of the branch.
        final MedicationDaoImpl dao = (MedicationDaoImpl)owner;
        // The column stores whatever string the converter returns, and a null return binds NULL.
        // The exact stored text of form, and of route below, is therefore defined by the
        // converter, not by this adapter.
        final String _tmp32 = dao.converters.fromMedicationForm(entity.form);
        if (_tmp32 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp32);
        }
        final String _tmp33 = dao.converters.fromMedicationRoute(entity.route);
        if (_tmp33 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp33);
        }
        String _tmp34;
        _tmp34 = entity.dose;
        if (_tmp34 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp34);
        }
        String _tmp35;
        _tmp35 = entity.doseUnit;
        if (_tmp35 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp35);
        }
        String _tmp36;
        _tmp36 = entity.frequency;
        if (_tmp36 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp36);
        }
        String _tmp37;
        _tmp37 = entity.instructions;
        if (_tmp37 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp37);
        }
        // quantity is boxed: null binds NULL, and any other value is unboxed and bound as an
        // integer. For example, a quantity of 30 is stored as 30 in column 17.
        if (entity.quantity == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, entity.quantity);
        }
        // refills and refillsRemaining are bound directly, without a null branch, so unlike
        // quantity and daysSupply these columns never receive NULL from this adapter. For example,
        // 2 refills with 1 remaining store 2 in slot 18 and 1 in slot 19.
        stmt.bindLong(18, entity.refills);
        stmt.bindLong(19, entity.refillsRemaining);
        if (entity.daysSupply == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, entity.daysSupply);
        }
        // Status reuses the same dao reference obtained for form and route, so no second cast is
        // made.
        final String _tmp38 = dao.converters.fromMedicationStatus(entity.status);
        if (_tmp38 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp38);
        }
        // The three date fields are each optional and bound as integers when present. A medication
        // with a start date but endDate null stores a value in slot 22 and NULL in slot 23.
        if (entity.startDate == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, entity.startDate);
        }
        if (entity.endDate == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, entity.endDate);
        }
        if (entity.lastFillDate == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, entity.lastFillDate);
        }
        String _tmp39;
        _tmp39 = entity.prescribedBy;
        if (_tmp39 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp39);
        }
        String _tmp40;
        _tmp40 = entity.pharmacyId;
        if (_tmp40 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp40);
        }
        String _tmp41;
        _tmp41 = entity.pharmacyName;
        if (_tmp41 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp41);
        }
        // Booleans are stored as integers, 1 for true and 0 for false. With isPrn true and
        // isControlled false, the branch binds 1 at slot 28 and 0 at slot 29.
        final int _tmp42 = entity.isPrn ? 1 : 0;
        stmt.bindLong(28, _tmp42);
        final int _tmp43 = entity.isControlled ? 1 : 0;
        stmt.bindLong(29, _tmp43);
        String _tmp44;
        _tmp44 = entity.deaSchedule;
        if (_tmp44 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp44);
        }
        // Interaction severity goes through the converter, while interactionDetails in slot 32 is
        // a free-text field bound as is.
        final String _tmp45 = dao.converters.fromInteractionSeverity(entity.interactionSeverity);
        if (_tmp45 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp45);
        }
        String _tmp46;
        _tmp46 = entity.interactionDetails;
        if (_tmp46 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp46);
        }
        String _tmp47;
        _tmp47 = entity.notes;
        if (_tmp47 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp47);
        }
        String _tmp48;
        _tmp48 = entity.encounterId;
        if (_tmp48 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp48);
        }
        // needsSync and needsEprescribe become 0/1 flags in slots 35 and 36. The e-prescribe
        // status text follows them in slot 37.
        final int _tmp49 = entity.needsSync ? 1 : 0;
        stmt.bindLong(35, _tmp49);
        final int _tmp50 = entity.needsEprescribe ? 1 : 0;
        stmt.bindLong(36, _tmp50);
        final String _tmp51 = dao.converters.fromEprescribeStatus(entity.eprescribeStatus);
        if (_tmp51 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmp51);
        }
        // createdAt and updatedAt close the list as columns 38 and 39. Both are bound without a
        // null branch, so this adapter never writes NULL there.
        stmt.bindLong(38, entity.createdAt);
        stmt.bindLong(39, entity.updatedAt);
        break;
      }
      case 5:
      {
        // Binds the patient row, 31 columns. Only gender goes through a converter, reached by
        // casting owner to PatientDaoImpl at the one place it is used.
        final Patient entity = (Patient)value;
        String _tmp;
        _tmp = entity.id;
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        String _tmp52;
        _tmp52 = entity.mrn;
        if (_tmp52 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp52);
        }
        String _tmp53;
        _tmp53 = entity.openemrId;
        if (_tmp53 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp53);
        }
        String _tmp54;
        _tmp54 = entity.fhirId;
        if (_tmp54 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp54);
        }
        String _tmp55;
        _tmp55 = entity.firstName;
        if (_tmp55 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp55);
        }
        String _tmp56;
        _tmp56 = entity.middleName;
        if (_tmp56 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp56);
        }
        String _tmp57;
        _tmp57 = entity.lastName;
        if (_tmp57 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp57);
        }
        // dob has no null branch and is bound as an integer, so a patient written through this
        // adapter always carries a value in the dob column.
        stmt.bindLong(8, entity.dob);
        // The cast is inline. An owner that is not a PatientDaoImpl throws here, after slots 1 to
        // 8 are already bound.
        final String _tmp58 = ((PatientDaoImpl)owner).converters.fromGender(entity.gender);
        if (_tmp58 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp58);
        }
        String _tmp59;
        // The ssnLast4 field is bound as text or NULL like the other strings, with no
        // transformation applied here.
        _tmp59 = entity.ssnLast4;
        if (_tmp59 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp59);
        }
        String _tmp60;
        _tmp60 = entity.phone;
        if (_tmp60 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp60);
        }
        String _tmp61;
        _tmp61 = entity.phoneCell;
        if (_tmp61 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp61);
        }
        String _tmp62;
        _tmp62 = entity.email;
        if (_tmp62 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp62);
        }
        String _tmp63;
        _tmp63 = entity.addressStreet;
        if (_tmp63 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp63);
        }
        String _tmp64;
        _tmp64 = entity.addressCity;
        if (_tmp64 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp64);
        }
        String _tmp65;
        _tmp65 = entity.addressState;
        if (_tmp65 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp65);
        }
        String _tmp66;
        _tmp66 = entity.addressZip;
        if (_tmp66 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp66);
        }
        String _tmp67;
        _tmp67 = entity.emergencyContactName;
        if (_tmp67 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp67);
        }
        String _tmp68;
        _tmp68 = entity.emergencyContactPhone;
        if (_tmp68 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp68);
        }
        String _tmp69;
        _tmp69 = entity.insurancePrimary;
        if (_tmp69 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp69);
        }
        String _tmp70;
        _tmp70 = entity.insurancePrimaryId;
        if (_tmp70 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp70);
        }
        String _tmp71;
        _tmp71 = entity.primaryProviderId;
        if (_tmp71 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp71);
        }
        String _tmp72;
        _tmp72 = entity.pharmacyId;
        if (_tmp72 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp72);
        }
        String _tmp73;
        _tmp73 = entity.photoUri;
        if (_tmp73 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp73);
        }
        String _tmp74;
        _tmp74 = entity.notes;
        if (_tmp74 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp74);
        }
        // Three flags follow: isActive, isDeceased and needsSync, as 1 or 0 in slots 26 to 28. For
        // example, an active living patient awaiting sync binds 1, 0, 1.
        final int _tmp75 = entity.isActive ? 1 : 0;
        stmt.bindLong(26, _tmp75);
        final int _tmp76 = entity.isDeceased ? 1 : 0;
        stmt.bindLong(27, _tmp76);
        final int _tmp77 = entity.needsSync ? 1 : 0;
        stmt.bindLong(28, _tmp77);
        // lastSyncedAt is optional and binds NULL when unset. The required createdAt and updatedAt
        // after it fill slots 30 and 31.
        if (entity.lastSyncedAt == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, entity.lastSyncedAt);
        }
        stmt.bindLong(30, entity.createdAt);
        stmt.bindLong(31, entity.updatedAt);
        break;
      }
      case 6:
      {
        // Binds the problem row. owner must be a ProblemDaoImpl, whose converters supply the text
        // for status, clinical status, verification status and severity in slots 7 to 10.
        final Problem entity = (Problem)value;
        String _tmp;
        _tmp = entity.id;
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        String _tmp78;
        _tmp78 = entity.patientId;
        if (_tmp78 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp78);
        }
        String _tmp79;
        _tmp79 = entity.openemrId;
        if (_tmp79 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp79);
        }
        String _tmp80;
        _tmp80 = entity.fhirId;
        if (_tmp80 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp80);
        }
        String _tmp81;
        _tmp81 = entity.icd10Code;
        if (_tmp81 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp81);
        }
        String _tmp82;
        _tmp82 = entity.description;
        if (_tmp82 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp82);
        }
        // The dao reference is taken once and reused for all four converter calls that follow.
        final ProblemDaoImpl dao = (ProblemDaoImpl)owner;
        final String _tmp83 = dao.converters.fromProblemStatus(entity.status);
        if (_tmp83 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp83);
        }
        final String _tmp84 = dao.converters.fromClinicalStatus(entity.clinicalStatus);
        if (_tmp84 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp84);
        }
        final String _tmp85 = dao.converters.fromVerificationStatus(entity.verificationStatus);
        if (_tmp85 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp85);
        }
        final String _tmp86 = dao.converters.fromSeverity(entity.severity);
        if (_tmp86 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp86);
        }
        // Onset and resolved dates are optional integers. A problem still open, with resolvedDate
        // null, stores NULL in slot 12.
        if (entity.onsetDate == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, entity.onsetDate);
        }
        if (entity.resolvedDate == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, entity.resolvedDate);
        }
        String _tmp87;
        _tmp87 = entity.diagnosedBy;
        if (_tmp87 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp87);
        }
        String _tmp88;
        _tmp88 = entity.encounterId;
        if (_tmp88 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp88);
        }
        String _tmp89;
        _tmp89 = entity.notes;
        if (_tmp89 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp89);
        }
        // isPrimary and needsSync become 0/1 flags in slots 16 and 17. The two required timestamps
        // end the row at slot 19.
        final int _tmp90 = entity.isPrimary ? 1 : 0;
        stmt.bindLong(16, _tmp90);
        final int _tmp91 = entity.needsSync ? 1 : 0;
        stmt.bindLong(17, _tmp91);
        stmt.bindLong(18, entity.createdAt);
        stmt.bindLong(19, entity.updatedAt);
        break;
      }
      case 7:
      {
        // Vitals mix integer and floating-point bindings. Blood pressure, heart rate, respiratory
        // rate, pain level and blood glucose use bindLong, while oxygen saturation, oxygen flow
        // rate, temperature, height, weight and BMI use bindDouble. Each of these is boxed, and a
        // null binds NULL, so a partial set of measurements leaves the other columns empty.
        final Vital entity = (Vital)value;
        String _tmp;
        _tmp = entity.id;
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        String _tmp92;
        _tmp92 = entity.patientId;
        if (_tmp92 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp92);
        }
        String _tmp93;
        _tmp93 = entity.encounterId;
        if (_tmp93 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp93);
        }
        String _tmp94;
        _tmp94 = entity.openemrId;
        if (_tmp94 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp94);
        }
        String _tmp95;
        _tmp95 = entity.fhirId;
        if (_tmp95 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp95);
        }
        // For example, a reading of 120 over 80 binds 120 at slot 6 and 80 at slot 7. If only
        // systolic is set, slot 7 gets NULL.
        if (entity.bpSystolic == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, entity.bpSystolic);
        }
        if (entity.bpDiastolic == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, entity.bpDiastolic);
        }
        String _tmp96;
        _tmp96 = entity.bpPosition;
        if (_tmp96 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp96);
        }
        if (entity.heartRate == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, entity.heartRate);
        }
        String _tmp97;
        _tmp97 = entity.heartRateRhythm;
        if (_tmp97 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp97);
        }
        if (entity.respiratoryRate == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, entity.respiratoryRate);
        }
        if (entity.oxygenSaturation == null) {
          stmt.bindNull(12);
        } else {
          // bindDouble keeps the fraction, so a saturation of 97.5 is stored as 97.5.
          stmt.bindDouble(12, entity.oxygenSaturation);
        }
        // oxygenSupplemental is a plain flag with no null branch, while the flow rate after it in
        // slot 14 is optional.
        final int _tmp98 = entity.oxygenSupplemental ? 1 : 0;
        stmt.bindLong(13, _tmp98);
        if (entity.oxygenFlowRate == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, entity.oxygenFlowRate);
        }
        if (entity.temperature == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, entity.temperature);
        }
        // The temperature unit is the only converted field in vitals, reached through an inline
        // cast of owner to VitalDaoImpl.
        final String _tmp99 = ((VitalDaoImpl)owner).converters.fromTemperatureUnit(entity.temperatureUnit);
        if (_tmp99 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp99);
        }
        String _tmp100;
        _tmp100 = entity.temperatureSite;
        if (_tmp100 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp100);
        }
        if (entity.heightInches == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, entity.heightInches);
        }
        if (entity.weightPounds == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, entity.weightPounds);
        }
        if (entity.bmi == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, entity.bmi);
        }
        // painLevel is stored as an integer, so only whole-number levels reach the column.
        if (entity.painLevel == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, entity.painLevel);
        }
        String _tmp101;
        _tmp101 = entity.painLocation;
        if (_tmp101 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp101);
        }
        if (entity.bloodGlucose == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, entity.bloodGlucose);
        }
        String _tmp102;
        _tmp102 = entity.glucoseTiming;
        if (_tmp102 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp102);
        }
        String _tmp103;
        _tmp103 = entity.notes;
        if (_tmp103 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp103);
        }
        String _tmp104;
        _tmp104 = entity.recordedBy;
        if (_tmp104 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp104);
        }
        // recordedAt is required. Slot 28 is the needsSync flag, and slot 29 (createdAt) is the
        // last one, because the vitals table has no updated_at.
        stmt.bindLong(27, entity.recordedAt);
        final int _tmp105 = entity.needsSync ? 1 : 0;
        stmt.bindLong(28, _tmp105);
        stmt.bindLong(29, entity.createdAt);
        break;
      }
      case 8:
      {
        // Binds the cached-response row without converters or any access to owner.
        final CachedResponse entity = (CachedResponse)value;
        String _tmp;
        _tmp = entity.id;
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        String _tmp106;
        _tmp106 = entity.query;
        if (_tmp106 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp106);
        }
        String _tmp107;
        // queryHash is stored exactly as the entity holds it; nothing in this adapter computes or
        // checks it.
        _tmp107 = entity.queryHash;
        if (_tmp107 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp107);
        }
        String _tmp108;
        _tmp108 = entity.queryKeywords;
        if (_tmp108 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp108);
        }
        String _tmp109;
        _tmp109 = entity.response;
        if (_tmp109 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp109);
        }
        String _tmp110;
        _tmp110 = entity.model;
        if (_tmp110 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp110);
        }
        String _tmp111;
        _tmp111 = entity.category;
        if (_tmp111 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp111);
        }
        // The numeric fields from confidence through expiresAt are bound with no null branch in
        // slots 8 to 12, so confidence is an integral value here. isStarred then becomes 1 or 0 in
        // slot 13.
        stmt.bindLong(8, entity.confidence);
        stmt.bindLong(9, entity.createdAt);
        stmt.bindLong(10, entity.lastAccessed);
        stmt.bindLong(11, entity.accessCount);
        stmt.bindLong(12, entity.expiresAt);
        final int _tmp112 = entity.isStarred ? 1 : 0;
        stmt.bindLong(13, _tmp112);
        break;
      }
      case 9:
      {
        // Binds the pending-message row. owner must be a PendingMessageDaoImpl, whose converters
        // produce the text for message type and status.
        final PendingMessage entity = (PendingMessage)value;
        String _tmp;
        _tmp = entity.id;
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        String _tmp113;
        _tmp113 = entity.conversationId;
        if (_tmp113 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp113);
        }
        String _tmp114;
        _tmp114 = entity.content;
        if (_tmp114 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp114);
        }
        final PendingMessageDaoImpl dao = (PendingMessageDaoImpl)owner;
        final String _tmp115 = dao.converters.fromPendingMessageType(entity.messageType);
        if (_tmp115 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp115);
        }
        // The four counters and timestamps here are bound directly. For example, a new message
        // with retryCount 0 and maxRetries 3 stores 0 in slot 6 and 3 in slot 7.
        stmt.bindLong(5, entity.createdAt);
        stmt.bindLong(6, entity.retryCount);
        stmt.bindLong(7, entity.maxRetries);
        stmt.bindLong(8, entity.priority);
        // Status uses the same dao reference as messageType, which is still in scope from the cast
        // above.
        final String _tmp116 = dao.converters.fromPendingMessageStatus(entity.status);
        if (_tmp116 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp116);
        }
        String _tmp117;
        _tmp117 = entity.errorMessage;
        if (_tmp117 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp117);
        }
        // expiresAt is required. imageData and metadata after it are optional text and bind NULL
        // when absent.
        stmt.bindLong(11, entity.expiresAt);
        String _tmp118;
        _tmp118 = entity.imageData;
        if (_tmp118 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp118);
        }
        String _tmp119;
        _tmp119 = entity.metadata;
        if (_tmp119 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp119);
        }
        break;
      }
      case 10:
      {
        // Binds 26 mail columns. The key is taken from id, and enums are stored by their
        // Java constant names.
        final MailMessage entity = (MailMessage)value;
        String _tmp;
        _tmp = entity.id;
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // name() is called on folder directly, so folder must be non-null for this insert. The
        // stored text is exactly the constant's name, so renaming a constant changes what new rows
        // store while existing rows keep the old name.
        final String _tmpFolder = entity.folder.name();
        if (_tmpFolder == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpFolder);
        }
        String _tmp120;
        _tmp120 = entity.fromAddress;
        if (_tmp120 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp120);
        }
        String _tmp121;
        _tmp121 = entity.fromName;
        if (_tmp121 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp121);
        }
        // The four list fields are turned into strings by fromStringList and bound with bindString, which
        // has no NULL branch. Whatever fromStringList returns for a list is what the column stores.
        final String _tmp122 = MailConverters.fromStringList(entity.toAddresses);
        stmt.bindString(5, _tmp122);
        final String _tmp123 = MailConverters.fromStringList(entity.toNames);
        stmt.bindString(6, _tmp123);
        final String _tmp124 = MailConverters.fromStringList(entity.ccAddresses);
        stmt.bindString(7, _tmp124);
        final String _tmp125 = MailConverters.fromStringList(entity.bccAddresses);
        stmt.bindString(8, _tmp125);
        String _tmp126;
        _tmp126 = entity.subject;
        if (_tmp126 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp126);
        }
        String _tmp127;
        _tmp127 = entity.body;
        if (_tmp127 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp127);
        }
        String _tmp128;
        _tmp128 = entity.bodyHtml;
        if (_tmp128 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp128);
        }
        // timestamp is required. The three flags that follow occupy slots 13 to 15 as 1 or 0.
        stmt.bindLong(12, entity.timestamp);
        final int _tmp129 = entity.isRead ? 1 : 0;
        stmt.bindLong(13, _tmp129);
        final int _tmp130 = entity.isStarred ? 1 : 0;
        stmt.bindLong(14, _tmp130);
        final int _tmp131 = entity.isDraft ? 1 : 0;
        stmt.bindLong(15, _tmp131);
        // priority, like folder, is dereferenced without a null check, so it must be set on every
        // message written here.
        final String _tmpPriority = entity.priority.name();
        if (_tmpPriority == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmpPriority);
        }
        String _tmp132;
        _tmp132 = entity.attachmentsJson;
        if (_tmp132 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp132);
        }
        String _tmp133;
        _tmp133 = entity.patientId;
        if (_tmp133 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp133);
        }
        String _tmp134;
        _tmp134 = entity.patientName;
        if (_tmp134 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp134);
        }
        // templateType is optional. The null check happens before name() is called, so a message
        // with no template stores NULL in slot 20, unlike folder and priority.
        final MedicalTemplate _tmpTemplateType = entity.templateType;
        final String _tmpTemplateName;
        if (_tmpTemplateType != null) {
          _tmpTemplateName = _tmpTemplateType.name();
        } else {
          _tmpTemplateName = null;
        }
        if (_tmpTemplateName == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmpTemplateName);
        }
        String _tmp135;
        _tmp135 = entity.threadId;
        if (_tmp135 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp135);
        }
        String _tmp136;
        _tmp136 = entity.replyToId;
        if (_tmp136 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp136);
        }
        // The encryption and read-receipt flags fill slots 23 to 25. For example, a message with
        // receipt requested but not yet sent binds 1 at slot 24 and 0 at slot 25.
        final int _tmp137 = entity.isEncrypted ? 1 : 0;
        stmt.bindLong(23, _tmp137);
        final int _tmp138 = entity.readReceiptRequested ? 1 : 0;
        stmt.bindLong(24, _tmp138);
        final int _tmp139 = entity.readReceiptSent ? 1 : 0;
        stmt.bindLong(25, _tmp139);
        // syncedAt is optional and fills the last slot, 26. It stays NULL until the entity carries
        // a value.
        if (entity.syncedAt == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, entity.syncedAt);
        }
        break;
      }
      case 11:
      {
        // Binds the scribe-session row. Enums are stored by name() rather than through a DAO
        // converter, so owner is never read in this branch.
        final ScribeSession entity = (ScribeSession)value;
        String _tmp;
        _tmp = entity.id;
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        String _tmp140;
        _tmp140 = entity.patientId;
        if (_tmp140 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp140);
        }
        String _tmp141;
        _tmp141 = entity.patientName;
        if (_tmp141 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp141);
        }
        // noteType and status are dereferenced directly, so both must be non-null for the insert
        // to proceed.
        final String _tmpNoteType = entity.noteType.name();
        if (_tmpNoteType == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpNoteType);
        }
        final String _tmpStatus = entity.status.name();
        if (_tmpStatus == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpStatus);
        }
        String _tmp142;
        _tmp142 = entity.title;
        if (_tmp142 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp142);
        }
        String _tmp143;
        _tmp143 = entity.rawTranscription;
        if (_tmp143 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp143);
        }
        String _tmp144;
        _tmp144 = entity.formattedNote;
        if (_tmp144 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp144);
        }
        String _tmp145;
        _tmp145 = entity.segmentsJson;
        if (_tmp145 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp145);
        }
        String _tmp146;
        _tmp146 = entity.icdCodesJson;
        if (_tmp146 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp146);
        }
        String _tmp147;
        _tmp147 = entity.cptCodesJson;
        if (_tmp147 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp147);
        }
        String _tmp148;
        _tmp148 = entity.emLevelJson;
        if (_tmp148 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp148);
        }
        String _tmp149;
        _tmp149 = entity.specialty;
        if (_tmp149 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp149);
        }
        String _tmp150;
        _tmp150 = entity.audioFilePath;
        if (_tmp150 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp150);
        }
        // audioDurationMs is required and bound as an integer of milliseconds. The flags isOffline
        // and needsSync follow in slots 16 and 17.
        stmt.bindLong(15, entity.audioDurationMs);
        final int _tmp151 = entity.isOffline ? 1 : 0;
        stmt.bindLong(16, _tmp151);
        final int _tmp152 = entity.needsSync ? 1 : 0;
        stmt.bindLong(17, _tmp152);
        stmt.bindLong(18, entity.createdAt);
        stmt.bindLong(19, entity.updatedAt);
        // finalizedAt and exportedAt are optional. A session finalized but not exported stores a
        // value at slot 20 and NULL at slot 21.
        if (entity.finalizedAt == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, entity.finalizedAt);
        }
        if (entity.exportedAt == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, entity.exportedAt);
        }
        // exportFormat is optional. The name is taken only when the value is present, so a null
        // format stores NULL in slot 22 instead of throwing.
        final ExportFormat _tmpExportFormat = entity.exportFormat;
        final String _tmpExportFormatName;
        if (_tmpExportFormat != null) {
          _tmpExportFormatName = _tmpExportFormat.name();
        } else {
          _tmpExportFormatName = null;
        }
        if (_tmpExportFormatName == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmpExportFormatName);
        }
        String _tmp153;
        _tmp153 = entity.notes;
        if (_tmp153 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp153);
        }
        break;
      }
      default:
      {
        // Handles any kind outside 0 to 11. The entity's visitId field fills the table's id column
        // in slot 1.
        final TelehealthVisit entity = (TelehealthVisit)value;
        String _tmp;
        _tmp = entity.visitId;
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        String _tmp154;
        _tmp154 = entity.patientId;
        if (_tmp154 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp154);
        }
        String _tmp155;
        _tmp155 = entity.patientName;
        if (_tmp155 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp155);
        }
        String _tmp156;
        _tmp156 = entity.patientMrn;
        if (_tmp156 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp156);
        }
        String _tmp157;
        _tmp157 = entity.patientDob;
        if (_tmp157 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp157);
        }
        String _tmp158;
        _tmp158 = entity.patientPhone;
        if (_tmp158 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp158);
        }
        String _tmp159;
        _tmp159 = entity.patientEmail;
        if (_tmp159 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp159);
        }
        String _tmp160;
        _tmp160 = entity.providerId;
        if (_tmp160 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp160);
        }
        String _tmp161;
        _tmp161 = entity.providerName;
        if (_tmp161 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp161);
        }
        String _tmp162;
        _tmp162 = entity.providerSpecialty;
        if (_tmp162 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp162);
        }
        // visitType and status are dereferenced directly and stored by constant name, so both must
        // be set.
        final String _tmpVisitType = entity.visitType.name();
        if (_tmpVisitType == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmpVisitType);
        }
        final String _tmpStatus = entity.status.name();
        if (_tmpStatus == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmpStatus);
        }
        String _tmp163;
        _tmp163 = entity.chiefComplaint;
        if (_tmp163 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp163);
        }
        String _tmp164;
        _tmp164 = entity.notes;
        if (_tmp164 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp164);
        }
        // The scheduled start and duration are required. For a visit with actualStartTime set and
        // actualEndTime null, the branch stores a value at slot 17 and NULL at slot 18.
        stmt.bindLong(15, entity.scheduledStartTime);
        stmt.bindLong(16, entity.scheduledDuration);
        if (entity.actualStartTime == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, entity.actualStartTime);
        }
        if (entity.actualEndTime == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, entity.actualEndTime);
        }
        String _tmp165;
        _tmp165 = entity.roomName;
        if (_tmp165 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp165);
        }
        String _tmp166;
        _tmp166 = entity.roomUrl;
        if (_tmp166 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp166);
        }
        String _tmp167;
        // The token is stored as given, as text or NULL, and its expiry is stored as an optional
        // integer in slot 22.
        _tmp167 = entity.jwtToken;
        if (_tmp167 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp167);
        }
        if (entity.jwtExpiry == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, entity.jwtExpiry);
        }
        // isRecordingEnabled becomes 1 or 0. The recording path after it is optional text.
        final int _tmp168 = entity.isRecordingEnabled ? 1 : 0;
        stmt.bindLong(23, _tmp168);
        String _tmp169;
        _tmp169 = entity.recordingPath;
        if (_tmp169 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp169);
        }
        String _tmp170;
        _tmp170 = entity.scribeSessionId;
        if (_tmp170 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp170);
        }
        // scribeEnabled is a flag, while scribeSessionId before it is an optional link stored as
        // text.
        final int _tmp171 = entity.scribeEnabled ? 1 : 0;
        stmt.bindLong(26, _tmp171);
        stmt.bindLong(27, entity.createdAt);
        stmt.bindLong(28, entity.updatedAt);
        break;
      }
    }
  }

  /**
   * Binds the 19 allergy columns for case 0. It casts owner to AllergyDaoImpl and uses its
   * converters for category, criticality, reaction severity and verification status. The other
   * fields are bound directly, with a null branch for each optional string and date.
   */
  private void bindAllergy(@NonNull final SupportSQLiteStatement stmt,
      @NonNull final Allergy entity) {
    String _tmp;
    _tmp = entity.id;
    if (_tmp == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, _tmp);
    }
    String _tmp_1;
    _tmp_1 = entity.patientId;
    if (_tmp_1 == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, _tmp_1);
    }
    String _tmp_2;
    _tmp_2 = entity.openemrId;
    if (_tmp_2 == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, _tmp_2);
    }
    String _tmp_3;
    _tmp_3 = entity.fhirId;
    if (_tmp_3 == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, _tmp_3);
    }
    String _tmp_4;
    _tmp_4 = entity.allergen;
    if (_tmp_4 == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, _tmp_4);
    }
    String _tmp_5;
    _tmp_5 = entity.allergenCode;
    if (_tmp_5 == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, _tmp_5);
    }
    // The cast comes after six columns are bound. A wrong owner type throws here with slots 1 to 6
    // already set.
    final AllergyDaoImpl dao = (AllergyDaoImpl) owner;
    final String _tmp_6 = dao.converters.fromAllergyCategory(entity.category);
    if (_tmp_6 == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, _tmp_6);
    }
    final String _tmp_7 = dao.converters.fromAllergyCriticality(entity.criticality);
    if (_tmp_7 == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, _tmp_7);
    }
    String _tmp_8;
    _tmp_8 = entity.reaction;
    if (_tmp_8 == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, _tmp_8);
    }
    // reactionSeverity goes through fromSeverity on the allergy DAO's converters. The problem
    // branch calls a method of the same name on its own DAO's converters.
    final String _tmp_9 = dao.converters.fromSeverity(entity.reactionSeverity);
    if (_tmp_9 == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, _tmp_9);
    }
    if (entity.onsetDate == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindLong(11, entity.onsetDate);
    }
    // recordedDate is required, while onsetDate just above it is optional and may store NULL.
    stmt.bindLong(12, entity.recordedDate);
    String _tmp_10;
    _tmp_10 = entity.recordedBy;
    if (_tmp_10 == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, _tmp_10);
    }
    final String _tmp_11 = dao.converters.fromAllergyVerificationStatus(entity.verificationStatus);
    if (_tmp_11 == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, _tmp_11);
    }
    String _tmp_12;
    _tmp_12 = entity.notes;
    if (_tmp_12 == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, _tmp_12);
    }
    // isActive and needsSync become 0/1 flags in slots 16 and 17. The required timestamps finish
    // the row at 19.
    final int _tmp_13 = entity.isActive ? 1 : 0;
    stmt.bindLong(16, _tmp_13);
    final int _tmp_14 = entity.needsSync ? 1 : 0;
    stmt.bindLong(17, _tmp_14);
    stmt.bindLong(18, entity.createdAt);
    stmt.bindLong(19, entity.updatedAt);
  }

  /**
   * Binds the 31 appointment columns for case 1. It casts owner to AppointmentDaoImpl and uses its
   * converters for appointment type and status, and it binds the remaining fields directly.
   */
  private void bindAppointment(@NonNull final SupportSQLiteStatement stmt,
      @NonNull final Appointment entity) {
    String _tmp;
    _tmp = entity.id;
    if (_tmp == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, _tmp);
    }
    String _tmp_1;
    _tmp_1 = entity.patientId;
    if (_tmp_1 == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, _tmp_1);
    }
    String _tmp_2;
    _tmp_2 = entity.openemrId;
    if (_tmp_2 == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, _tmp_2);
    }
    String _tmp_3;
    _tmp_3 = entity.fhirId;
    if (_tmp_3 == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, _tmp_3);
    }
    String _tmp_4;
    _tmp_4 = entity.encounterId;
    if (_tmp_4 == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, _tmp_4);
    }
    // The dao reference is taken once and used for both the type and the status converters.
    final AppointmentDaoImpl dao = (AppointmentDaoImpl) owner;
    final String _tmp_5 = dao.converters.fromAppointmentType(entity.appointmentType);
    if (_tmp_5 == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, _tmp_5);
    }
    final String _tmp_6 = dao.converters.fromAppointmentStatus(entity.status);
    if (_tmp_6 == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, _tmp_6);
    }
    // The date, start, end and duration columns are all required and bound as integers. For
    // example, a 30-minute slot stores 30 in slot 11 beside its start and end values in slots 9
    // and 10.
    stmt.bindLong(8, entity.appointmentDate);
    stmt.bindLong(9, entity.startTime);
    stmt.bindLong(10, entity.endTime);
    stmt.bindLong(11, entity.durationMinutes);
    String _tmp_7;
    _tmp_7 = entity.providerId;
    if (_tmp_7 == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, _tmp_7);
    }
    String _tmp_8;
    _tmp_8 = entity.providerName;
    if (_tmp_8 == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, _tmp_8);
    }
    String _tmp_9;
    _tmp_9 = entity.facilityId;
    if (_tmp_9 == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, _tmp_9);
    }
    String _tmp_10;
    _tmp_10 = entity.facilityName;
    if (_tmp_10 == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, _tmp_10);
    }
    String _tmp_11;
    _tmp_11 = entity.room;
    if (_tmp_11 == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, _tmp_11);
    }
    String _tmp_12;
    _tmp_12 = entity.reason;
    if (_tmp_12 == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, _tmp_12);
    }
    String _tmp_13;
    _tmp_13 = entity.notes;
    if (_tmp_13 == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindString(18, _tmp_13);
    }
    String _tmp_14;
    _tmp_14 = entity.patientInstructions;
    if (_tmp_14 == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, _tmp_14);
    }
    // Flags and their optional details are interleaved: isTelehealth at 20 with the URL at 21, and
    // isRecurring at 22 with its rule at 23.
    final int _tmp_15 = entity.isTelehealth ? 1 : 0;
    stmt.bindLong(20, _tmp_15);
    String _tmp_16;
    _tmp_16 = entity.telehealthUrl;
    if (_tmp_16 == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindString(21, _tmp_16);
    }
    final int _tmp_17 = entity.isRecurring ? 1 : 0;
    stmt.bindLong(22, _tmp_17);
    String _tmp_18;
    _tmp_18 = entity.recurrenceRule;
    if (_tmp_18 == null) {
      stmt.bindNull(23);
    } else {
      stmt.bindString(23, _tmp_18);
    }
    // reminderSent is a flag in slot 24. The reminder and check-in times after it are optional
    // integers in slots 25 and 26.
    final int _tmp_19 = entity.reminderSent ? 1 : 0;
    stmt.bindLong(24, _tmp_19);
    if (entity.reminderTime == null) {
      stmt.bindNull(25);
    } else {
      stmt.bindLong(25, entity.reminderTime);
    }
    if (entity.checkInTime == null) {
      stmt.bindNull(26);
    } else {
      stmt.bindLong(26, entity.checkInTime);
    }
    String _tmp_20;
    _tmp_20 = entity.noShowReason;
    if (_tmp_20 == null) {
      stmt.bindNull(27);
    } else {
      stmt.bindString(27, _tmp_20);
    }
    String _tmp_21;
    _tmp_21 = entity.cancellationReason;
    if (_tmp_21 == null) {
      stmt.bindNull(28);
    } else {
      stmt.bindString(28, _tmp_21);
    }
    // needsSync and the two required timestamps fill the last three slots, 29 to 31.
    final int _tmp_22 = entity.needsSync ? 1 : 0;
    stmt.bindLong(29, _tmp_22);
    stmt.bindLong(30, entity.createdAt);
    stmt.bindLong(31, entity.updatedAt);
  }

  /**
   * Binds the 42 encounter columns for case 2. It casts owner to EncounterDaoImpl for the type,
   * class, status and billing-status converters. noteType is bound as a plain string here, while
   * the scribe-session branch stores its noteType through name().
   */
  private void bindEncounter(@NonNull final SupportSQLiteStatement stmt,
      @NonNull final Encounter entity) {
    String _tmp;
    _tmp = entity.id;
    if (_tmp == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, _tmp);
    }
    String _tmp_1;
    _tmp_1 = entity.patientId;
    if (_tmp_1 == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, _tmp_1);
    }
    String _tmp_2;
    _tmp_2 = entity.openemrId;
    if (_tmp_2 == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, _tmp_2);
    }
    String _tmp_3;
    _tmp_3 = entity.fhirId;
    if (_tmp_3 == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, _tmp_3);
    }
    String _tmp_4;
    _tmp_4 = entity.scribeSessionId;
    if (_tmp_4 == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, _tmp_4);
    }
    // The single dao reference serves the three converters here and the billing-status converter
    // at slot 38.
    final EncounterDaoImpl dao = (EncounterDaoImpl) owner;
    final String _tmp_5 = dao.converters.fromEncounterType(entity.encounterType);
    if (_tmp_5 == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, _tmp_5);
    }
    final String _tmp_6 = dao.converters.fromEncounterClass(entity.encounterClass);
    if (_tmp_6 == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, _tmp_6);
    }
    final String _tmp_7 = dao.converters.fromEncounterStatus(entity.status);
    if (_tmp_7 == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, _tmp_7);
    }
    String _tmp_8;
    _tmp_8 = entity.chiefComplaint;
    if (_tmp_8 == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, _tmp_8);
    }
    String _tmp_9;
    _tmp_9 = entity.hpi;
    if (_tmp_9 == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, _tmp_9);
    }
    String _tmp_10;
    _tmp_10 = entity.ros;
    if (_tmp_10 == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, _tmp_10);
    }
    String _tmp_11;
    _tmp_11 = entity.physicalExam;
    if (_tmp_11 == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, _tmp_11);
    }
    String _tmp_12;
    _tmp_12 = entity.assessment;
    if (_tmp_12 == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, _tmp_12);
    }
    String _tmp_13;
    _tmp_13 = entity.plan;
    if (_tmp_13 == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, _tmp_13);
    }
    String _tmp_14;
    _tmp_14 = entity.noteType;
    if (_tmp_14 == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, _tmp_14);
    }
    String _tmp_15;
    _tmp_15 = entity.formattedNote;
    if (_tmp_15 == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, _tmp_15);
    }
    String _tmp_16;
    _tmp_16 = entity.providerId;
    if (_tmp_16 == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, _tmp_16);
    }
    String _tmp_17;
    _tmp_17 = entity.providerName;
    if (_tmp_17 == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindString(18, _tmp_17);
    }
    String _tmp_18;
    _tmp_18 = entity.facilityId;
    if (_tmp_18 == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, _tmp_18);
    }
    String _tmp_19;
    _tmp_19 = entity.facilityName;
    if (_tmp_19 == null) {
      stmt.bindNull(20);
    } else {
      stmt.bindString(20, _tmp_19);
    }
    String _tmp_20;
    _tmp_20 = entity.serviceCategory;
    if (_tmp_20 == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindString(21, _tmp_20);
    }
    String _tmp_21;
    _tmp_21 = entity.reasonForVisit;
    if (_tmp_21 == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, _tmp_21);
    }
    // The diagnosis and procedure code columns receive the entity's JSON strings unchanged; no
    // parsing or validation happens here.
    String _tmp_22;
    _tmp_22 = entity.diagnosisCodesJson;
    if (_tmp_22 == null) {
      stmt.bindNull(23);
    } else {
      stmt.bindString(23, _tmp_22);
    }
    String _tmp_23;
    _tmp_23 = entity.procedureCodesJson;
    if (_tmp_23 == null) {
      stmt.bindNull(24);
    } else {
      stmt.bindString(24, _tmp_23);
    }
    String _tmp_24;
    _tmp_24 = entity.emLevel;
    if (_tmp_24 == null) {
      stmt.bindNull(25);
    } else {
      stmt.bindString(25, _tmp_24);
    }
    // emTimeMinutes is optional. The level in slot 25 and the complexity in slot 27 are optional
    // text.
    if (entity.emTimeMinutes == null) {
      stmt.bindNull(26);
    } else {
      stmt.bindLong(26, entity.emTimeMinutes);
    }
    String _tmp_25;
    _tmp_25 = entity.mdmComplexity;
    if (_tmp_25 == null) {
      stmt.bindNull(27);
    } else {
      stmt.bindString(27, _tmp_25);
    }
    // encounterDate is required. Check-in, check-out and duration are optional, so an encounter
    // not yet closed can store NULL in slots 30 and 31.
    stmt.bindLong(28, entity.encounterDate);
    if (entity.checkInTime == null) {
      stmt.bindNull(29);
    } else {
      stmt.bindLong(29, entity.checkInTime);
    }
    if (entity.checkOutTime == null) {
      stmt.bindNull(30);
    } else {
      stmt.bindLong(30, entity.checkOutTime);
    }
    if (entity.durationMinutes == null) {
      stmt.bindNull(31);
    } else {
      stmt.bindLong(31, entity.durationMinutes);
    }
    final int _tmp_26 = entity.isTelehealth ? 1 : 0;
    stmt.bindLong(32, _tmp_26);
    String _tmp_27;
    _tmp_27 = entity.telehealthPlatform;
    if (_tmp_27 == null) {
      stmt.bindNull(33);
    } else {
      stmt.bindString(33, _tmp_27);
    }
    // isSigned is a flag, while signedAt and signedBy are optional. An unsigned encounter binds 0
    // at slot 34 and, when those fields are null, NULL at slots 35 and 36.
    final int _tmp_28 = entity.isSigned ? 1 : 0;
    stmt.bindLong(34, _tmp_28);
    if (entity.signedAt == null) {
      stmt.bindNull(35);
    } else {
      stmt.bindLong(35, entity.signedAt);
    }
    String _tmp_29;
    _tmp_29 = entity.signedBy;
    if (_tmp_29 == null) {
      stmt.bindNull(36);
    } else {
      stmt.bindString(36, _tmp_29);
    }
    final int _tmp_30 = entity.isBilled ? 1 : 0;
    stmt.bindLong(37, _tmp_30);
    final String _tmp_31 = dao.converters.fromBillingStatus(entity.billingStatus);
    if (_tmp_31 == null) {
      stmt.bindNull(38);
    } else {
      stmt.bindString(38, _tmp_31);
    }
    // needsSync and needsScribeLink are flags in slots 39 and 40. The required timestamps end the
    // row at 42.
    final int _tmp_32 = entity.needsSync ? 1 : 0;
    stmt.bindLong(39, _tmp_32);
    final int _tmp_33 = entity.needsScribeLink ? 1 : 0;
    stmt.bindLong(40, _tmp_33);
    stmt.bindLong(41, entity.createdAt);
    stmt.bindLong(42, entity.updatedAt);
  }

  /**
   * Binds the 28 lab columns for case 3. It casts owner to LabDaoImpl for the category,
   * interpretation and status converters, with encounterId placed in slot 3 as the labs column
   * list requires.
   */
  private void bindLab(@NonNull final SupportSQLiteStatement stmt, @NonNull final Lab entity) {
    String _tmp;
    _tmp = entity.id;
    if (_tmp == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, _tmp);
    }
    String _tmp_1;
    _tmp_1 = entity.patientId;
    if (_tmp_1 == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, _tmp_1);
    }
    String _tmp_2;
    _tmp_2 = entity.encounterId;
    if (_tmp_2 == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, _tmp_2);
    }
    String _tmp_3;
    _tmp_3 = entity.openemrId;
    if (_tmp_3 == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, _tmp_3);
    }
    String _tmp_4;
    _tmp_4 = entity.fhirId;
    if (_tmp_4 == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, _tmp_4);
    }
    String _tmp_5;
    _tmp_5 = entity.orderId;
    if (_tmp_5 == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, _tmp_5);
    }
    String _tmp_6;
    _tmp_6 = entity.loincCode;
    if (_tmp_6 == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, _tmp_6);
    }
    String _tmp_7;
    _tmp_7 = entity.testName;
    if (_tmp_7 == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, _tmp_7);
    }
    // The cast comes after eight columns are bound. A wrong owner type throws here with slots 1 to
    // 8 already set.
    final LabDaoImpl dao = (LabDaoImpl) owner;
    final String _tmp_8 = dao.converters.fromLabCategory(entity.testCategory);
    if (_tmp_8 == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, _tmp_8);
    }
    String _tmp_9;
    _tmp_9 = entity.value;
    if (_tmp_9 == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, _tmp_9);
    }
    // valueNumeric is an optional double stored beside the text value in slot 10. This adapter
    // binds the two independently and derives neither from the other.
    if (entity.valueNumeric == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindDouble(11, entity.valueNumeric);
    }
    String _tmp_10;
    _tmp_10 = entity.unit;
    if (_tmp_10 == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, _tmp_10);
    }
    String _tmp_11;
    _tmp_11 = entity.referenceRange;
    if (_tmp_11 == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, _tmp_11);
    }
    // The reference bounds are optional doubles. A result with only an upper limit stores NULL at
    // slot 14 and a number at slot 15.
    if (entity.referenceLow == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindDouble(14, entity.referenceLow);
    }
    if (entity.referenceHigh == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindDouble(15, entity.referenceHigh);
    }
    final String _tmp_12 = dao.converters.fromLabInterpretation(entity.interpretation);
    if (_tmp_12 == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, _tmp_12);
    }
    final String _tmp_13 = dao.converters.fromLabStatus(entity.status);
    if (_tmp_13 == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, _tmp_13);
    }
    // isCritical and criticalNotified become 0/1 flags. For example, a critical result not yet
    // notified binds 1 at slot 18 and 0 at slot 19.
    final int _tmp_14 = entity.isCritical ? 1 : 0;
    stmt.bindLong(18, _tmp_14);
    final int _tmp_15 = entity.criticalNotified ? 1 : 0;
    stmt.bindLong(19, _tmp_15);
    String _tmp_16;
    _tmp_16 = entity.performingLab;
    if (_tmp_16 == null) {
      stmt.bindNull(20);
    } else {
      stmt.bindString(20, _tmp_16);
    }
    String _tmp_17;
    _tmp_17 = entity.orderedBy;
    if (_tmp_17 == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindString(21, _tmp_17);
    }
    // The ordered, collected and resulted times are each optional. A pending order with only
    // orderedAt set stores NULL in slots 23 and 24.
    if (entity.orderedAt == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindLong(22, entity.orderedAt);
    }
    if (entity.collectedAt == null) {
      stmt.bindNull(23);
    } else {
      stmt.bindLong(23, entity.collectedAt);
    }
    if (entity.resultedAt == null) {
      stmt.bindNull(24);
    } else {
      stmt.bindLong(24, entity.resultedAt);
    }
    String _tmp_18;
    _tmp_18 = entity.notes;
    if (_tmp_18 == null) {
      stmt.bindNull(25);
    } else {
      stmt.bindString(25, _tmp_18);
    }
    // needsSync and the two required timestamps fill the final slots, 26 to 28.
    final int _tmp_19 = entity.needsSync ? 1 : 0;
    stmt.bindLong(26, _tmp_19);
    stmt.bindLong(27, entity.createdAt);
    stmt.bindLong(28, entity.updatedAt);
  }
}
