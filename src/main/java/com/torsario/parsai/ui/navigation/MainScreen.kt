/*
 * Hosts the signed-in shell, where one route string picks both the highlighted bottom tab and the
 * screen in the body. Clicks, shortcuts, auth changes and voice commands all work by rewriting
 * that string. Tabs are filtered by the role's feature access and rebuilt on every auth state, and
 * routes in outsideTabs open account and clinical screens that no tab owns. The selected patient
 * comes from the shared PatientStateHolder and feeds the banner and the patient-bound screens. It
 * is cleared on sign-out or by the banner's clear button. Voice commands from the chat tab reach
 * the EMR, telehealth and scribe view models before the tab switches.
 */
package com.torsario.parsai.ui.navigation

import com.torsario.parsai.auth.RequiresBiometric
import com.torsario.parsai.scribe.EnhancedNoteType
import com.torsario.parsai.scribe.ScribeEnhancedViewModel
import com.torsario.parsai.chat.PatientContext
import com.torsario.parsai.cds.Gender as CdsGender
import java.time.LocalDate
import java.time.Period
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.LocalShortcutAction
import com.torsario.parsai.ShortcutType
import com.torsario.parsai.auth.AuthViewModel
import com.torsario.parsai.auth.LoginScreen
import com.torsario.parsai.bcma.ui.BcmaFlow
import com.torsario.parsai.cds.ui.CdsFlow
import com.torsario.parsai.cds.PatientAllergy
import com.torsario.parsai.cds.AllergenType
import com.torsario.parsai.cds.ReactionSeverity
import com.torsario.parsai.emr.data.AllergyCriticality
import com.torsario.parsai.chat.ui.CareTeamChatFlow
import com.torsario.parsai.inbox.ui.InboxFlow
import com.torsario.parsai.orders.ui.OrdersFlow
import androidx.hilt.navigation.compose.hiltViewModel
import com.torsario.parsai.auth.RegisterScreen
import com.torsario.parsai.emr.ui.screens.EMRScreen
import com.torsario.parsai.emr.ui.screens.patientChart
import com.torsario.parsai.pmail.ui.PMailScreen
import com.torsario.parsai.scribe.ScribeEnhancedScreen
import com.torsario.parsai.tele.TeleScreen
import com.torsario.parsai.medical.Patient2
import com.torsario.parsai.medical.PatientStateHolder
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.torsario.parsai.emr.viewmodel.PatientListViewModel
import com.torsario.parsai.telemedicine.TelehealthViewModel
import com.torsario.parsai.ui.components.LocalVoiceCommandHandler
import com.torsario.parsai.voice.SaveCommand
import com.torsario.parsai.voice.ScheduleAppointment
import com.torsario.parsai.voice.SearchPatient
import com.torsario.parsai.voice.StartScribe

/** The routes the account menu opens outside the tabs, with the names the top bar shows for them. */
private val outsideTabs = mapOf(
    "account" to "Account Settings", "register" to "Create Account", "inbox" to "Inbox", "careteam" to "Care Team Chat",
    "orders" to "Orders", "bcma" to "Medication Administration", "cds" to "Decision Support"
)

/**
 * The main screen: the bottom tabs the signed-in role may open (an item without a FeatureAccess is
 * always shown), the account menu, and the banner of the selected patient above the tab's screen.
 * Each shortcut action selects the tab of its screen.
 */
