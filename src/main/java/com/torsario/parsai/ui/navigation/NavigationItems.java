/*
 * Fixed, ordered list of four destinations (chat, scribe, history and settings), built once at
 * class load through listOf.
 */
package com.torsario.parsai.ui.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class NavigationItems {
    public static final List<NavDestination> navigationItems = CollectionsKt.listOf(new NavDestination[]{ChatDestination.chat, ScribeDestination.scribe, HistoryDestination.history, SettingsDestination.settings});
}
