/*
 * ActivityLifecycleIntegration.onFirstFrameDrawn does not finish the display spans on the calling
 * thread. It posts the work to the main looper, and only after the looper idles must both the
 * initial and the full display span be finished.
 */
package app.webview

import android.os.Looper
import io.sentry.android.core.ActivityLifecycleIntegration
import io.sentry.k0_2
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeferredWebTaskTest {
    @Test
    fun firstFrameEndsTheDisplaySpansOnTheMainThread() {
        val full = k0_2("ui.load.full_display")
        val initial = k0_2("ui.load.initial_display")
        ActivityLifecycleIntegration().onFirstFrameDrawn(full, initial)
        // Robolectric's main looper is paused, so work posted there has not run yet.
        assertFalse(initial.isFinished)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(initial.isFinished && full.isFinished)
    }
}
