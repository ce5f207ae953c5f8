/*
 * Builds the AI chat screen around one ChatViewModel that is shared with the activity. Its flows
 * are collected as Compose state, and most are passed down as State objects rather than values, so
 * each is read inside the child that draws it. Local state holds the input text, the dialog flags
 * and the selected message, while the drawer, list, refresh and input callbacks all act on the
 * same view model. Each distinct shortcut action is applied once. The voice sheet sends spoken
 * questions to the chat and passes other commands to the composition around it. splitThinking
 * separates a stored reply's reasoning from its answer for ChatMessageItem.
 */
package com.torsario.parsai.ui.screens

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.MedicalServices
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.RecordVoiceOver
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torsario.parsai.data.ChatMessage
import com.torsario.parsai.data.Conversation
import com.torsario.parsai.data.MessageRole
import com.torsario.parsai.data.ReasoningMetadata
import com.torsario.parsai.LocalShortcutAction
import com.torsario.parsai.ShortcutAction
import com.torsario.parsai.ShortcutType
import com.torsario.parsai.offline.SyncState
import com.torsario.parsai.ui.components.OptimizedThinkingDisplay
import com.torsario.parsai.ui.components.ReasoningDisplay
import com.torsario.parsai.ui.components.LocalVoiceCommandHandler
import com.torsario.parsai.ui.components.VoiceBottomSheetHost
import com.torsario.parsai.voice.AskParsAI
import com.torsario.parsai.ui.ChatViewModel
import com.torsario.parsai.voice.StartListening
import com.torsario.parsai.voice.VoiceEvent
import kotlinx.coroutines.launch

/**
 * The AI chat: conversation drawer, top bar, message list with streamed replies, and the input
 * bar with attachments and image/video generation.
 */
