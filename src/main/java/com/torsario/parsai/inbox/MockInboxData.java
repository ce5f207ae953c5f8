/*
 * Fills the inherited repository flows with a fixed set of sample entries when the instance is
 * constructed. It sets the lists of quick phrases, message templates, recipients, messages, one
 * refill and two results, and also builds a task flow locally. Records refer to each other by id:
 * the refill, both results and the task each name a message id, and their patient ids match that
 * message's. All times are offsets from the clock at construction, so their ages are relative to
 * when the instance was created.
 */
package com.torsario.parsai.inbox;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Date;

import javax.inject.Inject;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Mock Inbox Data Module
 *
 * Provides in-memory mock data for development and testing.
 */
public final class MockInboxData extends InboxRepository {

    /**
     * One shared instance, created when the class is initialised.
     */
    @NonNull
    public static final MockInboxDataCompanion Companion = new MockInboxDataCompanion();

    /**
     * Every list of the repository starts empty and is filled once in the constructor. Until then,
     * readers see an empty list rather than null.
     */

    @Inject
    public MockInboxData() {
        // The task and routing pool flows are built here but not kept in fields
        MutableStateFlow tasks = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        StateFlowKt.MutableStateFlow(RoutingPool.getEntries());
        // Five quick phrases with ids qp1 to qp5. setValue replaces the whole list at once, so
        // observers see either the previous list or all five entries.
        this.quickPhrases.setValue(CollectionsKt.listOf(new QuickPhrase[]{new QuickPhrase("qp1", "Normal results", "Your recent test results are within normal limits. No action is needed at this time.", "Results"), new QuickPhrase("qp2", "Schedule follow-up", "Please schedule a follow-up appointment to discuss your results.", "Scheduling"), new QuickPhrase("qp3", "Refill approved", "Your refill request has been approved and sent to your pharmacy.", "Refills"), new QuickPhrase("qp4", "Call clinic", "Please call our clinic at your earliest convenience to discuss your care.", "General"), new QuickPhrase("qp5", "Lab needed", "Before your next appointment, please complete the lab work ordered.", "Labs")}));
        // Four templates, t1 to t4, each tagged with a MessageType: two RESULT, one REFILL_REQUEST
        // and one PATIENT_MESSAGE.
        this.templates.setValue(CollectionsKt.listOf(new MessageTemplate[]{new MessageTemplate("t1", "Normal Lab Results", "Lab Results - Normal", "Your recent lab results are within normal limits. Continue your current medications and lifestyle. Please schedule routine follow-up as recommended.", "Results", MessageType.RESULT), new MessageTemplate("t2", "Abnormal Lab - Schedule Visit", "Lab Results - Please Schedule Visit", "Your recent lab results require review. Please schedule an appointment to discuss these results and any recommended changes to your care plan.", "Results", MessageType.RESULT), new MessageTemplate("t3", "Refill Approved", "Prescription Refill Approved", "Your prescription refill request has been approved and sent to your pharmacy. Please allow 24-48 hours for processing.", "Refills", MessageType.REFILL_REQUEST), new MessageTemplate("t4", "Appointment Reminder", "Upcoming Appointment Reminder", "This is a reminder of your upcoming appointment. Please arrive 15 minutes early and bring your insurance card and list of current medications.", "Scheduling", MessageType.PATIENT_MESSAGE)}));
        // Six recipients, prov1 to prov6. Only prov5 and prov6 carry a RoutingPool value (NURSING
        // and SCHEDULING), and only prov2 has its first boolean set to true. Every entry ends with
        // the same trailing true and 256.
        this.providers.setValue(CollectionsKt.listOf(new MessageRecipient[]{new MessageRecipient("prov1", "Dr. Sarah Johnson", "provider1@clinic.example", ProviderRole.PHYSICIAN, "Internal Medicine", null, false, true, 256), new MessageRecipient("prov2", "Dr. Michael Chen", "provider2@clinic.example", ProviderRole.PHYSICIAN, "Cardiology", null, true, true, 256), new MessageRecipient("prov3", "Jennifer Smith, NP", "provider3@clinic.example", ProviderRole.NP, "Primary Care", null, false, true, 256), new MessageRecipient("prov4", "Robert Williams, PA", "provider4@clinic.example", ProviderRole.PA, "Urgent Care", null, false, true, 256), new MessageRecipient("prov5", "Lisa Brown, RN", "provider5@clinic.example", ProviderRole.RN, "Nursing", RoutingPool.NURSING, false, true, 256), new MessageRecipient("prov6", "Mary Davis", "provider6@clinic.example", ProviderRole.MA, "Front Desk", RoutingPool.SCHEDULING, false, true, 256)}));
        // Six messages, msg1 to msg6, all UNREAD and addressed to prov1. Ages are offsets from the
        // clock, where (long) 3600 * 1000 is 3,600,000 ms, or one hour. That makes msg4 15 minutes
        // old, msg2 30 minutes, msg1 one hour, msg3 two hours, msg5 four hours and msg6 one day,
        // and msg6 also carries a date two days ahead. Only msg2 (STAT) and msg4 (URGENT) are not
        // ROUTINE, and each message lists its actions as one comma-separated string.
        this.messages.setValue(CollectionsKt.listOf(new InboxMessage[]{new InboxMessage("msg1", MessageType.PATIENT_MESSAGE, "pat1", "John Smith", null, "prov1", "Dr. Sarah Johnson", "pat1", "John Smith", "MRN123456", null, "Question about medication", "Hi Dr. Johnson, I wanted to ask about the new medication you prescribed. Should I take it with food?", null, MessagePriority.ROUTINE, MessageStatus.UNREAD, new Date(System.currentTimeMillis() - (long) 3600 * 1000), null, null, null, false, false, false, false, false, false, null, null, null, null, null, null, null, null, null, 0, "REPLY,FORWARD,COMPLETE,SEND_TO_CHART", null, "SYNCED", new Date(), true, false)
                , new InboxMessage("msg2", MessageType.LAB_CRITICAL, "system", "Lab System", null, "prov1", "Dr. Sarah Johnson", "pat2", "Jane Doe", "MRN789012", null, "CRITICAL: Potassium 6.2 mEq/L", "Critical lab value detected for patient Jane Doe. Potassium: 6.2 mEq/L (Reference: 3.5-5.0 mEq/L). Immediate action required.", null, MessagePriority.STAT, MessageStatus.UNREAD, new Date(System.currentTimeMillis() - (long) 1800 * 1000), null, null, null, false, false, false, false, true, false, null, null, null, null, null, null, null, null, null, 0, "SIGN,REPLY,CALL_PATIENT,SEND_TO_CHART", null, "SYNCED", new Date(), true, false)
                , new InboxMessage("msg3", MessageType.REFILL_REQUEST, "pharmacy1", "CVS Pharmacy", null, "prov1", "Dr. Sarah Johnson", "pat3", "Robert Brown", "MRN345678", null, "Refill Request: Lisinopril 10mg", "Patient Robert Brown is requesting a refill of Lisinopril 10mg. Last filled 30 days ago. No refills remaining.", null, MessagePriority.ROUTINE, MessageStatus.UNREAD, new Date(System.currentTimeMillis() - (long) 2 * 3600 * 1000), null, null, null, false, false, false, false, false, false, null, null, null, null, null, null, null, null, null, 0, "APPROVE,DENY,REPLY,REQUEST_INFO", null, "SYNCED", new Date(), true, false)
                , new InboxMessage("msg4", MessageType.STAFF_MESSAGE, "prov5", "Lisa Brown, RN", null, "prov1", "Dr. Sarah Johnson", "pat4", "Emily Wilson", "MRN901234", null, "Patient called with chest pain", "Patient Emily Wilson called reporting intermittent chest pain for the past 2 hours. Advised to go to ER but she wants to speak with you first. Please call her at (555) 123-4567.", null, MessagePriority.URGENT, MessageStatus.UNREAD, new Date(System.currentTimeMillis() - ((long) 15 * 60 * 1000)), null, null, null, false, false, false, false, false, false, null, null, null, null, null, null, null, null, null, 0, "REPLY,CALL_PATIENT,ROUTE,COMPLETE", null, "SYNCED", new Date(), true, false)
                , new InboxMessage("msg5", MessageType.RESULT, "system", "Lab System", null, "prov1", "Dr. Sarah Johnson", "pat5", "Michael Davis", "MRN567890", null, "CBC Results Available", "Complete Blood Count results are now available for patient Michael Davis. All values within normal limits.", null, MessagePriority.ROUTINE, MessageStatus.UNREAD, new Date(System.currentTimeMillis() - ((long) 4 * 3600 * 1000)), null, null, null, false, false, false, false, true, false, null, null, null, null, null, null, null, null, null, 0, "SIGN,REPLY,SEND_TO_CHART,MARK_REVIEWED", null, "SYNCED", new Date(), true, false)
                , new InboxMessage("msg6", MessageType.TASK, "system", "System", null, "prov1", "Dr. Sarah Johnson", "pat1", "John Smith", "MRN123456", null, "Follow-up call needed", "Patient John Smith is due for a follow-up call regarding his blood pressure management. Last visit was 2 weeks ago.", null, MessagePriority.ROUTINE, MessageStatus.UNREAD, new Date(System.currentTimeMillis() - (long) 24 * 3600 * 1000), null, null, new Date(System.currentTimeMillis() + (long) 2 * 24 * 3600 * 1000), false, false, false, false, false, false, null, null, null, null, null, null, null, null, null, 0, "COMPLETE,DEFER,ROUTE,ADD_NOTE", null, "SYNCED", new Date(), true, false)
        }));
        // The (long) cast on 30 makes the whole product long. 30 * 24 * 3600 * 1000 is
        // 2,592,000,000, which exceeds Integer.MAX_VALUE of 2,147,483,647. In int arithmetic it
        // would wrap to a negative number and put this date after construction instead of 30 days
        // before.
        Date dueDate_refill2 = new Date(System.currentTimeMillis() - ((long) 30 * 24 * 3600 * 1000));
        // One refill, ref1, linked to msg3 and pat3. Collections.singletonList returns an
        // unmodifiable list, so the refill list can only be replaced, not changed in place.
        this.refills.setValue(Collections.singletonList(new InboxRefill("ref1", "msg3", "pat3", "Robert Brown", "MRN345678", "med1", "Lisinopril", "10mg", "Take 1 tablet by mouth daily", 30, 1, 0, dueDate_refill2, "pharm1", "CVS Pharmacy", "(555) 234-5678", "(555) 234-5679", new Date(), RefillStatus.PENDING, null, null, null, "Penicillin, Sulfa", null, false, false, null)));
        // Two results: res1 links to msg2 and pat2 with status CRITICAL and value "6.2", while
        // res2 links to msg5 and pat5 with status NORMAL and null value fields. Each date comes
        // from its own clock read.
        this.results.setValue(CollectionsKt.listOf(new InboxResultEntity[]{new InboxResultEntity("res1", "msg2", "pat2", "Jane Doe", null, "Basic Metabolic Panel", "LAB", ResultStatus.CRITICAL, "6.2", "mEq/L", "3.5-5.0", "Critical High", null, new Date(System.currentTimeMillis() - (long) 2 * 3600 * 1000), new Date(System.currentTimeMillis() - (long) 30 * 60 * 1000), null, null, true, true, "Potassium > 6.0", true, null, null, null)
                , new InboxResultEntity("res2", "msg5", "pat5", "Michael Davis", null, "Complete Blood Count", "LAB", ResultStatus.NORMAL, null, null, null, null, null, new Date(System.currentTimeMillis() - (long) 8 * 3600 * 1000), new Date(System.currentTimeMillis() - (long) 4 * 3600 * 1000), null, null, false, false, null, false, null, null, null)
        }));
        // task1 links to msg6 and pat1. Its two-days-ahead date comes from a separate clock read,
        // so it can differ from msg6's matching date by a few milliseconds.
        tasks.setValue(Collections.singletonList(new InboxTask("task1", "msg6", "Follow-up call for John Smith", "Patient is due for a follow-up call regarding his blood pressure management. Last visit was 2 weeks ago.", TaskType.FOLLOW_UP_CALL, "pat1", "John Smith", "prov1", "Dr. Sarah Johnson", null, null, new Date(System.currentTimeMillis() + (long) 2 * 24 * 3600 * 1000), MessagePriority.ROUTINE, TaskStatus.PENDING, null, null, null, null)));
    }
}
