package com.torsario.parsai.orders.ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.torsario.parsai.ComposeDialogs
import com.torsario.parsai.orders.OrderPriority
import com.torsario.parsai.orders.OrderRepository
import com.torsario.parsai.orders.OrderStatus
import com.torsario.parsai.orders.OrderViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Signing from the sign-orders screen's password dialogs with the view model the Hilt code builds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w480dp-h2400dp")
class SignOrdersScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val dialogs = ComposeDialogs()

    private val repository = OrderRepository()
    private val vm = OrderViewModel(repository).apply {
        setPatientContext("pat1", "John Smith")
        setProviderContext("prov1", "Dr. Sarah Johnson")
    }

    private fun place() {
        vm.startLabOrder()
        vm.addLabPanel("CBC")
        vm.updateLabOrderDetails(priority = OrderPriority.ROUTINE)
        vm.submitLabOrder()
    }

    private fun show() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { SignOrdersScreen(viewModel = vm) }
    }

    @Test
    fun wrongPasswordIsRefusedAndTheRightOneSigns() {
        place()
        show()
        compose.onNodeWithText("Sign").performClick()
        compose.onNodeWithText("Password").performTextInput("abc")
        compose.onNodeWithText("Sign Order").performClick()
        assertEquals("Invalid credentials", vm.signatureState.value.signatureError)
        assertEquals(OrderStatus.DRAFT, repository.pendingAuditLog.value.single().orderStatus)
        compose.onNodeWithText("Sign").performClick()
        compose.onNodeWithText("Password").performTextInput("secret1")
        compose.onNodeWithText("Sign Order").performClick()
        assertEquals(OrderStatus.SIGNED, repository.pendingAuditLog.value.single().orderStatus)
        compose.onNodeWithText("All orders signed!").assertExists()
    }

    @Test
    fun selectedOrdersAreBatchSigned() {
        place()
        place()
        show()
        compose.onNodeWithText("Select All").performClick()
        compose.onNodeWithText("Sign 2 Orders").performClick()
        compose.onNodeWithText("Password").performTextInput("secret1")
        compose.onAllNodesWithText("Sign").onLast().performClick()
        assertEquals(listOf(OrderStatus.SIGNED, OrderStatus.SIGNED), repository.pendingAuditLog.value.map { it.orderStatus })
        compose.onNodeWithText("All orders signed!").assertExists()
    }
}