@Composable
fun ChatScreen(
    viewModel: ChatViewModel = hiltViewModel(activityViewModelStoreOwner()),
    onNavigateToSettings: () -> Unit,
    onNavigateToHistory: () -> Unit,
    openClinicalTools: Boolean = false
) {
    val context = LocalContext.current
    val haptic = LocalHapticFeedback.current
    val scope = rememberCoroutineScope()
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // Each flow is collected once here. The State objects go down to the children, and reading
    // .value there ties recomposition to the child that reads it.
    val uiState = viewModel.uiState.collectAsState()
    val messages = viewModel.messages.collectAsState()
    val streamingResponse = viewModel.streamingResponse.collectAsState()
    val streamingThinking = viewModel.streamingThinking.collectAsState()
    val streamingMetadata = viewModel.streamingMetadata.collectAsState()
    val voiceState = viewModel.voiceConnectionState.collectAsState()
    val isRecording = viewModel.isRecording.collectAsState()
    val isOnline = viewModel.isOnline.collectAsState()
    val syncState = viewModel.syncState.collectAsState()
    // pendingMessageCount is given an initial value of 0, so the connectivity banner has a count
    // before the first emission.
    val pendingCount = viewModel.pendingMessageCount.collectAsState(initial = 0)
    val inputText = remember { mutableStateOf("") }
    val showImageDialog = remember { mutableStateOf(false) }
    val showVideoDialog = remember { mutableStateOf(false) }
    val isRefreshing = remember { mutableStateOf(false) }
    val selectedMessageId = remember { mutableStateOf<String?>(null) }
    val listState = rememberLazyListState()
    val pullRefreshState = rememberPullToRefreshState()
    // remember keeps one refresh action and one copy callback across recompositions. The picker,
    // permission and voice toggle callbacks are rebuilt on each recomposition.
    val onRefresh = remember { RefreshConversationAction(haptic, scope, isRefreshing, viewModel) }
    val copyToClipboardWithFeedback = remember { CopyFeedbackCallback(haptic, context) }
    val filePicker = UploadPickedFileCallback(context, viewModel)
    // GetContent hands back the picked file's Uri, or null when the picker is cancelled, and
    // UploadPickedFileCallback receives it along with the view model.
    val filePickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { filePicker(it) }
    val micPermission = MicPermissionResultCallback(viewModel)
    // RequestPermission reports true or false for the asked permission, and
    // MicPermissionResultCallback passes the result to the view model. VoiceToggleAction gets this
    // launcher so the toggle can ask for the permission.
    val micPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { micPermission(it) }
    val handleVoiceToggle = VoiceToggleAction(haptic, context, viewModel, micPermissionLauncher)

    // The medical-query action opens the clinical AI tools over the chat.
    val showClinicalTools = remember(openClinicalTools) { mutableStateOf(openClinicalTools) }
    // Set by the voice mode button or a VOICE_MODE shortcut; while it is true, the voice bottom
    // sheet is composed.
    val showVoiceModeDialog = remember { mutableStateOf(false) }
    val isLocalListening = viewModel.isLocalListening.collectAsState()
    val isLocalSpeaking = viewModel.isLocalSpeaking.collectAsState()
    val audioAmplitude = viewModel.audioAmplitude.collectAsState()
    val isAutoListenEnabled = viewModel.isAutoListenEnabled.collectAsState()
    // Shared with the input field, so a shortcut that asks for the keyboard can focus the field.
    val inputFocus = remember { FocusRequester() }

    // Shortcuts, notifications and deep links that land on the chat (MainActivity's shortcut state),
    // each acted on once: coming back to the chat shows the same action again.
    val shortcutAction = LocalShortcutAction.current
    // Holds the hash of the last action acted on. It starts at the empty action's hash, so a NONE
    // action is ignored. Example: once an OPEN_CONVERSATION action has been handled, its hash is
    // stored here. If the screen is composed again with that same action, the effect returns early
    // instead of selecting the conversation a second time. rememberSaveable keeps the hash across
    // activity recreation too.
    val handledShortcut = rememberSaveable { mutableStateOf(ShortcutAction(ShortcutType.NONE).hashCode()) }
    LaunchedEffect(shortcutAction) {
        if (shortcutAction.hashCode() == handledShortcut.value) return@LaunchedEffect
        // The hash is stored before acting, so the action counts as handled even if the effect is
        // cancelled while waiting for a frame.
        handledShortcut.value = shortcutAction.hashCode()
        when (shortcutAction.type) {
            ShortcutType.VOICE_MODE -> showVoiceModeDialog.value = true
            ShortcutType.MEDICAL_QUERY -> showClinicalTools.value = true
            ShortcutType.NEW_CHAT -> viewModel.createConversation()
            // An OPEN_CONVERSATION action without a conversation id changes nothing.
            ShortcutType.OPEN_CONVERSATION -> shortcutAction.conversationId?.let(viewModel::selectConversation)
            else -> Unit
        }
        if (shortcutAction.openKeyboard) {
            withFrameNanos { } // the input bar is composed when the screen is laid out, after this effect starts
            inputFocus.requestFocus()
        }
    }

    // The drawer wraps the whole Scaffold, so it opens over the top bar as well as the messages.
    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = { ConversationDrawer(viewModel, uiState, scope, drawerState) }
    ) {
        androidx.compose.material3.Scaffold(
            topBar = {
                Column {
                    // The menu button opens the drawer in a coroutine because DrawerState.open
                    // suspends while it animates.
                    ChatTopBar(
                        voiceState = voiceState.value,
                        isRecording = isRecording.value,
                        onMenuClick = { scope.launch { drawerState.open() } },
                        onNewChatClick = { viewModel.createConversation() },
                        onHistoryClick = onNavigateToHistory,
                        onSettingsClick = onNavigateToSettings
                    )
                    // The banner sits under the top bar and takes no space while online and not
                    // syncing.
                    ConnectivityBanner(isOnline.value, pendingCount.value, syncState.value)
                }
            },
            bottomBar = {
                ChatInputBarSection(
                    inputText, viewModel, showVoiceModeDialog, showImageDialog, showVideoDialog, filePickerLauncher,
                    isRecording, isLocalListening, isLocalSpeaking, audioAmplitude, isAutoListenEnabled, uiState,
                    streamingResponse, { handleVoiceToggle() }, showClinicalTools, inputFocus
                )
            }
        ) { padding ->
            ChatScreenPullRefreshContent(
                padding,
                { onRefresh() },
                pullRefreshState,
                messages,
                uiState,
                streamingResponse,
                haptic,
                viewModel,
                isRefreshing,
                listState,
                { copyToClipboardWithFeedback(it) },
                selectedMessageId,
                streamingMetadata,
                streamingThinking
            )
        }
    }

    // usePlatformDefaultWidth = false lifts the platform's width limit, so the tools use the full
    // width. Closing the tools and dismissing the dialog both clear the flag.
    if (showClinicalTools.value) {
        androidx.compose.ui.window.Dialog(
            onDismissRequest = { showClinicalTools.value = false },
            properties = androidx.compose.ui.window.DialogProperties(usePlatformDefaultWidth = false)
        ) {
            ClinicalAiToolsScreen(onClose = { showClinicalTools.value = false })
        }
    }
    if (showVoiceModeDialog.value) {
        // Keyed on Unit: voiceSheetOpen turns true when the sheet enters composition and false
        // when the flag drops and this block leaves it.
        DisposableEffect(Unit) { viewModel.voiceSheetOpen = true; onDispose { viewModel.voiceSheetOpen = false } }
        // Read during composition because the command lambda below cannot read composition locals.
        // This is the handler the surrounding screen provides, such as mainScreen's routing to the
        // EMR, tele and scribe tabs.
        val otherVoiceCommand = LocalVoiceCommandHandler.current
        VoiceBottomSheetHost(
            onCommand = { command ->
                // A spoken question goes to the chat; the sheet's other commands to the screen around the chat.
                if (command is AskParsAI) {
                    // A bare wake word ("Hey Pars") asks nothing: the sheet stays up for the question.
                    if (command.question.isBlank()) return@VoiceBottomSheetHost
                    // The sheet closes only after a non-blank question has gone to the streaming
                    // chat.
                    viewModel.sendMessageStreaming(command.question)
                    showVoiceModeDialog.value = false
                } else otherVoiceCommand(command)
            },
            onDismiss = DismissVoiceModeDialog(showVoiceModeDialog)
        )
    }
    // The image and video dialogs share GenerationDialog and differ only in their texts and the
    // view model call they make.
    if (showImageDialog.value) {
        GenerationDialog("Generate image", "Describe the image", showImageDialog) { viewModel.generateImage(it) }
    }
    if (showVideoDialog.value) {
        GenerationDialog("Generate video", "Describe the video", showVideoDialog) { viewModel.generateVideo(it) }
    }
}

