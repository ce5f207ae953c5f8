/*
 * Drives AIViewModel through AIRepository against HTTP servers started by StubServers under
 * Robolectric, and checks what each AI call leaves in messages, uiState and the model flows. setUp
 * starts the servers and builds a new view model before each test, so no state carries over
 * between tests. Replies arrive asynchronously, so each test makes a call and then polls with
 * waitUntil until the expected state shows up. One test reroutes two hosts to capture request
 * bodies and calls installAiStub in a finally block, so the usual routes come back even when that
 * test fails.
 */
package com.torsario.parsai.ai

import android.app.Application
import android.os.Looper
import com.torsario.parsai.stubs.StubServers
import com.torsario.parsai.stubs.installAiStub
import com.torsario.parsai.stubs.sse
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The clinical AI tools through AIViewModel, AIRepository and the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AIViewModelTest {
    private lateinit var viewModel: AIViewModel

    @Before
    fun setUp() {
        StubServers.start()
        viewModel = AIViewModel(AIRepository(AIStreamingClient(), OkHttpClient()))
    }

    @Test
    fun medicalQuestionIsStreamedIntoTheHistory() {
        viewModel.askMedicalQuestion("Which antibiotic treats otitis media?")
        // Two entries means the user's question plus the streamed reply, so index 1 is the
        // assistant's answer.
        waitUntil { viewModel.messages.value.size == 2 }
        assertTrue(viewModel.messages.value[1].content.startsWith("You asked: \"Which antibiotic treats otitis media?\""))
        // Once the reply is stored, the streaming flag must be off again.
        assertEquals(false, viewModel.uiState.value.isStreaming)
    }

    @Test
    fun chatReplyEndsWithDoneAndIsStored() {
        viewModel.sendMessage("Summarize hypertension care")
        waitUntil { viewModel.messages.value.size == 2 }
        assertTrue(viewModel.messages.value[1].content.contains("hypertension"))
        assertEquals(ChatRole.ASSISTANT, viewModel.messages.value[1].role)
    }

    @Test
    fun patientContextIsSentWithMedicalQuestionAndChat() {
        val bodies = CopyOnWriteArrayList<String>()
        // Only bodies sent to /medical/query on this host are recorded; every request gets an SSE
        // stream holding just [DONE], so each call ends at once.
        StubServers.route("ai.clinic-backend.example") { if (it.path == "/medical/query") bodies += it.body.readUtf8(); sse(listOf("[DONE]")) }
        StubServers.route("chat.service.example") { bodies += it.body.readUtf8(); sse(listOf("[DONE]")) }
        try {
            viewModel.setMedicalContext(Chart("MRN-7001"))
            viewModel.askMedicalQuestion("Which antibiotic treats otitis media?")
            // Waiting for the first body before sending the chat keeps bodies[0] the medical query
            // and bodies[1] the chat, which is the order the asserts below rely on.
            waitUntil { bodies.size == 1 }
            viewModel.sendMessage("Summarize hypertension care")
            waitUntil { bodies.size == 2 }
        } finally {
            installAiStub()
        }
        // The two endpoints carry the same chart under different keys: patient_context for the
        // medical query and medical_context for the chat.
        assertTrue(bodies[0].contains("\"patient_context\":{\"mrn\":\"MRN-7001\"}"))
        assertTrue(bodies[1].contains("\"medical_context\":{\"mrn\":\"MRN-7001\"}"))
    }

    /**
     * The mrn of this PatientContext subclass is the value both request bodies are expected to
     * carry.
     */
    private class Chart(val mrn: String) : PatientContext()

    @Test
    fun blankMessageIsIgnored() {
        viewModel.sendMessage("   ")
        /**
         * The condition is already true, so this wait sets no target; the asserts then check that
         * whitespace-only text added no message and left loading off.
         */
        waitUntil { true }
        assertTrue(viewModel.messages.value.isEmpty())
        assertEquals(false, viewModel.uiState.value.isLoading)
    }

    @Test
    fun drugInteractionsDosageAndCodes() {
        viewModel.checkDrugInteractions(listOf("Warfarin", "Aspirin"))
        waitUntil { viewModel.uiState.value.drugInteractions != null }
        assertEquals(listOf("warfarin + aspirin: increased bleeding risk"), viewModel.uiState.value.drugInteractions)

        viewModel.calculateDosage("amoxicillin", 20f, 30, renalFunction = 40f)
        waitUntil { viewModel.uiState.value.dosageRecommendation != null }
        assertTrue(viewModel.uiState.value.dosageRecommendation!!.startsWith("amoxicillin: 100 mg"))

        viewModel.suggestICD10("type 2 diabetes")
        waitUntil { viewModel.uiState.value.icdSuggestions != null }
        assertEquals("E11.9 - Type 2 diabetes mellitus without complications", viewModel.uiState.value.icdSuggestions!!.first())

        viewModel.suggestCPT("follow-up visit", "4")
        waitUntil { viewModel.uiState.value.cptSuggestions != null }
        assertTrue(viewModel.uiState.value.cptSuggestions!!.first().startsWith("99214"))
    }

    @Test
    fun codeCompletionAndClinicalNote() {
        viewModel.codeComplete("fun main() {}", "kotlin")
        waitUntil { viewModel.uiState.value.codeCompletion != null }
        assertTrue(viewModel.uiState.value.codeCompletion!!.contains("1 line(s) of kotlin"))

        viewModel.generateClinicalNote("Patient reports headache for two days")
        waitUntil { viewModel.uiState.value.generatedNote != null }
        assertTrue(viewModel.uiState.value.generatedNote!!.contains("headache"))
        assertNull(viewModel.uiState.value.error)
    }

    @Test
    fun modelsAndHealth() {
        viewModel.refreshModels()
        waitUntil { viewModel.availableModels.value.isNotEmpty() }
        assertTrue("meditron" in viewModel.availableModels.value)
        // setModel is only called once the connection flag is true; currentModel is read right
        // after it with no wait, so setModel has to update it synchronously.
        waitUntil { viewModel.isConnected.value }
        viewModel.setModel("meditron")
        assertEquals("meditron", viewModel.currentModel.value)
    }

    @Test
    fun cancellingAStreamingReplyIsNoError() {
        viewModel.sendMessage("Tell me a long story")
        // Running the main looper lets the streaming request start before it is cancelled.
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.cancelStreaming()
        // The test passes only if the wait for an error fails, so an error showing up inside the
        // 2000 bound fails it.
        assertTrue(runCatching { waitUntil(2_000) { viewModel.uiState.value.error != null } }.isFailure)
    }
}
