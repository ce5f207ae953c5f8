/*
 * Turns each launch or relaunch intent into one ShortcutAction that composables read through
 * LocalShortcutAction, and passes OAuth redirect parameters to AuthViewModel. handleIntent runs
 * from onCreate and again from onNewIntent; it checks the URI data first, then the extras, then
 * the intent action, and every path ends in exactly one setShortcutState call. setShortcutState
 * writes the Compose state shortcutState. When the incoming action equals the current one, it
 * provides NONE first and parks the action in repeatedShortcut, and a SideEffect restores it after
 * that pass. The content is themed from the settings flow and shows mainScreen with the injected
 * PatientStateHolder and the AuthViewModel.
 */
package com.torsario.parsai

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.collectAsState
import com.torsario.parsai.data.Theme
import com.torsario.parsai.ui.SettingsViewModel
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.torsario.parsai.auth.AuthViewModel
import com.torsario.parsai.medical.PatientStateHolder
import com.torsario.parsai.shortcuts.ParsAIShortcutManager
import com.torsario.parsai.ui.navigation.mainScreen
import com.torsario.parsai.ui.theme.ParsAITheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

// Shortcut action currently provided to the composition tree
val LocalShortcutAction = compositionLocalOf { ShortcutAction(ShortcutType.NONE) }

/**
 * Main entry activity with OAuth callback handling.
 */
@AndroidEntryPoint
class MainActivity : GeneratedBaseActivity(0) {

    /**
     * Used only to cancel the notification that matches a notification action before routing it.
     */
    @Inject
    lateinit var shortcutManager: ParsAIShortcutManager

    @Inject
    lateinit var patientStateHolder: PatientStateHolder

    /**
     * Created lazily by viewModels(); it is first touched either in the OAuth branch of
     * handleIntent or inside setContent.
     */
    private val authViewModel: AuthViewModel by viewModels()
    private val settingsViewModel: SettingsViewModel by viewModels()
    
    // State for shortcut-based navigation - persists across recompositions
    private val shortcutState = mutableStateOf(ShortcutAction(ShortcutType.NONE))
    // An action equal to the current one waits here while NONE is composed for one pass
    private var repeatedShortcut: ShortcutAction? = null

    /**
     * The order is splash screen, super.onCreate, routing the launch intent, edge-to-edge, then
     * content. shortcutState therefore already holds the cold-start action when the first
     * composition reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Install splash screen
        installSplashScreen()

        super.onCreate(savedInstanceState)
        
        // Handle intent on startup (for shortcuts when app is cold-started)
        handleIntent(intent)

        enableEdgeToEdge()

        setContent {
            // The theme setting (Light, Dark, or the system's) takes effect at once.
            val theme = settingsViewModel.settings.collectAsState().value.theme
            // A SYSTEM theme follows isSystemInDarkTheme, DARK gives true, and any other value
            // gives false.
            ParsAITheme(darkTheme = if (theme == Theme.SYSTEM) isSystemInDarkTheme() else theme == Theme.DARK) {
                // This runs after each committed pass of this scope. A repeated action is composed
                // as NONE first, then written back here. For example, OPEN_PATIENT("7") arriving
                // twice gives OPEN_PATIENT, then NONE, then OPEN_PATIENT, so effects keyed on it
                // run again. repeatedShortcut is a plain field, so reading it never schedules
                // recomposition.
                SideEffect { repeatedShortcut?.let { repeatedShortcut = null; shortcutState.value = it } }
                // Provide the shortcut action to the composition tree
                CompositionLocalProvider(
                    LocalShortcutAction provides shortcutState.value
                ) {
                    // Fills the window with the theme's background colour behind mainScreen.
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = MaterialTheme.colorScheme.background
                    ) {
                        // Pass MainActivity's patientStateHolder
                        mainScreen(patientStateHolder, authViewModel)
                    }
                }
            }
        }
    }
    
    override fun onResume() {
        super.onResume()
    }
    
    override fun onPause() {
        super.onPause()
    }
    
    /**
     * setIntent replaces the intent the activity reports, so later reads of intent see this one
     * rather than the original launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }
    
    override fun onDestroy() {
        super.onDestroy()
    }
    
    /**
     * Set shortcut state.
     */
    private fun setShortcutState(value: ShortcutAction) {
        // Writing to this state object recomposes the CompositionLocalProvider, so composables
        // reading LocalShortcutAction see the new action.
        // The same action again (a second equal shortcut or deep link) is a new event too: NONE is
        // provided first and the action after it (the SideEffect in onCreate), so the effects keyed
        // on the action see their key change and run again.
        repeatedShortcut = value.takeIf { it == shortcutState.value && it.type != ShortcutType.NONE }
        // When value differs from the current action, this write is the whole update and
        // repeatedShortcut is null. Equality here is ShortcutAction's equals.
        shortcutState.value = value
        // Both writes land before the next recomposition, so the tree sees only NONE in that pass.
        // The parked action is restored by the SideEffect afterwards.
        if (repeatedShortcut != null) shortcutState.value = ShortcutAction(ShortcutType.NONE)
    }
    