/**
 * Chat and history share the activity's ChatViewModel: the view model releases the singleton
 * repository when it is cleared, which must not happen when one of the two screens is left.
 */
@Composable
internal fun activityViewModelStoreOwner(): androidx.lifecycle.ViewModelStoreOwner {
    // Climbs from the composition's context through each ContextWrapper's baseContext until it
    // reaches a ViewModelStoreOwner, such as a ComponentActivity. If the chain ends without one,
    // the cast below throws.
    var context = LocalContext.current
    while (context !is androidx.lifecycle.ViewModelStoreOwner && context is android.content.ContextWrapper) {
        context = context.baseContext
    }
    return context as androidx.lifecycle.ViewModelStoreOwner
}

/**
 * Drawer listing the conversations; the current one is highlighted.
 */
@Composable
fun ConversationDrawer(
    conversations: List<Conversation>,
    currentConversationId: String?,
    onConversationClick: (String) -> Unit,
    onNewConversation: () -> Unit,
    onDeleteConversation: (String) -> Unit
) {
    // A null current id is passed on as an empty string, because the row builder takes a non-null
    // id.
    ModalDrawerSheet {
        Column {
            // The content is built as a lambda on the column scope and invoked with this, so its
            // rows lay out inside this Column.
            ConversationDrawerColumnContent(
                onNewConversation,
                conversations,
                currentConversationId ?: "",
                onConversationClick,
                onDeleteConversation
            ).invoke(this)
        }
    }
}

/** Drawer rows, newest first, each with a delete button. */
fun LazyListScope.conversationDrawerItems(
    conversations: List<Conversation>,
    currentConversationId: String,
    onSelectConversation: (String) -> Unit,
    onDeleteConversation: (String) -> Unit
) {
    // Rows keep the order of the given list and are keyed by conversation id, so a row keeps its
    // state when others are added or deleted.
    items(conversations, key = { it.id }) { c ->
        NavigationDrawerItem(
            label = { Text(c.title, maxLines = 1) },
            selected = c.id == currentConversationId,
            onClick = { onSelectConversation(c.id) },
            badge = {
                IconButton(onClick = { onDeleteConversation(c.id) }) {
                    // The title in the description lets screen readers tell apart the delete
                    // buttons of different rows.
                    Icon(Icons.Default.Delete, contentDescription = "Delete conversation: ${c.title}")
                }
            },
            modifier = Modifier.padding(horizontal = 12.dp)
        )
    }
}

/**
 * Top bar with the drawer button at the start, and new chat, history and settings actions at the
 * end. Its title is built from the voice state and the recording flag.
 */
