/*
 * Checks under Robolectric that the app's string resources resolve and that the manifest declares
 * MainActivity as the package's launch activity.
 */
package com.torsario.parsai

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The build's Android setup: the app's resources (from aapt's apk) and its manifest load. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AndroidSetupTest {
    @Test
    fun resourcesAndManifestLoad() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("Cancel", context.getString(R.string.action_cancel))
        // The launch intent comes from the manifest's launcher entry; if there is none, the safe
        // calls make the class name null and the assertion fails instead of throwing.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        assertEquals("com.torsario.parsai.MainActivity", launch?.component?.className)
    }
}