    /**
     * Handle intent from shortcuts or notification taps.
     */
    private fun handleIntent(intent: Intent?) {
        // With no intent, any earlier shortcut is cleared to NONE.
        if (intent == null) {
            setShortcutState(ShortcutAction(ShortcutType.NONE))
            return
        }

        val action = intent.action
        val data = intent.data

        // 1. Check deep link data
        if (data != null) {
            val uriString = data.toString()
            // The prefix is matched against the whole URI string, so only this scheme, host and
            // path reach the OAuth handling.
            if (uriString.startsWith("com.torsario.parsai://oauth/callback")) {
                val uri = Uri.parse(uriString)
                val code = uri.getQueryParameter("code")
                val state = uri.getQueryParameter("state")
                val error = uri.getQueryParameter("error")
                val errorDescription = uri.getQueryParameter("error_description")

                // error wins over error_description. For
                // "?error=access_denied&error_description=x" the view model gets "access_denied".
                // With neither present, it gets null alongside the code and state.
                authViewModel.handleOAuthCallback(
                    code = code,
                    state = state,
                    error = error ?: errorDescription
                )
                // The view model handles the callback first; the tree then learns only that an
                // OAuth callback arrived.
                setShortcutState(ShortcutAction(ShortcutType.OAUTH_CALLBACK))
                return
            }
            
            // Handle URL Scheme Deep Links (Widget/Custom Scheme)
            if (uriString.contains("/patient/")) {
                val patientId = uriString.substringAfter("/patient/").substringBefore("?")
                setShortcutState(ShortcutAction(type = ShortcutType.OPEN_PATIENT, patientId = patientId))
                return
            }
            // The checks run in this order and the first match wins, so a URI containing both
            // "/patient/" and "/scribe/" opens the patient.
            if (uriString.contains("/scribe/")) {
                setShortcutState(ShortcutAction(ShortcutType.START_SCRIBE))
                return
            }
            if (uriString.contains("/tele/")) {
                val meetingId = uriString.substringAfter("/tele/").substringBefore("?")
                setShortcutState(ShortcutAction(type = ShortcutType.JOIN_TELE, meetingId = meetingId))
                return
            }
            if (uriString.contains("/mail/")) {
                 val msgId = uriString.substringAfter("/mail/").substringBefore("?")
                 setShortcutState(ShortcutAction(type = ShortcutType.OPEN_MAIL, messageId = msgId))
                 return
            }

            // Without a trailing slash this also matches paths such as "/chats". It is reached
            // only when none of the earlier segments matched.
            if (uriString.contains("/chat")) {
                setShortcutState(ShortcutAction(ShortcutType.NEW_CHAT))
                return
            }
            if (uriString.contains("/voice")) {
                setShortcutState(ShortcutAction(ShortcutType.VOICE_MODE))
                return
            }
            // Unrecognized deep link
            setShortcutState(ShortcutAction(ShortcutType.NONE))
            // A URI with data never falls through to the extras or action checks, even when it is
            // not recognised.
            return
        }

        // 2. Check special extras (Notifications & Widget)
        val openKeyboard = intent.getBooleanExtra("open_keyboard", false)
        // Missing extras read as false or null, so an intent without them falls through to action
        // routing.
        val isNewChat = intent.getBooleanExtra("new_chat", false)
        val conversationId = intent.getStringExtra("conversation_id")
        
        // Priority is open_keyboard, then new_chat, then conversation_id. An intent carrying both
        // open_keyboard and conversation_id becomes a WIDGET_QUERY.
        if (openKeyboard) {
            setShortcutState(ShortcutAction(
                type = ShortcutType.WIDGET_QUERY,
                openKeyboard = true
            ))
            return
        }
        if (isNewChat) {
            setShortcutState(ShortcutAction(ShortcutType.NEW_CHAT))
            return
        }
        // This matches on the extra alone, whatever the intent's action.
        if (conversationId != null) {
            setShortcutState(ShortcutAction(
                type = ShortcutType.OPEN_CONVERSATION,
                conversationId = conversationId
            ))
            return
        }

        // 3. Fallback to Action-based routing
        when (action) {
            "com.torsario.parsai.OPEN_PATIENT" -> {
                // patientId is null when the "patient_id" extra is absent; it is passed on as is.
                setShortcutState(ShortcutAction(
                    type = ShortcutType.OPEN_PATIENT,
                    patientId = intent.getStringExtra("patient_id")
                ))
            }
            "com.torsario.parsai.OPEN_MAIL" -> {
                setShortcutState(ShortcutAction(
                    type = ShortcutType.OPEN_MAIL,
                    messageId = intent.getStringExtra("message_id")
                ))
            }
            "com.torsario.parsai.START_SCRIBE" -> {
                setShortcutState(ShortcutAction(ShortcutType.START_SCRIBE))
            }
            "com.torsario.parsai.JOIN_TELE" -> {
                 setShortcutState(ShortcutAction(
                    type = ShortcutType.JOIN_TELE,
                    meetingId = intent.getStringExtra("meeting_id")
                ))
            }
            "com.torsario.parsai.ACTION_NEW_CHAT" -> {
                // Notifications are cancelled by a string key, for example "new_chat", or
                // "conversation_<id>" for a conversation.
                shortcutManager.cancelNotification("new_chat")
                setShortcutState(ShortcutAction(ShortcutType.NEW_CHAT))
            }
            "com.torsario.parsai.ACTION_VOICE_MODE" -> {
                shortcutManager.cancelNotification("voice_mode")
                setShortcutState(ShortcutAction(ShortcutType.VOICE_MODE))
            }
            "com.torsario.parsai.ACTION_MEDICAL_QUERY" -> {
                shortcutManager.cancelNotification("medical_query")
                setShortcutState(ShortcutAction(ShortcutType.MEDICAL_QUERY))
            }
            "com.torsario.parsai.ACTION_OPEN_CONVERSATION" -> {
                val convId = intent.getStringExtra("conversation_id")
                if (convId != null) {
                    shortcutManager.cancelNotification("conversation_$convId")
                    setShortcutState(ShortcutAction(
                        type = ShortcutType.OPEN_CONVERSATION,
                        conversationId = convId
                    ))
                } else {
                     // An open-conversation action without an id clears the shortcut instead of
                     // opening one.
                     setShortcutState(ShortcutAction(ShortcutType.NONE))
                }
            }
            else -> {
                // Unknown or null actions reset the shortcut to NONE, replacing whatever action
                // was provided before.
                setShortcutState(ShortcutAction(ShortcutType.NONE))
            }
        }
    }

    // Declared after onCreate: Kotlin 2.1.20 reports onCreate as hiding GeneratedBaseActivity's when
    // the companion comes first.
    companion object
}
