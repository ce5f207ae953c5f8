/*
 * Fixed set of medical email templates, each giving a menu label, a one-line description, a
 * subject and a body that use bracketed uppercase placeholders such as [PATIENT_NAME] for
 * per-message values. The same placeholder can appear in both the subject and the body, and
 * several times in one body, so filling a template means substituting every occurrence in both
 * strings with one value. Bodies are raw multi-line strings passed through trimIndent. Their text
 * lines start at column zero, so that call only drops the opening newline and the closing
 * whitespace-only line, and inner blank lines stay.
 */
package com.torsario.parsai.pmail

/**
 * Medical Email Templates
 */
enum class MedicalTemplate(
    val displayName: String,
    val description: String,
    val subject: String,
    val body: String
) {
    /**
     * [DATE] appears in both the subject and the body; the 15-minute arrival and 24-hour
     * rescheduling notices are fixed text, not placeholders.
     */
    APPOINTMENT_REMINDER(
        displayName = "Appointment Reminder",
        description = "Remind patient of upcoming appointment",
        subject = "Appointment Reminder - [DATE]",
        body = """
Dear [PATIENT_NAME],

This is a reminder of your upcoming appointment:

Date: [DATE]
Time: [TIME]
Provider: [PROVIDER_NAME]
Location: [LOCATION]

Please arrive 15 minutes early and bring your insurance card and ID.

If you need to reschedule, please contact us at least 24 hours in advance.

Best regards,
[CLINIC_NAME]
        """.trimIndent()
    ),

    /**
     * The subject has no placeholders, so it is identical for every patient; the body needs
     * [PATIENT_NAME], [DATE], [PROVIDER_NAME] and [CLINIC_NAME].
     */
    LAB_RESULTS(
        displayName = "Lab Results",
        description = "Notify patient about lab results",
        subject = "Your Lab Results Are Ready",
        body = """
Dear [PATIENT_NAME],

Your recent lab results are now available.

Test Date: [DATE]
Ordered By: [PROVIDER_NAME]

Your provider has reviewed the results and would like to discuss them with you.

Please log into the patient portal to view your results, or contact our office to schedule a follow-up appointment.

Best regards,
[CLINIC_NAME]
        """.trimIndent()
    ),

    /**
     * The subject is fixed; [REFILLS] follows the label Refills Remaining, so it takes a count,
     * while the 14-day pickup window is literal text.
     */
    PRESCRIPTION_READY(
        displayName = "Prescription Ready",
        description = "Notify patient prescription is ready",
        subject = "Your Prescription is Ready for Pickup",
        body = """
Dear [PATIENT_NAME],

Your prescription is ready for pickup at:

Pharmacy: [PHARMACY_NAME]
Address: [PHARMACY_ADDRESS]
Phone: [PHARMACY_PHONE]

Medication: [MEDICATION_NAME]
Refills Remaining: [REFILLS]

Please pick up within 14 days. Contact your provider if you have questions.

Best regards,
[CLINIC_NAME]
        """.trimIndent()
    ),

    /**
     * The greeting already prints Dr. before [SPECIALIST_NAME], so that value should be the bare
     * name; [PATIENT_NAME] appears in both the subject and the body.
     */
    REFERRAL_LETTER(
        displayName = "Referral Letter",
        description = "Send referral to specialist",
        subject = "Patient Referral: [PATIENT_NAME]",
        body = """
Dear Dr. [SPECIALIST_NAME],

I am referring [PATIENT_NAME] (DOB: [DOB]) to your care for evaluation and management of [CONDITION].

Clinical Summary:
[CLINICAL_SUMMARY]

Relevant History:
[RELEVANT_HISTORY]

Current Medications:
[MEDICATIONS]

Please contact my office if you need additional information.

Sincerely,
[PROVIDER_NAME], [CREDENTIALS]
[CLINIC_NAME]
        """.trimIndent()
    ),

    /**
     * Addressed to no named reader; the line saying clinical documentation is attached always
     * reads Yes, and the sign-off carries [CREDENTIALS] and [NPI].
     */
    PRIOR_AUTH(
        displayName = "Prior Authorization",
        description = "Request prior authorization",
        subject = "Prior Authorization Request - [PATIENT_NAME]",
        body = """
To Whom It May Concern,

I am requesting prior authorization for the following:

Patient: [PATIENT_NAME]
DOB: [DOB]
Member ID: [MEMBER_ID]

Service Requested: [SERVICE]
CPT Code(s): [CPT_CODES]
ICD-10 Code(s): [ICD_CODES]

Medical Necessity:
[MEDICAL_NECESSITY]

Clinical Documentation Attached: Yes

Please contact our office for additional information.

Sincerely,
[PROVIDER_NAME], [CREDENTIALS]
NPI: [NPI]
        """.trimIndent()
    ),

    /**
     * [TEST_NAME] fills both the subject and the first body sentence; the What to Bring list is
     * literal, while the before, during and after sections come from three separate placeholders.
     */
    TEST_INSTRUCTIONS(
        displayName = "Test Instructions",
        description = "Send pre-test instructions",
        subject = "Instructions for Your Upcoming [TEST_NAME]",
        body = """
Dear [PATIENT_NAME],

You have been scheduled for a [TEST_NAME] on [DATE] at [TIME].

Please follow these instructions:

Before the Test:
[PRE_INSTRUCTIONS]

What to Bring:
- Insurance card and photo ID
- List of current medications
- Previous test results if available

What to Expect:
[PROCEDURE_DESCRIPTION]

After the Test:
[POST_INSTRUCTIONS]

If you have questions, please call [PHONE].

Best regards,
[CLINIC_NAME]
        """.trimIndent()
    ),

    /**
     * Signed with both [PROVIDER_NAME] and [CLINIC_NAME]; [LAST_VISIT_DATE] and
     * [FOLLOWUP_TIMEFRAME] are separate tokens from the [DATE] used by other templates.
     */
    FOLLOWUP_REMINDER(
        displayName = "Follow-up Reminder",
        description = "Remind patient to schedule follow-up",
        subject = "Time to Schedule Your Follow-up Visit",
        body = """
Dear [PATIENT_NAME],

It is time to schedule your follow-up appointment.

Last Visit: [LAST_VISIT_DATE]
Reason: [VISIT_REASON]
Recommended Follow-up: [FOLLOWUP_TIMEFRAME]

Please call our office at [PHONE] or use the patient portal to schedule your appointment.

Maintaining regular follow-up visits is important for your ongoing care.

Best regards,
[PROVIDER_NAME]
[CLINIC_NAME]
        """.trimIndent()
    ),

    /**
     * Uses [HOSPITAL_NAME] twice instead of [CLINIC_NAME], and keeps [ADMISSION_DATE] and
     * [DISCHARGE_DATE] apart from the [DATE] shown in the subject.
     */
    DISCHARGE_SUMMARY(
        displayName = "Discharge Summary",
        description = "Send discharge summary to patient",
        subject = "Your Discharge Summary - [DATE]",
        body = """
Dear [PATIENT_NAME],

Thank you for choosing [HOSPITAL_NAME] for your care.

Admission Date: [ADMISSION_DATE]
Discharge Date: [DISCHARGE_DATE]
Attending Physician: [PROVIDER_NAME]

Discharge Diagnosis:
[DIAGNOSES]

Discharge Medications:
[MEDICATIONS]

Follow-up Instructions:
[FOLLOWUP_INSTRUCTIONS]

Warning Signs - Seek Immediate Care If:
[WARNING_SIGNS]

Follow-up Appointments:
[APPOINTMENTS]

Questions? Call [PHONE] or visit [PORTAL_URL].

Best regards,
[HOSPITAL_NAME] Discharge Team
        """.trimIndent()
    ),

    /**
     * Unlike the referral letter, the greeting has no Dr. prefix; [PATIENT_NAME] occurs three
     * times across subject and body, and [URGENCY] is inserted mid-sentence before the word
     * consultation.
     */
    CONSULTATION_REQUEST(
        displayName = "Consultation Request",
        description = "Request specialist consultation",
        subject = "Consultation Request: [PATIENT_NAME] - [SPECIALTY]",
        body = """
Dear [SPECIALIST_NAME],

I am requesting a [URGENCY] consultation for [PATIENT_NAME].

Patient Information:
Name: [PATIENT_NAME]
DOB: [DOB]
Phone: [PATIENT_PHONE]

Reason for Consultation:
[CONSULTATION_REASON]

Pertinent History:
[HISTORY]

Current Treatment:
[CURRENT_TREATMENT]

Specific Questions:
[QUESTIONS]

Please contact my office to coordinate care.

Sincerely,
[PROVIDER_NAME], [CREDENTIALS]
Phone: [OFFICE_PHONE]
Fax: [OFFICE_FAX]
        """.trimIndent()
    ),

    /**
     * Opens with a fixed department line instead of a patient greeting; the reply fax [FAX] is a
     * different token from [OFFICE_FAX] in the consultation template.
     */
    INSURANCE_VERIFICATION(
        displayName = "Insurance Verification",
        description = "Request insurance verification",
        subject = "Insurance Verification Request - [PATIENT_NAME]",
        body = """
To: Insurance Verification Department

Patient Information:
Name: [PATIENT_NAME]
DOB: [DOB]
Member ID: [MEMBER_ID]
Group Number: [GROUP_NUMBER]

Please verify the following:
- Eligibility status
- Deductible remaining
- Out-of-pocket maximum
- Specialist copay
- Prior authorization requirements for [SERVICE]

Provider Information:
Name: [PROVIDER_NAME]
NPI: [NPI]
Tax ID: [TAX_ID]

Please fax response to: [FAX]

Thank you,
[STAFF_NAME]
[CLINIC_NAME]
        """.trimIndent()
    ),

    /**
     * [TOPIC] fills the subject and the first sentence, while the What is question uses the
     * separate [CONDITION] token, so the two values can differ.
     */
    PATIENT_EDUCATION(
        displayName = "Patient Education",
        description = "Send educational materials",
        subject = "Health Information: [TOPIC]",
        body = """
Dear [PATIENT_NAME],

As discussed during your recent visit, here is information about [TOPIC].

What is [CONDITION]?
[CONDITION_DESCRIPTION]

Symptoms to Watch For:
[SYMPTOMS]

Management Tips:
[MANAGEMENT_TIPS]

When to Seek Care:
[WHEN_TO_SEEK_CARE]

Resources:
[RESOURCES]

If you have questions, please contact our office at [PHONE].

Best regards,
[PROVIDER_NAME]
[CLINIC_NAME]
        """.trimIndent()
    )
}
