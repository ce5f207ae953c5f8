/*
 * Renders the routing dialog body as three tabs, with the tab index held in the caller's
 * selectedTab state and a shared note field underneath. Each tab turns a tap into one routing
 * callback: a pool row, a filtered provider row or the on-call button. Pool and provider taps read
 * the note as it stands at tap time and pass null when it is blank, so the note has to be typed
 * before the choice is tapped. Because selectedTab and note are MutableState objects passed in,
 * the caller owns their values and can read or reset them.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Group
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torsario.parsai.inbox.MessageRecipient
import com.torsario.parsai.inbox.RoutingPool

/**
 * Body of the routing dialog: tabs for pool, provider and on-call routing,
 * followed by an optional routing note.
 */
internal class RouteDialogContent2(
    private val selectedTab: MutableState<Int>,
    private val onRouteToPool: (RoutingPool, String?) -> Unit,
    private val note: MutableState<String>,
    private val onRouteToOnCall: () -> Unit,
    private val onRouteToProvider: (String, String?, String?) -> Unit,
    private val providers: List<MessageRecipient>
) {
    /**
     * Reading selectedTab.value and note.value during composition means any write to either state
     * recomposes this body.
     */
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Tab indices 0, 1 and 2 must match the branches of the when below, which shows
            // nothing for any other index.
            TabRow(selectedTabIndex = selectedTab.value) {
                Tab(
                    selected = selectedTab.value == 0,
                    onClick = { selectedTab.value = 0 },
                    text = { Text("Route to Pool") }
                )
                Tab(
                    selected = selectedTab.value == 1,
                    onClick = { selectedTab.value = 1 },
                    text = { Text("Route to Provider") }
                )
                Tab(
                    selected = selectedTab.value == 2,
                    onClick = { selectedTab.value = 2 },
                    text = { Text("Route to On-Call") }
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            when (selectedTab.value) {
                // Rows follow the declaration order of RoutingPool.entries with CUSTOM filtered
                // out, so CUSTOM can never be chosen from this tab.
                0 -> {
                    // Pool selection (exclude CUSTOM)
                    RoutingPool.entries.filter { it != RoutingPool.CUSTOM }.forEach { pool ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // ifBlank turns an empty or whitespace-only note such as "  "
                                    // into null, so the callback never receives blank text.
                                    onRouteToPool(pool, note.value.ifBlank { null })
                                }
                                .padding(vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            Icon(
                                imageVector = Icons.Default.Group,
                                contentDescription = null
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Text(text = pool.displayName)
                                Text(
                                    text = pool.description,
                                    style = MaterialTheme.typography.bodySmall,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant
                                )
                            }
                        }
                    }
                }
                1 -> {
                    // Provider search/selection
                    Text("Search for a provider to route to")
                    // Providers match the search by name or department, as the repository's staff
                    // search does; tapping one routes to it with the note.
                    var query by remember { mutableStateOf("") }
                    // query is remembered inside this branch, so switching to another tab drops it
                    // from composition and the search is empty again on return.
                    OutlinedTextField(
                        value = query,
                        onValueChange = { query = it },
                        label = { Text("Search providers") },
                        modifier = Modifier.fillMaxWidth()
                    )
                    // An empty query matches every provider because contains("") is true, and a
                    // null department fails only its half of the test; for example, "card" keeps a
                    // provider named Cardenas or one in Cardiology. A tap passes recipientId, then
                    // recipientName, then the note or null.
                    providers.filter { it.recipientName.contains(query, ignoreCase = true) || it.department?.contains(query, ignoreCase = true) == true }.forEach { provider ->
                        Text(provider.recipientName, Modifier.fillMaxWidth().clickable { onRouteToProvider(provider.recipientId, provider.recipientName, note.value.ifBlank { null }) }.padding(vertical = 8.dp))
                    }
                }
                // This callback takes no arguments, so any note typed is not sent with an on-call
                // route.
                2 -> {
                    // On-Call provider option
                    Button(
                        onClick = onRouteToOnCall,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text("Route to On-Call Provider")
                    }
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // The note field sits outside the when, so its text persists across tab switches and
            // goes with whichever pool or provider is tapped next.
            OutlinedTextField(
                value = note.value,
                onValueChange = { note.value = it },
                label = { Text("Routing Note (optional)") },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