@Composable
fun ChatTopBar(
    voiceState: VoiceEvent,
    isRecording: Boolean,
    onMenuClick: () -> Unit,
    onNewChatClick: () -> Unit,
    onHistoryClick: () -> Unit,
    onSettingsClick: () -> Unit
) {
    TopAppBar(
        title = { ChatTopBarContent(voiceState, isRecording) },
        navigationIcon = {
            IconButton(onClick = onMenuClick) { Icon(Icons.Default.Menu, contentDescription = "Open conversations") }
        },
        actions = {
            IconButton(onClick = onNewChatClick) { Icon(Icons.Default.Add, contentDescription = "New chat") }
            IconButton(onClick = onHistoryClick) { Icon(Icons.Default.History, contentDescription = "History") }
            IconButton(onClick = onSettingsClick) { Icon(Icons.Default.Settings, contentDescription = "Settings") }
        }
    )
}

/**
 * Small status pill: recording, voice connected, or nothing when voice is idle.
 */
@Composable
fun VoiceStatusIndicator(voiceState: VoiceEvent, isRecording: Boolean) {
    // Recording takes precedence: while recording, the pill reads Recording in the error colour
    // even if the voice event is StartListening. Any other event gives no label, and the pill is
    // hidden.
    val label = when {
        isRecording -> "Recording"
        voiceState is StartListening -> "Voice ready"
        else -> null
    }
    val color = if (isRecording) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary
    // AnimatedVisibility shows and hides the pill with an animation. The description falls back to
    // idle whenever the label is null.
    androidx.compose.animation.AnimatedVisibility(
        visible = label != null,
        content = { VoiceStatusIndicatorContent(color, "Voice status: ${label ?: "idle"}", label).invoke(this) }
    )
}

/**
 * Offline notice with the number of queued messages, and the sync progress once back online.
 */
@Composable
fun ConnectivityBanner(isOnline: Boolean, pendingCount: Int, syncState: SyncState) {
    // Offline is checked first: with 3 queued messages it reads "Offline – 3 message(s) queued".
    // Online and SYNCING shows the sending text. Every other case returns before emitting
    // anything, so no banner takes space.
    val text = when {
        !isOnline -> "Offline – $pendingCount message(s) queued"
        syncState == SyncState.SYNCING -> "Sending $pendingCount queued message(s)…"
        else -> return
    }
    Surface(color = MaterialTheme.colorScheme.errorContainer, modifier = Modifier.fillMaxWidth()) {
        Text(
            text,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onErrorContainer
        )
    }
}

/**
 * Stateless input bar: every value comes in as a parameter and every action goes out through a
 * callback. A row of attachment, generation and clinical tool buttons sits above the text field
 * and its voice, mic and send or stop buttons.
 */
@Composable
fun EnhancedChatInputBar(
    inputText: String,
    onInputChange: (String) -> Unit,
    onSendClick: () -> Unit,
    onStopClick: () -> Unit,
    onMicClick: () -> Unit,
    onImageClick: () -> Unit,
    onVideoClick: () -> Unit,
    onFileClick: () -> Unit,
    isListening: Boolean,
    isLoading: Boolean,
    isStreaming: Boolean,
    pendingAttachments: Int,
    onVoiceModeClick: () -> Unit = {},
    onAutoListenToggle: () -> Unit = {},
    isSpeaking: Boolean = false,
    amplitude: Float = 0f,
    isAutoListenEnabled: Boolean = false,
    recognizedText: String = "",
    onClinicalToolsClick: () -> Unit = {},
    inputFocus: FocusRequester = remember { FocusRequester() }
) {
    Surface(tonalElevation = 3.dp) {
        Column(Modifier.fillMaxWidth().padding(8.dp)) {
            // Recognized speech shows only while listening, and only once some text has been
            // recognized.
            if (isListening && recognizedText.isNotEmpty()) {
                Text(recognizedText, style = MaterialTheme.typography.bodySmall)
            }
            // Shows how many attachments are waiting; a count of zero hides the line.
            if (pendingAttachments > 0) {
                Text("$pendingAttachments attachment(s)", style = MaterialTheme.typography.labelSmall)
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onFileClick) { Icon(Icons.Default.AttachFile, contentDescription = "Attach file") }
                // The middle of the tool row gets the haptic feedback read from the composition,
                // along with the auto-listen and generation callbacks.
                EnhancedChatInputBarRow(isListening, LocalHapticFeedback.current, onAutoListenToggle, isAutoListenEnabled, onImageClick, onVideoClick)
                IconButton(onClick = onClinicalToolsClick) { Icon(Icons.Default.MedicalServices, contentDescription = "Clinical AI tools") }
            }
            // The tools above, the field with the voice and send buttons below: the field keeps its width while recording.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the field take the row's free width after the fixed-size
                // buttons.
                OutlinedTextField(
                    value = inputText,
                    onValueChange = onInputChange,
                    placeholder = { Text("Message PARS") },
                    modifier = Modifier.weight(1f).focusRequester(inputFocus)
                )
                IconButton(onClick = onVoiceModeClick) { Icon(Icons.Default.RecordVoiceOver, contentDescription = "Voice mode") }
                // The same mic button both starts and stops; only its description follows
                // isListening, and onMicClick decides what happens.
                IconButton(onClick = onMicClick) {
                    Icon(Icons.Default.Mic, contentDescription = if (isListening) "Stop recording" else "Start recording")
                }
                // While a reply loads or streams, Stop replaces Send, so no new message can be
                // sent until the reply ends or is stopped.
                if (isLoading || isStreaming) {
                    IconButton(onClick = onStopClick) { Icon(Icons.Default.Stop, contentDescription = "Stop") }
                } else {
                    // Send stays disabled while the text is empty or only whitespace.
                    IconButton(onClick = onSendClick, enabled = inputText.isNotBlank()) {
                        Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Send")
                    }
                }
            }
        }
    }
}

