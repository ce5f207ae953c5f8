package com.torsario.parsai.orders.ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.torsario.parsai.orders.OrderRepository
import com.torsario.parsai.orders.OrderViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Order sets from the orders flow: browse, pick a set, apply it, and place the lab order it fills. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w480dp-h2400dp")
class OrderSetScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val repository = OrderRepository()
    private val vm = OrderViewModel(repository)

    /** A set picked from the hub's search opens its lab order too; Browse then shows the list again, not that order. */
    @Test
    fun orderSetIsPickedAppliedAndPlaced() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            OrdersFlow("pat1", "John Smith", onBack = {}, viewModel = vm, provider = null)
        }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("chest")
        compose.onAllNodesWithText("Chest Pain Workup")[0].performClick()
        compose.onNodeWithText("Submit").performClick()
        compose.onNodeWithText("Browse All Order Sets").performClick()
        compose.onNodeWithText("Diabetes Management").performClick()
        compose.onNodeWithText("• E11.9: Type 2 Diabetes Mellitus").assertExists()
        compose.onNodeWithText("Apply Selected").performClick()
        compose.onNodeWithText("Submit").performClick()
        compose.waitForIdle()
        val orders = repository.pendingAuditLog.value
        assertEquals(listOf("93000", "82553", "85025", "80048", "82550"), orders[0].tests.map { it.code })
        assertEquals(listOf("83036", "80053", "80061", "81003"), orders[1].tests.map { it.code })
        assertEquals("E11.9", orders[1].diagnosisCodes.single().code)
    }

    /** Only the labs still ticked in the set's dialog reach the lab order draft. */
    @Test
    fun untickedLabIsLeftOutWhenTheSetIsApplied() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            OrdersFlow("pat1", "John Smith", onBack = {}, viewModel = vm, provider = null)
        }
        compose.onNodeWithText("Browse All Order Sets").performClick()
        compose.onNodeWithText("Diabetes Management").performClick()
        // The dialog's rows are siblings in one lazy list; the third checkbox is the third lab, Lipid Panel (80061).
        compose.onAllNodes(isToggleable())[2].performClick()
        compose.onNodeWithText("Apply Selected").performClick()
        compose.waitForIdle()
        assertEquals(listOf("83036", "80053", "81003"), vm.labOrderState.value.selectedTests.map { it.code })
    }
}
