/*
 * Builds the app's single navigation host: a Scaffold whose bottom bar appears only on tab routes,
 * wrapped around a NavHost that maps each destination route to its screen composable. The back
 * stack entry observed from the NavController drives the bottom bar's visibility and selection as
 * well as the shortcut effect, so each navigation re-evaluates them on recomposition. Shortcut
 * actions read from the composition local become navigations once the graph exists. Screen
 * callbacks push or pop routes on the same controller.
 */
package com.torsario.parsai.ui.navigation

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.torsario.parsai.ShortcutCompositionLocals.LocalShortcutAction
import com.torsario.parsai.ShortcutType
import com.torsario.parsai.scribe.ScribeScreen
import com.torsario.parsai.ui.screens.ChatScreen
import com.torsario.parsai.ui.screens.HistoryScreen
import com.torsario.parsai.ui.screens.LanguageLearningScreen
import com.torsario.parsai.ui.screens.NotificationSettingsScreen
import com.torsario.parsai.ui.screens.settingsScreen

/**
 * The main navigation host for the ParsAI application.
 *
 * Sets up a [Scaffold] with a bottom [NavigationBar] containing
 * the [NavigationItems] tabs, and a [NavHost] that maps routes
 * to their respective screens.
 *
 * Handles shortcut navigation: whenever the current shortcut action
 * changes, this composable navigates to the matching screen.
 */
