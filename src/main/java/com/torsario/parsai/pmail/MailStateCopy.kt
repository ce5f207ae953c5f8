/*
 * Gives the Java MailUiState and ComposeState classes Kotlin-style construction: a MailUiState
 * with empty defaults, a ComposeState factory with named defaults, and copy() extensions. Each
 * copy() rebuilds the whole object with only the named fields changed. Every function passes all
 * fields positionally, so its argument order must match the Java constructor exactly.
 */
package com.torsario.parsai.pmail

import com.torsario.parsai.scribe.ScribeSession

// Kotlin data-class conveniences for the Java state classes MailUiState and ComposeState: the
// defaults of an empty screen or editor, and copy() with named arguments.

fun MailUiState(): MailUiState =
    MailUiState(MailFolder.INBOX, emptyList<MailMessage>(), null, false, false, false, null, emptyMap<MailFolder, Int>(), "", emptyList<MailMessage>(), false)

/**
 * Each parameter defaults to the receiver's current value, so state.copy(isLoading = true) changes
 * only that flag and keeps folder, messages and the rest.
 */
fun MailUiState.copy(
    currentFolder: MailFolder = this.currentFolder,
    messages: List<MailMessage> = this.messages,
    selectedMessage: MailMessage? = this.selectedMessage,
    isLoading: Boolean = this.isLoading,
    isRefreshing: Boolean = this.isRefreshing,
    isSending: Boolean = this.isSending,
    error: String? = this.error,
    unreadCounts: Map<MailFolder, Int> = this.unreadCounts,
    searchQuery: String = this.searchQuery,
    searchResults: List<MailMessage> = this.searchResults,
    isSearching: Boolean = this.isSearching,
): MailUiState = MailUiState(currentFolder, messages, selectedMessage, isLoading, isRefreshing, isSending, error, unreadCounts, searchQuery, searchResults, isSearching)

/**
 * Some fields are not parameters here. cc and bcc start empty, priority is NORMAL, isDraft and
 * readReceiptRequested are false and draftId is null; change them afterwards with copy().
 */
fun ComposeState(
    isVisible: Boolean = false,
    mode: ComposeMode = ComposeMode.NEW,
    toAddresses: List<String> = emptyList(),
    toNames: List<String> = emptyList(),
    subject: String = "",
    body: String = "",
    attachments: List<Attachment2> = emptyList(),
    patientId: String? = null,
    patientName: String? = null,
    selectedTemplate: MedicalTemplate? = null,
    replyToId: String? = null,
    threadId: String? = null,
    scribeSessionToExport: ScribeSession? = null,
): ComposeState = ComposeState(isVisible, mode, toAddresses, toNames, emptyList<String>(), emptyList<String>(), subject, body, MailPriority.NORMAL,
    attachments, patientId, patientName, selectedTemplate, replyToId, threadId, false, null, false, scribeSessionToExport)

/**
 * Takes all nineteen constructor arguments, unlike the factory above. For example, copy(isDraft =
 * true, draftId = id) marks a saved draft.
 */
fun ComposeState.copy(
    isVisible: Boolean = this.isVisible,
    mode: ComposeMode = this.mode,
    toAddresses: List<String> = this.toAddresses,
    toNames: List<String> = this.toNames,
    ccAddresses: List<String> = this.ccAddresses,
    bccAddresses: List<String> = this.bccAddresses,
    subject: String = this.subject,
    body: String = this.body,
    priority: MailPriority = this.priority,
    attachments: List<Attachment2> = this.attachments,
    patientId: String? = this.patientId,
    patientName: String? = this.patientName,
    selectedTemplate: MedicalTemplate? = this.selectedTemplate,
    replyToId: String? = this.replyToId,
    threadId: String? = this.threadId,
    isDraft: Boolean = this.isDraft,
    draftId: String? = this.draftId,
    readReceiptRequested: Boolean = this.readReceiptRequested,
    scribeSessionToExport: ScribeSession? = this.scribeSessionToExport,
): ComposeState = ComposeState(isVisible, mode, toAddresses, toNames, ccAddresses, bccAddresses, subject, body, priority, attachments,
    patientId, patientName, selectedTemplate, replyToId, threadId, isDraft, draftId, readReceiptRequested, scribeSessionToExport)
