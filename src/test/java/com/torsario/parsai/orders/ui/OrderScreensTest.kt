/*
 * Renders the order-entry, hub, history and sign-orders composables in a Robolectric
 * ComponentActivity and drives them with Compose test finders. Afterwards it checks the shared
 * OrderViewModel and its OrderRepository. Patient and provider context are set when the view model
 * is built, so every screen opens with context in place. placeLab() creates pending orders
 * straight through the view model and runs the main looper before any screen is shown. history()
 * opens OrdersFlow on its history view, where the cancel and co-sign tests start.
 */
package com.torsario.parsai.orders.ui

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.torsario.parsai.orders.OrderRepository
import com.torsario.parsai.orders.OrderStatus
import com.torsario.parsai.orders.OrderType
import com.torsario.parsai.orders.OrderViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.torsario.parsai.ComposeDialogs

/** The order-entry and sign-orders screens with the view model the Hilt code builds (OrderRepository). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w480dp-h2400dp")
class OrderScreensTest {
    /**
     * The empty rule launches no activity itself; show() builds one, and the rule finds its
     * composition.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val dialogs = ComposeDialogs()

    private val repository = OrderRepository()
    /**
     * Context is set once here, since the tests never call setPatientContext or setProviderContext
     * again.
     */
    private val vm = OrderViewModel(repository).apply {
        setPatientContext("pat1", "John Smith")
        setProviderContext("prov1", "Dr. Sarah Johnson")
    }

    private fun show(content: @androidx.compose.runtime.Composable () -> Unit) {
        // Each call builds and starts a fresh activity; a test calls show() or history() once and
        // then drives that content.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)
    }

    @Test
    fun labOrderPickedBySearchIsSubmitted() {
        vm.startLabOrder()
        var submitted = false
        show { LabOrderScreen(viewModel = vm, onSubmit = { submitted = true }) }
        // Types into the first editable node, which this test relies on being the lab search
        // field.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Lipid")
        // Clicking the "Lipid Panel" result adds it, and the stored test is expected to carry code
        // 80061.
        compose.onNodeWithText("Lipid Panel").performClick()
        compose.onNodeWithText("Submit").performClick()
        // Lets the submit finish before the repository is read.
        compose.waitForIdle()
        assertEquals("80061", repository.pendingAuditLog.value.single().tests.single().code)
        // The screen must also call its onSubmit callback once the order is placed.
        assertEquals(true, submitted)
    }

    @Test
    fun imagingOrderWarnsOnElevatedCreatinine() {
        vm.startImagingOrder()
        show { ImagingOrderScreen(viewModel = vm) }
        compose.onNodeWithText("CT Scan").performClick()
        // onNode fails unless exactly one toggleable node exists; turning it on opens a dialog
        // that OK then dismisses.
        compose.onNode(isToggleable()).performClick()
        compose.onNodeWithText("OK").performClick()
        // The creatinine field is found by its label text; 2.1 must be high enough to show the
        // hydration hint.
        compose.onNode(hasSetTextAction() and hasText("Creatinine (mg/dL)")).performTextInput("2.1")
        compose.onNodeWithText("Elevated - consider hydration protocol").assertExists()
    }

    @Test
    fun referralOrderIsSubmitted() {
        vm.startReferralOrder()
        show { ReferralOrderScreen(viewModel = vm) }
        compose.onNodeWithText("Cardiology").performClick()
        // The provider is picked by its full display text, but the stored referral keeps only the
        // name without credentials.
        compose.onNodeWithText("Dr. John Smith, MD, FACC").performClick()
        compose.onNode(hasSetTextAction() and hasText("Clinical Question *")).performTextInput("Chest pain evaluation")
        compose.onNodeWithText("Submit").performClick()
        compose.waitForIdle()
        assertEquals("Dr. John Smith", repository.referrals.value.single().referToProvider.name)
    }

    @Test
    fun ordersHubAppliesAnOrderSetFromSearch() {
        show { OrdersScreen("pat1", "John Smith", "prov1", "Dr. Sarah Johnson", viewModel = vm) }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("chest")
        // More than one node may carry the set's title, so the first one is clicked.
        compose.onAllNodesWithText("Chest Pain Workup")[0].performClick()
        compose.waitForIdle()
        // Applying the set from the hub fills the lab draft with its five tests.
        assertEquals(5, vm.labOrderState.value.selectedTests.size)
    }

    private fun placeLab(): String {
        vm.startLabOrder()
        vm.addLabPanel("CBC")
        vm.submitLabOrder()
        // No screen is shown yet, so the main looper is run directly instead of waiting on
        // Compose.
        shadowOf(Looper.getMainLooper()).idle()
        return vm.uiState.value.lastCreatedOrderId!!
    }

    private fun history() {
        show { OrdersFlow("pat1", "John Smith", onBack = {}, viewModel = vm, provider = null) }
        // The history view is opened through the button with this content description.
        compose.onNodeWithContentDescription("Order History").performClick()
    }

    @Test
    fun orderIsCancelledFromHistoryWithAReason() {
        placeLab()
        history()
        compose.onNodeWithText("Cancel Order").performClick()
        // A reason from the list must be chosen before Confirm.
        compose.onNodeWithText("Duplicate order").performClick()
        compose.onNodeWithText("Confirm").performClick()
        // The history row's status label changes to Cancelled.
        compose.onNodeWithText("Cancelled").assertExists()
        assertEquals(OrderStatus.CANCELLED, repository.pendingAuditLog.value.single().orderStatus)
    }

    @Test
    fun signedOrderCoSignRefusesAWrongPassword() {
        val id = placeLab()
        vm.signOrder(id, OrderType.LAB, "secret1")
        // The order is signed before history opens, so its row offers Co-Sign.
        shadowOf(Looper.getMainLooper()).idle()
        history()
        compose.onNodeWithText("Co-Sign").performClick()
        compose.onNodeWithText("Password").performTextInput("abc")
        compose.onNodeWithText("Sign Order").performClick()
        // The error is expected on exactly two nodes at once.
        compose.onAllNodesWithText("Invalid credentials").assertCountEquals(2)
        // Replacing the text, rather than appending to it, leaves only the right password in the
        // field.
        compose.onNodeWithText("Password").performTextReplacement("secret1")
        compose.onNodeWithText("Sign Order").performClick()
        compose.onNodeWithText("Signature recorded").assertExists()
    }

    @Test
    fun wrongPasswordIsRefusedAndTheRightOneSigns() {
        placeLab()
        show { SignOrdersScreen(viewModel = vm) }
        // With a single pending order, "Sign" matches only that row's button.
        compose.onNodeWithText("Sign").performClick()
        compose.onNodeWithText("Password").performTextInput("abc")
        compose.onNodeWithText("Sign Order").performClick()
        assertEquals("Invalid credentials", vm.signatureState.value.signatureError)
        // A refused password leaves the order as DRAFT.
        assertEquals(OrderStatus.DRAFT, repository.pendingAuditLog.value.single().orderStatus)
        // Cancelled, the dialog opens again without the old error
        compose.onNodeWithText("Cancel").performClick()
        compose.onNodeWithText("Sign").performClick()
        // Reopening the dialog must not show the error left from the previous attempt.
        compose.onNodeWithText("Invalid credentials").assertDoesNotExist()
        compose.onNodeWithText("Password").performTextInput("abc")
        compose.onNodeWithText("Sign Order").performClick()
        // The dialog stays open with the error, and takes the right password in its place.
        compose.onNodeWithText("Invalid credentials").assertExists()
        // The error dialog stays open and takes the right password in place of the wrong one.
        compose.onNodeWithText("Password").performTextReplacement("secret1")
        compose.onNodeWithText("Sign Order").performClick()
        assertEquals(OrderStatus.SIGNED, repository.pendingAuditLog.value.single().orderStatus)
        // Once the last pending order is signed, the screen shows its completed message.
        compose.onNodeWithText("All orders signed!").assertExists()
    }

    @Test
    fun selectedOrdersAreBatchSigned() {
        placeLab()
        placeLab()
        show { SignOrdersScreen(viewModel = vm) }
        // The error a row's dialog left behind is not shown when the batch dialog opens
        compose.onAllNodesWithText("Sign")[0].performClick()
        compose.onNodeWithText("Password").performTextInput("abc")
        compose.onNodeWithText("Sign Order").performClick()
        // Closes the row dialog, leaving the refused attempt behind before the batch dialog opens.
        compose.onNodeWithText("Cancel").performClick()
        compose.onNodeWithText("Select All").performClick()
        // With both rows selected, the batch button's label counts them: "Sign 2 Orders".
        compose.onNodeWithText("Sign 2 Orders").performClick()
        compose.onNodeWithText("Invalid credentials").assertDoesNotExist()
        compose.onNodeWithText("Password").performTextInput("secret1")
        // Row buttons also read "Sign", so the last such node is taken as the batch dialog's
        // confirm.
        compose.onAllNodesWithText("Sign").onLast().performClick()
        // Both orders in the pending log are expected to be signed, in the order they were placed.
        assertEquals(listOf(OrderStatus.SIGNED, OrderStatus.SIGNED), repository.pendingAuditLog.value.map { it.orderStatus })
        compose.onNodeWithText("All orders signed!").assertExists()
    }
}