/**
 * Centred greeting with three sample prompts; tapping a prompt passes its exact text to
 * onPromptClick.
 */
@Composable
fun WelcomeScreen(onPromptClick: (String) -> Unit, onSettingsClick: () -> Unit, onAboutClick: () -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("How can PARS help?", style = MaterialTheme.typography.headlineSmall)
        Spacer(Modifier.height(16.dp))
        listOf(
            "Explain how vaccines work",
            "Check interactions between warfarin and aspirin",
            "Write a short SOAP note template"
        ).forEach { prompt ->
            Surface(
                shape = RoundedCornerShape(12.dp),
                tonalElevation = 1.dp,
                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable { onPromptClick(prompt) }
            ) {
                Text(prompt, modifier = Modifier.padding(12.dp))
            }
        }
    }
}

/**
 * One stored message: reasoning (from the <thinking> block), the answer, sources, and for
 * assistant replies copy, share and regenerate actions.
 */
@Composable
fun ChatMessageItem(
    message: ChatMessage,
    copyToClipboardWithFeedback: (String) -> Unit,
    selectedMessageId: MutableState<String?>,
    haptic: HapticFeedback,
    viewModel: ChatViewModel
) {
    // The context and clipboard are read during composition, because the copy and share actions
    // run later in click handlers.
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    val isUser = message.role == MessageRole.USER
    // The split runs on every recomposition. A message without a leading thinking block shows its
    // whole content as the answer.
    val (thinking, answer) = splitThinking(message.content)
    // Copy and share both clear the selected message through this callback once they are done.
    val dismiss = { selectedMessageId.value = null }
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
        horizontalAlignment = if (isUser) Alignment.End else Alignment.Start
    ) {
        // Tapping the bubble marks this message as the selected one by its id.
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = if (isUser) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant,
            modifier = Modifier.clickable { selectedMessageId.value = message.id }
        ) {
            Column(Modifier.padding(12.dp)) {
                if (thinking.isNotBlank()) OptimizedThinkingDisplay(thinking)
                Text(answer)
                // Attachments, image URLs and a video URL appear as small labels, each only when
                // present.
                message.attachments?.forEach { Text("📎 ${it.name}", style = MaterialTheme.typography.labelSmall) }
                message.imageUrls?.forEach { Text("Image: $it", style = MaterialTheme.typography.labelSmall) }
                message.videoUrl?.let { Text("Video: $it", style = MaterialTheme.typography.labelSmall) }
                message.reasoningMetadata?.let { ReasoningDisplay(it) }
            }
        }
        // Only assistant messages get the copy, share and regenerate actions; user messages show
        // just the bubble.
        if (!isUser) {
            Row {
                // The feedback callback gets the full stored content, thinking block included, not
                // just the shown answer.
                IconButton(onClick = {
                    ChatMessageItemCopyAction(haptic, clipboard, message, { copyToClipboardWithFeedback(message.content) }, dismiss)()
                }) { Icon(Icons.Default.ContentCopy, contentDescription = "Copy message") }
                IconButton(onClick = { ChatMessageItemShareAction(haptic, context, dismiss, message)() }) {
                    Icon(Icons.Default.Share, contentDescription = "Share message")
                }
                // No message id is passed, so which response gets regenerated is up to the view
                // model.
                IconButton(onClick = { viewModel.regenerateResponse() }) {
                    Icon(Icons.Default.Refresh, contentDescription = "Regenerate response")
                }
            }
        }
    }
}

