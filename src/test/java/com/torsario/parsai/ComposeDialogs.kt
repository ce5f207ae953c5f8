package com.torsario.parsai

import android.view.View
import android.view.ViewGroup
import android.view.inspector.WindowInspector
import androidx.compose.ui.platform.ViewRootForTest
import androidx.test.espresso.IdlingRegistry
import androidx.test.espresso.IdlingResource
import org.junit.rules.ExternalResource

/**
 * Robolectric never draws a dialog window, so the measure pass that a text field in a Compose dialog asks for
 * (Compose runs it from dispatchDraw) never runs and Compose never idles (AppNotIdleException). While this rule
 * is on, each idle check runs that pass on the Compose roots of every window, as drawing the window would.
 */
class ComposeDialogs : ExternalResource(), IdlingResource {
    /**
     * The rule is registered only while a test runs, and idle checks consult it during that time.
     */
    override fun before() { IdlingRegistry.getInstance().register(this) }
    override fun after() { IdlingRegistry.getInstance().unregister(this) }

    override fun getName() = "ComposeDialogs"
    /**
     * No callback is kept. isIdleNow always returns true after its work, so there is never a
     * transition to report.
     */
    override fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback?) {}
    override fun isIdleNow(): Boolean {
        // Only roots with measure or layout pending are run, so an idle check with nothing pending
        // does no work.
        WindowInspector.getGlobalWindowViews().flatMap { it.composeRoots() }
            .filter { it.hasPendingMeasureOrLayout }.forEach { it.measureAndLayoutForTest() }
        return true
    }

    /**
     * The search is depth-first. The children of a Compose root are not searched further.
     */
    private fun View.composeRoots(): List<ViewRootForTest> = when (this) {
        is ViewRootForTest -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeRoots() }
        else -> emptyList()
    }
}