@Composable
fun mainScreen(patientStateHolder: PatientStateHolder, authViewModel: AuthViewModel) {
    // Collecting the auth state as Compose state means any login, logout or biometric change
    // recomposes the screen and re-runs the keyed effect and the tab filter below.
    val authState by authViewModel.authState.collectAsState()
    // The State object itself is kept, not only its value, because TeleScreen takes it as a State
    // and follows the patient as it changes.
    @Suppress("UNCHECKED_CAST")
    val selectedPatientState = (patientStateHolder.selectedPatientFlow as StateFlow<Patient2?>).collectAsState()
    val selectedPatient by selectedPatientState
    val shortcutAction = LocalShortcutAction.current
    // rememberSaveable keeps the route across configuration changes and activity recreation,
    // starting on the ParsAI tab. Routes are plain strings: either a tab's route or an outsideTabs
    // key such as "account".
    var selectedRoute by rememberSaveable { mutableStateOf(ParsAINavItem.parsai.route) }
    // The menu's open flag; each menu item sets it back to false before acting, as does dismissing
    // the menu.
    var menuExpanded by remember { mutableStateOf(false) }
    // A stored session waits for the biometric unlock, which the account screen offers.
    LaunchedEffect(authState) { if (authState is RequiresBiometric) selectedRoute = "account" }

    // Read again on every auth state change, so signing in or out changes the tabs at once.
    val tabs = remember(authState) {
        // This order is the bottom bar's order. The first item that survives the filter also
        // serves as the fallback screen.
        listOf<NavDestinationGated>(ParsAINavItem.parsai, ScribeNavItem.scribe, EmrNavItem.emr, PMailNavItem.pmail, TelemedNavItem.telemed)
            .filter { item -> item.access == null || authViewModel.hasFeatureAccess(item.access) }
    }

    // Keyed on the action, so each new shortcut re-runs this block and moves to the tab that
    // serves it. All the chat-related types land on the ParsAI tab.
    LaunchedEffect(shortcutAction) {
        when (shortcutAction.type) {
            ShortcutType.NEW_CHAT,
            ShortcutType.VOICE_MODE,
            ShortcutType.MEDICAL_QUERY,
            ShortcutType.OPEN_CONVERSATION,
            ShortcutType.WIDGET_QUERY -> selectedRoute = ParsAINavItem.parsai.route
            ShortcutType.START_SCRIBE -> selectedRoute = ScribeNavItem.scribe.route
            ShortcutType.OPEN_PATIENT -> selectedRoute = EmrNavItem.emr.route
            ShortcutType.JOIN_TELE -> selectedRoute = TelemedNavItem.telemed.route
            ShortcutType.OPEN_MAIL -> selectedRoute = PMailNavItem.pmail.route
            // OAuth callbacks and the empty action leave the route as it is.
            ShortcutType.OAUTH_CALLBACK,
            ShortcutType.NONE -> Unit
        }
    }

    // A tab the role may not open falls back to the first tab.
    val current = tabs.firstOrNull { it.route == selectedRoute } ?: tabs.first()

    // The title names the open outside screen when there is one, so "inbox" shows Inbox. Otherwise
    // it shows the current tab's label.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(outsideTabs[selectedRoute] ?: current.label) },
                actions = {
                    IconButton(onClick = { menuExpanded = true }, content = MenuIcon.content)
                    DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
                        // Closing the menu before changing the route keeps it from staying
                        // expanded over the login screen.
                        DropdownMenuItem(
                            text = AccountSettingsText.content,
                            onClick = {
                                menuExpanded = false
                                selectedRoute = "account"
                            },
                            leadingIcon = AccountSettingsIcon.content
                        )
                        // Sign-out also returns to the ParsAI tab and clears both patient fields,
                        // so the next user starts with no banner and no patient-bound tools.
                        DropdownMenuItem(
                            text = SignOutText.content,
                            onClick = {
                                menuExpanded = false
                                authViewModel.logout()
                                selectedRoute = ParsAINavItem.parsai.route
                                patientStateHolder.selectedPatient.value = null
                                patientStateHolder.isPatientSelected.value = false
                            },
                            leadingIcon = SignOutIcon.content
                        )
                        // The clinical tools open for a role that has the EMR tab; the patient's tools
                        // for the patient in the banner.
                        if (tabs.contains(EmrNavItem.emr)) {
                            // Example: with no patient selected the menu lists only Inbox and Care
                            // Team Chat. Selecting a patient adds Orders, Medication
                            // Administration and Decision Support, each of which works on that
                            // patient's id.
                            val tools = listOf("Inbox" to "inbox", "Care Team Chat" to "careteam") +
                                if (selectedPatient == null) emptyList()
                                else listOf("Orders" to "orders", "Medication Administration" to "bcma", "Decision Support" to "cds")
                            tools.forEach { (label, route) ->
                                DropdownMenuItem(text = { Text(label) }, onClick = {
                                    menuExpanded = false
                                    selectedRoute = route
                                })
                            }
                        }
                    }
                }
            )
        },
        bottomBar = {
            NavigationBar {
                tabs.forEach { item ->
                    val selected = item.route == current.route && selectedRoute !in outsideTabs
                    NavigationBarItem(
                        selected = selected,
                        onClick = { selectedRoute = item.route },
                        icon = { Icon(if (selected) item.selectedIcon else item.icon, contentDescription = item.label) },
                        label = { Text(item.label) }
                    )
                }
            }
        }
    ) { innerPadding ->
        Column(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // The banner appears only while the holder has a patient and pushes the content down.
            // Clearing it resets both the patient and the selected flag, as sign-out does.
            selectedPatient?.let { patient ->
                PatientBanner(patient as Patient2, onClear = {
                    patientStateHolder.selectedPatient.value = null
                    patientStateHolder.isPatientSelected.value = false
                })
            }
            // weight(1f) gives the screen the height left over after the banner.
            Box(modifier = Modifier.weight(1f)) {
                // The account menu's screens stand outside the tabs.
                val patient = selectedPatient as Patient2?
                val back = { selectedRoute = EmrNavItem.emr.route }
                // A spoken appointment's details, which the Schedule Visit dialog takes as its reason.
                val spokenVisit = remember { mutableStateOf("") }
                // Outside routes are used as they stand; any other route goes through current. A
                // tab route the role lacks therefore shows the fallback tab's screen.
                when (if (selectedRoute in outsideTabs) selectedRoute else current.route) {
                    // The voice sheet's patient search runs the EMR tab's search; its appointment opens the tele tab's schedule dialog; its scribe start and stop, the scribe tab's.
                    ParsAINavItem.parsai.route -> {
                        // The owner is read here, during composition, because the command lambda
                        // runs later, outside composition, where composition locals can't be read.
                        // checkNotNull fails at once if no owner is provided.
                        val owner = checkNotNull(LocalViewModelStoreOwner.current)
                        CompositionLocalProvider(LocalVoiceCommandHandler provides { command ->
                            when (command) {
                                is SearchPatient -> {
                                    ViewModelProvider(owner)[PatientListViewModel::class.java].searchOnline(command.query)
                                    selectedRoute = EmrNavItem.emr.route
                                }
                                is ScheduleAppointment -> {
                                    // The spoken details are stored before the dialog is
                                    // requested, so TeleScreen finds them in scheduleReason when
                                    // the telemed tab composes.
                                    spokenVisit.value = command.details
                                    ViewModelProvider(owner)[TelehealthViewModel::class.java].showScheduleDialog(true)
                                    selectedRoute = TelemedNavItem.telemed.route
                                }
                                // Spoken start and stop act as the scribe tab's record button (for a role with that tab): start with the spoken note type, stop while recording.
                                is StartScribe, is SaveCommand -> if (ScribeNavItem.scribe in tabs) {
                                    val scribe = ViewModelProvider(owner)[ScribeEnhancedViewModel::class.java]
                                    // Recording state is read once from the current ui state to
                                    // choose between start and stop. A start while recording, or a
                                    // save while idle, only switches to the scribe tab.
                                    val recording = scribe.uiState.value.isRecording
                                    if (command is StartScribe && !recording) {
                                        // Example: a spoken note type equal to one
                                        // EnhancedNoteType's template selects that type. With no
                                        // match, the previously selected type is kept and
                                        // recording starts with it.
                                        EnhancedNoteType.values().firstOrNull { it.template == command.noteType }?.let(scribe::setSelectedNoteType)
                                        scribe.startSession()
                                    } else if (command is SaveCommand && recording) scribe.stopRecording()
                                    selectedRoute = ScribeNavItem.scribe.route
                                }
                                else -> Unit
                            }
                        }) { ParsAINavHost() }
                    }
                    // Leaving the scribe screen goes back to the ParsAI tab.
                    ScribeNavItem.scribe.route -> ScribeEnhancedScreen(onNavigateBack = { selectedRoute = ParsAINavItem.parsai.route })
                    // The chart starts the scribe tab's own view model (one per activity) on an encounter's session.
                    EmrNavItem.emr.route -> {
                        // The session is resumed before the route changes, so the scribe tab opens
                        // after that session has been requested on this view model.
                        val scribe: ScribeEnhancedViewModel = hiltViewModel()
                        EMRScreen(patientStateHolder, onStartScribe = { sessionId ->
                            scribe.resumeSession(sessionId)
                            selectedRoute = ScribeNavItem.scribe.route
                        })
                    }
                    // Backing out of PMail returns to the ParsAI tab rather than to the previous
                    // route.
                    PMailNavItem.pmail.route -> PMailScreen(onBack = { selectedRoute = ParsAINavItem.parsai.route })
                    // Passing the State and the spokenVisit holder lets the tele screen follow
                    // patient changes and pick up a reason set by a voice command.
                    TelemedNavItem.telemed.route -> TeleScreen(
                        onNavigateToMeeting = {},
                        onNavigateToSchedule = {},
                        selectedPatient = selectedPatientState,
                        scheduleReason = spokenVisit
                    )
                    "account" -> LoginScreen(
                        onLoginSuccess = { selectedRoute = ParsAINavItem.parsai.route },
                        onNavigateToRegister = { selectedRoute = "register" },
                        viewModel = authViewModel
                    )
                    "register" -> RegisterScreen(
                        onNavigateBack = { selectedRoute = "account" },
                        onRegistrationComplete = { selectedRoute = ParsAINavItem.parsai.route },
                        viewModel = authViewModel
                    )
                    "inbox" -> InboxFlow(onBack = back)
                    "careteam" -> CareTeamChatFlow(
                        viewModel = hiltViewModel(),
                        onBackClick = back,
                        onPatientDetailsClick = { back() },
                        onAddMemberClick = {},
                        teamPatient = patient?.let { PatientContext(it.id, it.fullName, it.mrn) }
                    )
                    "orders" -> if (patient != null) OrdersFlow(patient.id, patient.fullName, onBack = back)
                    "bcma" -> BcmaFlow(patient?.id, onBack = back)
                    "cds" -> if (patient != null) {
                        // The advisories match on what the patient's chart holds.
                        val chart by patientChart(patient.id)
                        // providerId becomes an empty string when no user is signed in. Age counts
                        // whole years, so one day before a 24th birthday gives 23. A patient
                        // gender with no same-named CDS gender becomes ALL, and medications
                        // without an RxNorm code are dropped. An allergy's category matches the
                        // first AllergenType whose name starts with the category's name, falling
                        // back to DRUG. Labs without a numeric value are left out, and when two
                        // labs share a test name, toMap keeps the later one in list order.
                        CdsFlow(
                            patient.id, onBack = back, providerId = authViewModel.getCurrentUser()?.id.orEmpty(),
                            conditions = chart.problems.map { it.icd10Code },
                            age = Period.between(patient.dateOfBirth, LocalDate.now()).years,
                            gender = CdsGender.values().firstOrNull { it.name == patient.gender.name } ?: CdsGender.ALL,
                            medications = chart.medications.mapNotNull { it.rxnormCode },
                            // What the chart holds of each allergy: its kind, the reaction and how severe it is (a
                            // high criticality when no reaction severity is recorded).
                            allergies = chart.allergies.map { a ->
                                PatientAllergy(a.allergen, AllergenType.entries.firstOrNull { it.name.startsWith(a.category.name) } ?: AllergenType.DRUG,
                                    a.reactionSeverity?.let { ReactionSeverity.valueOf(it.name) }
                                        ?: if (a.criticality == AllergyCriticality.HIGH) ReactionSeverity.SEVERE else ReactionSeverity.UNKNOWN, a.reaction)
                            },
                            labResults = chart.recentLabs.mapNotNull { lab -> lab.valueNumeric?.let { lab.testName to it.toDouble() } }.toMap(),
                            patientName = patient.fullName,
                            onOrder = { selectedRoute = "orders" }
                        )
                    }
                }
            }
        }
    }
}

/**
 * The selected patient's name, MRN and age, an allergy flag when the patient has allergies, and
 * the button that clears the patient context.
 */
@Composable
private fun PatientBanner(patient: Patient2, onClear: () -> Unit) {
    // The primary container colour sets the banner apart from the tab content under it.
    Surface(color = MaterialTheme.colorScheme.primaryContainer, modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(patient.fullName, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onPrimaryContainer)
                Text(
                    "MRN ${patient.mrn} · ${patient.ageLabel}",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onPrimaryContainer
                )
            }
            // The flag shows for any non-empty allergy list, whatever the severities.
            if (patient.allergies.isNotEmpty()) {
                Surface(color = MaterialTheme.colorScheme.errorContainer, shape = RoundedCornerShape(4.dp)) {
                    AllergyFlag.content()
                }
            }
            // The button only calls onClear; mainScreen's callback empties the holder, and that
            // removes this banner.
            IconButton(onClick = onClear, content = ClearPatientIcon.content)
        }
    }
}