/** Splits "<thinking>…</thinking>answer" as the repository stores replies. */
internal fun splitThinking(content: String): Pair<String, String> {
    // Both indexes are looked up once; only the first opening tag and the first closing tag count.
    val start = content.indexOf("<thinking>")
    val end = content.indexOf("</thinking>")
    // The opening tag must start the content at index 0, and a closing tag must exist. Otherwise
    // the whole content is the answer, so "Hi <thinking>x</thinking>" gives an empty thinking
    // part.
    if (start != 0 || end < 0) return "" to content
    // 10 and 11 are the lengths of "<thinking>" and "</thinking>". For "<thinking>plan</thinking>
    // Hi", end is 14, so the thinking is substring(10, 14) = "plan" and the answer is
    // substring(25).trim() = "Hi".
    return content.substring(10, end).trim() to content.substring(end + 11).trim()
}

/** The reply that is still arriving, with its reasoning so far. */
@Composable
fun StreamingMessageItem(
    streamingResponse: State<String>,
    streamingMetadata: State<ReasoningMetadata?>,
    streamingThinking: State<String?>
) {
    Surface(
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.surfaceVariant,
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp).semantics { contentDescription = "Streaming reply" }
    ) {
        Column(Modifier.padding(12.dp)) {
            // Thinking shows only when it is non-null and not blank. The answer text redraws as it
            // grows, and the metadata appears once the view model sets it.
            streamingThinking.value?.takeIf { it.isNotBlank() }?.let { OptimizedThinkingDisplay(it) }
            Text(streamingResponse.value)
            streamingMetadata.value?.let { ReasoningDisplay(it) }
        }
    }
}

/**
 * A 16 dp spinner with a 2 dp stroke beside a "PARS is thinking…" label.
 */
@Composable
fun TypingIndicator() {
    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
        Spacer(Modifier.width(8.dp))
        Text("PARS is thinking…", style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * Error card in the error container colour. onRetry may be null, and it goes to the content
 * together with the message, the haptics and onDismiss.
 */
@Composable
fun EnhancedErrorSnackbar(message: String, onDismiss: () -> Unit, onRetry: (() -> Unit)?) {
    Surface(
        color = MaterialTheme.colorScheme.errorContainer,
        shape = RoundedCornerShape(12.dp),
        modifier = Modifier.fillMaxWidth().padding(16.dp)
    ) {
        // The content helper returns a composable lambda that is invoked at once, inside the
        // Surface.
        EnhancedErrorSnackbarContent(onRetry, message, LocalHapticFeedback.current, onDismiss)()
    }
}

/**
 * A 96 dp circle in the surface colour at 90% opacity with a centred spinner; it covers only its
 * own size, not the screen.
 */
@Composable
fun LoadingOverlay() {
    Box(
        Modifier.size(96.dp).background(MaterialTheme.colorScheme.surface.copy(alpha = 0.9f), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

/** Asks for a prompt and hands it to generate; an empty prompt keeps the dialog open. */
@Composable
private fun GenerationDialog(title: String, label: String, show: MutableState<Boolean>, generate: (String) -> Unit) {
    // This state lives only while the dialog is composed, and the dialog is composed only while
    // its flag is true, so every opening starts with an empty prompt.
    val prompt = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = { show.value = false },
        title = { Text(title) },
        text = { OutlinedTextField(value = prompt.value, onValueChange = { prompt.value = it }, label = { Text(label) }) },
        confirmButton = {
            TextButton(onClick = {
                if (prompt.value.isNotBlank()) {
                    // The flag is cleared only after generate has been called with the prompt.
                    // Cancel and outside taps close the dialog without calling it.
                    generate(prompt.value)
                    show.value = false
                }
            }) { Text("Generate") }
        },
        dismissButton = { TextButton(onClick = { show.value = false }) { Text("Cancel") } }
    )
}