@Composable
fun ParsAINavHost() {
    val navController = rememberNavController()
    // Observed as state so every navigation recomposes this function; the entry stays null until
    // the NavHost has set its graph.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry?.destination

    // ═══════════════════════════════════════════════════════════
    // Shortcut navigation
    //
    // Navigates to the screen matching the current shortcut action.
    // ═══════════════════════════════════════════════════════════
    val shortcutAction = LocalShortcutAction.current
    // Keyed on the action object, so the effect reruns only when a different action value arrives;
    // MainActivity provides NONE between two equal actions, so an equal one navigates again. It also
    // waits for the NavHost (composed inside the Scaffold below) to set its graph, so a cold-start
    // shortcut navigates once it exists.
    LaunchedEffect(shortcutAction, currentDestination == null) {
        if (currentDestination == null) return@LaunchedEffect
        // Only the type of the action is read here; any other data the action carries is left to
        // the screens themselves.
        when (shortcutAction.type) {
            ShortcutType.NEW_CHAT,
            ShortcutType.VOICE_MODE,
            ShortcutType.MEDICAL_QUERY,
            ShortcutType.OPEN_CONVERSATION,
            ShortcutType.WIDGET_QUERY -> {
                // The check means a chat shortcut received while chat is already showing leaves
                // the back stack untouched.
                if (navController.currentDestination?.route != ChatDestination.chat.route) {
                    navController.navigate(ChatDestination.chat.route) {
                        // Pops everything above the graph's start destination (chat, as set on the
                        // NavHost) and saves its state, so repeated shortcuts never grow the
                        // stack. launchSingleTop keeps a duplicate entry off the top.
                        popUpTo(navController.graph.findStartDestination().id) {
                            saveState = true
                        }
                        launchSingleTop = true
                    }
                }
            }
            ShortcutType.START_SCRIBE -> {
                // Unlike the chat branches there is no current-route check; launchSingleTop alone
                // stops a second scribe entry when scribe is already on top.
                navController.navigate(ScribeDestination.scribe.route) {
                    popUpTo(navController.graph.findStartDestination().id) {
                        saveState = true
                    }
                    launchSingleTop = true
                }
            }
            // Handled exactly like the first group: the only effect is a move to chat.
            ShortcutType.OPEN_PATIENT,
            ShortcutType.JOIN_TELE,
            ShortcutType.OPEN_MAIL -> {
                if (navController.currentDestination?.route != ChatDestination.chat.route) {
                    navController.navigate(ChatDestination.chat.route) {
                        popUpTo(navController.graph.findStartDestination().id) {
                            saveState = true
                        }
                        launchSingleTop = true
                    }
                }
            }
            else -> { /* No navigation needed */ }
        }
    }

    // Determine if the bottom bar should be shown
    val bottomBarRoutes = NavigationItems.navigationItems.map { it.route }
    // True only when the current route exactly equals one of the tab routes. Any other route, or a
    // null destination before the graph loads, hides the bar.
    val showBottomBar = currentDestination?.route in bottomBarRoutes

    Scaffold(
        bottomBar = {
            if (showBottomBar) {
                NavigationBar {
                    NavigationItems.navigationItems.forEach { screen ->
                        val isSelected = currentDestination?.hierarchy?.any {
                            it.route == screen.route } ?: false
                        NavigationBarItem(
                            selected = isSelected,
                            onClick = {
                                navController.navigate(screen.route) {
                                    popUpTo(navController.graph.findStartDestination().id) {
                                        saveState = true
                                    }
                                    launchSingleTop = true
                                    // Restores the state that popUpTo saved for the reopened tab,
                                    // so switching tabs returns each one as it was left.
                                    restoreState = true
                                }
                            },
                            icon = { Icon(screen.icon, contentDescription = screen.label) },
                            label = { Text(screen.label) }
                        )
                    }
                }
            }
        }
    ) { innerPadding ->
        NavHost(
            navController = navController,
            startDestination = ChatDestination.chat.route,
            modifier = Modifier.padding(innerPadding),
            enterTransition = {
                fadeIn() + slideInHorizontally { fullWidth -> fullWidth / 4 }
            },
            exitTransition = {
                fadeOut() + slideOutHorizontally { fullWidth -> -fullWidth / 4 }
            },
            popEnterTransition = {
                fadeIn() + slideInHorizontally { fullWidth -> -fullWidth / 4 }
            },
            popExitTransition = {
                fadeOut() + slideOutHorizontally { fullWidth -> fullWidth / 4 }
            }
        ) {
            // Forward moves slide the new screen in from a quarter width to the right while the
            // old one exits a quarter to the left. Pops mirror both offsets.
            composable(ChatDestination.chat.route) {
                // Settings and history are pushed above chat without popping, so back from either
                // returns here.
                ChatScreen(
                    onNavigateToSettings = { navController.navigate(SettingsDestination.settings.route) },
                    onNavigateToHistory = { navController.navigate(HistoryDestination.history.route) }
                )
            }
            composable(LearnDestination.learn.route) {
                LanguageLearningScreen(
                    onNavigateBack = { navController.popBackStack() }
                )
            }
            composable(ScribeDestination.scribe.route) {
                // Returns by popping scribe off the stack, which shows whatever entry lies beneath
                // it rather than navigating to chat explicitly.
                ScribeScreen(
                    onNavigateToChat = { navController.popBackStack() }
                )
            }
            composable(HistoryDestination.history.route) {
                HistoryScreen(
                    onNavigateToChat = { _ ->
                        navController.navigate(ChatDestination.chat.route) {
                            // The history screen's argument is ignored. The existing chat entry
                            // and everything above it, history included, are removed before a
                            // fresh chat is pushed, so back from it never returns to history.
                            popUpTo(ChatDestination.chat.route) {
                                inclusive = true
                            }
                        }
                    },
                    onNavigateBack = { navController.popBackStack() }
                )
            }
            composable(SettingsDestination.settings.route) {
                // Learn and notification settings are pushed above settings, so their back
                // callbacks pop back to this screen.
                settingsScreen(
                    onNavigateBack = { navController.popBackStack() },
                    onNavigateToLearn = { navController.navigate(LearnDestination.learn.route) },
                    onNavigateToNotificationSettings = { navController.navigate(NotificationSettingsDestination.notifications.route) }
                )
            }
            composable(NotificationSettingsDestination.notifications.route) {
                NotificationSettingsScreen(
                    onNavigateBack = { navController.popBackStack() }
                )
            }
        }
    }
}
