/*
 * Hilt-injected application that creates notification channels at startup, supplies the app-wide
 * Coil image loader settings and routes the platform's low-memory and trim callbacks into one
 * handler. Hilt fills the injected fields inside super.onCreate(), so onCreate uses them only
 * after that call. Coil builds the image loader through newImageLoader the first time it asks for
 * one, and onCreate triggers that on a background thread. Each platform trim level is mapped to a
 * MemoryPressureLevel and passed to handleMemoryPressure.
 */
package com.torsario.parsai

import android.util.Log
import coil.Coil
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.torsario.parsai.learning.SelfImprovementService
import com.torsario.parsai.learning.SyncService
import com.torsario.parsai.notification.NotificationHelper
import dagger.hilt.android.HiltAndroidApp
import java.util.concurrent.Executors
import javax.inject.Inject
import okio.Path.Companion.toOkioPath

@HiltAndroidApp
class ParsAIApplication : BaseParsAIApplication(), ImageLoaderFactory {

    @Inject
    lateinit var notificationHelper: NotificationHelper

    /** The learning sync and self-improvement services start their loops when built, with the app. */
    @Inject
    lateinit var syncService: SyncService

    @Inject
    lateinit var selfImprovementService: SelfImprovementService

    override fun onCreate() {
        super.onCreate()

        // A failure to create the channels is only logged, so startup continues without them.
        try {
            notificationHelper.createNotificationChannels()
        } catch (e: Exception) {
            Log.e("ParsAIApplication", "Failed to create notification channels", e)
        }

        // Build the shared image loader off the main thread
        Executors.newSingleThreadExecutor().execute {
            // Because this class implements ImageLoaderFactory, the first Coil.imageLoader call
            // builds the shared loader through newImageLoader, so that work runs here and not on
            // the main thread.
            Coil.imageLoader(this)
        }
    }

    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .memoryCache {
                coil.memory.MemoryCache.Builder(this)
                    .maxSizePercent(0.25) // Use 25% of available memory
                    .build()
            }
            .diskCache {
                // Entries are stored directly in the app cache directory and capped at 52,428,800
                // bytes.
                coil.disk.DiskCache.Builder()
                    .directory(cacheDir.toOkioPath())
                    .maxSizeBytes(50L * 1024 * 1024) // 50MB disk cache
                    .build()
            }
            .memoryCachePolicy(coil.request.CachePolicy.ENABLED)
            .diskCachePolicy(coil.request.CachePolicy.ENABLED)
            .respectCacheHeaders(false) // Ignore cache headers
            .crossfade(true)
            .crossfade(200) // 200ms crossfade duration
            .build()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Log.w("ParsAIApplication", "Low memory warning received")
        // Handled the same as TRIM_MEMORY_RUNNING_LOW.
        handleMemoryPressure(MemoryPressureLevel.LOW)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)

        // The running levels arrive while the app is still in use, and the three background levels
        // share one pressure level; any other value does nothing.
        when (level) {
            TRIM_MEMORY_UI_HIDDEN -> {
                handleMemoryPressure(MemoryPressureLevel.UI_HIDDEN)
            }
            TRIM_MEMORY_RUNNING_MODERATE -> {
                handleMemoryPressure(MemoryPressureLevel.MODERATE)
            }
            TRIM_MEMORY_RUNNING_LOW -> {
                Log.w("ParsAIApplication", "Running low, releasing non-critical resources")
                handleMemoryPressure(MemoryPressureLevel.LOW)
            }
            TRIM_MEMORY_RUNNING_CRITICAL -> {
                Log.w("ParsAIApplication", "Running critical, releasing all possible resources")
                handleMemoryPressure(MemoryPressureLevel.CRITICAL)
            }
            TRIM_MEMORY_BACKGROUND,
            TRIM_MEMORY_MODERATE,
            TRIM_MEMORY_COMPLETE -> {
                handleMemoryPressure(MemoryPressureLevel.BACKGROUND)
            }
        }
    }

    /**
     * Every constant is listed, so a new MemoryPressureLevel needs a branch here.
     */
    fun handleMemoryPressure(level: MemoryPressureLevel) {
        // No resources are released at any level yet
        when (level) {
            MemoryPressureLevel.UI_HIDDEN,
            MemoryPressureLevel.MODERATE,
            MemoryPressureLevel.LOW,
            MemoryPressureLevel.CRITICAL,
            MemoryPressureLevel.BACKGROUND -> Unit
        }
    }

    enum class MemoryPressureLevel {
        UI_HIDDEN,
        MODERATE,
        LOW,
        CRITICAL,
        BACKGROUND
    }

    companion object
}
