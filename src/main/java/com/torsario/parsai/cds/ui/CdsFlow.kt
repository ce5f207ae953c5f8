package com.torsario.parsai.cds.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torsario.parsai.cds.Alert
import com.torsario.parsai.cds.CDSViewModel
import com.torsario.parsai.cds.CareGap
import com.torsario.parsai.cds.Gender
import com.torsario.parsai.cds.MeasureCategory
import com.torsario.parsai.cds.OverrideReason

/**
 * Clinical decision support for one patient as the main screen opens it: the active alerts (with the
 * alert counts and the provider's response statistics), the care gaps and the best-practice advisories,
 * through CDSViewModel. The advisories are matched on what the caller knows of the patient.
 */
@Composable
fun CdsFlow(
    patientId: String,
    onBack: () -> Unit,
    providerId: String = "",
    conditions: List<String> = emptyList(),
    age: Int = 0,
    gender: Gender = Gender.ALL,
    medications: List<String> = emptyList(),
    labResults: Map<String, Double> = emptyMap()
) {
    val viewModel: CDSViewModel = viewModel()
    val uiState by viewModel.uiState.collectAsState()
    val alerts by viewModel.activeAlerts.collectAsState()
    val careGaps by viewModel.careGaps.collectAsState()
    val advisories by viewModel.bestPracticeAdvisories.collectAsState()
    val statistics by viewModel.alertStatistics.collectAsState()
    var tab by remember { mutableStateOf(0) }
    var category by remember { mutableStateOf<MeasureCategory?>(null) }
    var openGap by remember { mutableStateOf<CareGap?>(null) }
    var openAlert by remember { mutableStateOf<Alert?>(null) }
    LaunchedEffect(patientId) {
        viewModel.loadCareGaps(patientId)
        viewModel.loadBestPracticeAdvisories(conditions, age, gender, medications, labResults)
    }
    // The provider's response counts, reloaded whenever a response takes an alert off the list.
    LaunchedEffect(alerts) { viewModel.loadAlertStatistics(providerId) }
    fun alertFor(title: String) = alerts.firstOrNull { it.title == title }
    BackHandler(onBack = onBack)

    Column {
        AlertSummaryBanner(uiState.hardStopCount, uiState.warningCount, uiState.infoCount) { tab = 0 }
        TabRow(selectedTabIndex = tab) {
            listOf("Alerts (${alerts.size})", "Care Gaps", "Advisories").forEachIndexed { index, title ->
                Tab(selected = tab == index, onClick = { tab = index }, text = { Text(title) })
            }
        }
        when (tab) {
            0 -> LazyColumn {
                statistics?.let { stats ->
                    item {
                        Text(
                            "${stats.period}: ${stats.totalAlerts} responses, ${stats.acknowledgedCount} acknowledged, " +
                                "${stats.overriddenCount} overridden, ${stats.cancelledCount} cancelled",
                            Modifier.padding(16.dp)
                        )
                    }
                }
                items(alerts) { alert ->
                    Column(Modifier.fillMaxWidth().clickable { openAlert = alert }.padding(16.dp)) {
                        AlertTypeBadge(alert.type)
                        Text(alert.title)
                    }
                    HorizontalDivider()
                }
            }
            1 -> CareGapsScreen(
                careGaps.filter { category == null || it.measure.category == category },
                { openGap = it }, { _, _ -> }, { category = it }, { viewModel.loadCareGaps(patientId) }, category, uiState.isLoading
            )
            else -> BestPracticeScreen(advisories, {}, { _, _ -> }, { bpa ->
                alertFor("Best Practice: ${bpa.condition}")?.let { viewModel.acknowledgeAlert(it.id, providerId) }
            }, { bpa, days -> alertFor("Best Practice: ${bpa.condition}")?.let { viewModel.deferAlert(it.id, providerId, days) } })
        }
    }
    openGap?.let { gap ->
        CareGapDetailDialog(gap, {}, { openGap = null }, {
            viewModel.closeCareGap(gap.id, providerId)
            openGap = null
        })
    }
    openAlert?.let { alert ->
        CDSAlertDialog(alert, {
            viewModel.acknowledgeAlert(alert.id, providerId)
            openAlert = null
        }, { reason, notes ->
            val overrideReason = OverrideReason.entries.firstOrNull { it.name.equals(reason.trim().replace(' ', '_'), true) }
            viewModel.overrideAlert(alert.id, providerId, overrideReason ?: OverrideReason.OTHER, notes)
            openAlert = null
        }, {
            viewModel.cancelAction(alert.id, providerId)
            openAlert = null
        }, { openAlert = null })
    }
}
