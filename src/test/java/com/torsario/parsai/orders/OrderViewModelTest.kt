/*
 * Drives OrderViewModel against a real OrderRepository under Robolectric, covering lab, imaging
 * and referral orders, order sets, signing and cancellation. Each test reads both the view model's
 * state flows and the repository's flows. Results of the view model's asynchronous work appear
 * only once the main looper runs, so every submit, sign, cancel or prior-auth check is followed by
 * idle() before state is read. The @Before sets patient and provider context before any order is
 * started. placeLab() bundles the common lab submission and returns the new order's id.
 */
package com.torsario.parsai.orders

import android.app.Application
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The order jobs through OrderViewModel and OrderRepository, built as the Hilt code builds them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderViewModelTest {
    /**
     * JUnit creates a new instance per test method, so each test gets an empty repository and no
     * orders carry over between tests.
     */
    private val repository = OrderRepository()
    /**
     * The view model writes into the same repository the assertions read, so repository flows show
     * exactly what it stored.
     */
    private val vm = OrderViewModel(repository)

    /**
     * Runs main-looper tasks due within ms of fake time. The default 0 runs only what is already
     * due, while a larger value lets delayed work come due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Before
    fun context() {
        vm.setPatientContext("pat1", "John Smith")
        vm.setProviderContext("prov1", "Dr. Sarah Johnson")
        // Flushes whatever the two context setters queued, so each test starts from a settled
        // state.
        idle()
    }

    /**
     * Submits one STAT CBC order with one diagnosis and returns the id the view model reports; the
     * !! fails the test if submission left no id.
     */
    private fun placeLab(): String {
        vm.startLabOrder()
        vm.addLabPanel("CBC")
        vm.updateLabOrderDetails(priority = OrderPriority.STAT, diagnoses = listOf(DiagnosisCode("R53.83", "Fatigue", true)))
        vm.submitLabOrder()
        // Without this idle the submission has not finished and lastCreatedOrderId would still be
        // null.
        idle()
        return vm.uiState.value.lastCreatedOrderId!!
    }

    @Test
    fun labOrderIsSubmittedAndAwaitsSignature() {
        val id = placeLab()
        // single() also asserts that exactly one order reached the pending log.
        val order = repository.pendingAuditLog.value.single()
        assertEquals(id, order.orderId)
        // The CBC panel is expected to expand to exactly one test carrying this code.
        assertEquals("85025", order.tests.single().code)
        assertEquals(OrderPriority.STAT, order.orderPriority)
        assertEquals("R53.83", order.diagnosisCodes.single().code)
        assertTrue(vm.uiState.value.orderCreatedSuccess)
        assertEquals(listOf(id), vm.uiState.value.pendingOrders.map { it.orderId })
        // A successful submit clears the draft's selected tests, so the next lab order starts
        // empty.
        assertTrue(vm.labOrderState.value.selectedTests.isEmpty())
    }

    @Test
    fun imagingOrderChecksContrastCreatinineAndPriorAuth() {
        vm.startImagingOrder()
        vm.selectModality(ImagingModality.CT)
        vm.selectBodyPart("Head")
        vm.updateImagingOrderDetails(contrast = true, creatinine = 2.1, indication = "Headache")
        // Both flags are read with no idle, so they must be set synchronously from contrast on and
        // creatinine 2.1.
        assertTrue(vm.uiState.value.showContrastOptions)
        assertTrue(vm.uiState.value.showCreatinineWarning)
        vm.checkPriorAuth()
        // The prior-auth result is only read after a full second of looper time has passed.
        idle(1000)
        assertEquals(PriorAuthStatus.PENDING, vm.imagingOrderState.value.priorAuthStatus)
        vm.submitImagingOrder()
        idle()
        // The list is compared in order, so the creatinine alert must come before the prior-auth
        // alert.
        assertEquals(listOf("Elevated Creatinine", "Prior Authorization Required"), vm.cdsAlerts.value.map { it.title })
        // The description joins the modality label and the body part: CT with Head gives "CT Scan
        // - Head".
        assertEquals("CT Scan - Head", vm.uiState.value.pendingOrders.single().description)
    }

    @Test
    fun criticalPregnancyAlertBlocksImagingOrder() {
        vm.startImagingOrder()
        vm.selectModality(ImagingModality.XRAY)
        // An X-ray with a pregnant status and no body part is enough to raise the pregnancy flag.
        vm.updateImagingOrderDetails(pregnancyStatus = PregnancyStatus.PREGNANT)
        assertTrue(vm.uiState.value.showPregnancyWarning)
        vm.submitImagingOrder()
        idle()
        // Submitting with a critical alert puts that alert's message in errorMessage instead of
        // storing an order.
        assertEquals("Radiation exposure may be harmful to fetus. Consider alternative imaging.", vm.uiState.value.errorMessage)
        assertTrue(repository.labOrders.value.isEmpty())
    }

    @Test
    fun referralOrderAndLetter() {
        vm.startReferralOrder()
        vm.selectSpecialty("Cardiology")
        // Takes the first provider listed for the chosen specialty; the letter below is expected
        // to be addressed to that provider.
        vm.selectReferralProvider(vm.referralOrderState.value.availableProviders.first())
        vm.updateReferralOrderDetails(urgency = ReferralUrgency.URGENT, clinicalQuestion = "Chest pain evaluation")
        vm.submitReferralOrder()
        idle()
        // The letter is built from the referral just submitted, found by its id.
        vm.generateReferralLetter(vm.uiState.value.lastCreatedOrderId!!)
        idle()
        val letter = vm.uiState.value.generatedReferralLetter!!
        assertTrue(letter.contains("TO: Dr. John Smith"))
        assertTrue(letter.contains("Chest pain evaluation"))
        // Generating the letter also marks the stored referral, not just the UI state.
        assertTrue(repository.referrals.value.single().referralLetterGenerated)
    }

    @Test
    fun orderSetIsPickedAdjustedAndPlaced() {
        // The view model starts with six order sets before any search.
        assertEquals(6, vm.uiState.value.orderSets.size)
        // The search term "diabetes" must match exactly one set, which single() enforces.
        vm.searchOrderSets("diabetes")
        val set = vm.uiState.value.orderSetSearchResults.single()
        vm.applyOrderSet(set)
        idle()
        // Applying the set fills the lab draft with its four tests and its one diagnosis.
        assertEquals(4, vm.labOrderState.value.selectedTests.size)
        assertEquals("E11.9", vm.labOrderState.value.diagnoses.single().code)
        // Removing one of the four tests leaves 4 - 1 = 3, the count the stored order must carry.
        vm.removeLabTest(vm.labOrderState.value.selectedTests.first())
        vm.submitLabOrder()
        idle()
        assertEquals(3, repository.pendingAuditLog.value.single().tests.size)
        // The applied set is found by id, and its usage count rises from 0 to 1.
        assertEquals(1, repository.defaultAlertTypes.value.first { it.id == set.id }.usageCount)
    }

    @Test
    fun signingWithPasswordBiometricCoSignAndBatch() {
        val first = placeLab()
        // This password is accepted, so the order moves to SIGNED.
        vm.signOrder(first, OrderType.LAB, "secret1")
        idle()
        assertTrue(vm.signatureState.value.signatureSuccess)
        assertEquals(OrderStatus.SIGNED, repository.pendingAuditLog.value.single { it.orderId == first }.orderStatus)
        // Co-signs the already signed order with the same password; nothing is asserted on it.
        vm.coSignOrder(first, OrderType.LAB, "secret1")
        // placeLab() runs first, so a new order is placed and then signed by biometric.
        vm.signWithBiometric(placeLab(), OrderType.LAB)
        idle()
        val a = placeLab()
        val b = placeLab()
        vm.batchSign(listOf(a to OrderType.LAB, b to OrderType.LAB), "secret1")
        idle()
        // Two orders are batch-signed; with the order signed by password and the biometric one,
        // all four are signed and none stay pending.
        assertEquals(2, vm.signatureState.value.batchSignCompleted)
        assertTrue(vm.uiState.value.pendingOrders.isEmpty())
    }

    @Test
    fun wrongPasswordIsRefused() {
        val id = placeLab()
        // A short wrong password is refused.
        vm.signOrder(id, OrderType.LAB, "abc")
        idle()
        assertEquals("Invalid credentials", vm.signatureState.value.signatureError)
        assertFalse(vm.signatureState.value.signatureSuccess)
        // The refused order is still the only pending one.
        assertEquals(listOf(id), vm.uiState.value.pendingOrders.map { it.orderId })
    }

    @Test
    fun cancelOrder() {
        val id = placeLab()
        // Cancelling requires a reason string alongside the id and type.
        vm.cancelOrder(id, OrderType.LAB, "Entered in error")
        idle()
        assertTrue(vm.uiState.value.orderCancelledSuccess)
        assertEquals(OrderStatus.CANCELLED, repository.pendingAuditLog.value.single().orderStatus)
        assertTrue(vm.uiState.value.pendingOrders.isEmpty())
        // History holds exactly one entry for this id with status CANCELLED.
        assertNotNull(vm.uiState.value.orderHistory.singleOrNull { it.orderId == id && it.status == OrderStatus.CANCELLED })
    }

    @Test
    fun creatinineEnteredAfterContrastWarns() {
        vm.startImagingOrder()
        vm.selectModality(ImagingModality.CT)
        vm.updateImagingOrderDetails(contrast = true)
        // Creatinine is entered in a separate update after contrast, and the warning must still
        // appear.
        vm.updateImagingOrderDetails(creatinine = 2.1)
        assertTrue(vm.uiState.value.showCreatinineWarning)
    }

    @Test
    fun cancelOfAnUnsupportedTypeIsNotReportedDone() {
        val id = placeLab()
        // The id is for a lab order, but the type given is MEDICATION, which cancel does not
        // handle.
        vm.cancelOrder(id, OrderType.MEDICATION, "Entered in error")
        idle()
        assertFalse(vm.uiState.value.orderCancelledSuccess)
        assertEquals("Unsupported order type", vm.uiState.value.errorMessage)
    }

    @Test
    fun submittedTestIsNotFlaggedAsItsOwnDuplicate() {
        // Once submitted, the CBC must not count as a duplicate of itself, so no warning remains.
        placeLab()
        assertNull(vm.uiState.value.duplicateTestWarning)
    }
}
