// Stand-in for Sentry's activity lifecycle integration (the SDK is not on the class path): when an
// activity's first frame is drawn, its time-to-display spans end on the main thread.
package io.sentry.android.core

import android.os.Handler
import android.os.Looper
import app.webview.DeferredWebTask
import io.sentry.k0_2

class ActivityLifecycleIntegration {
    /** Posts the span ending to the main thread (DeferredWebTask mode 1). */
    fun onFirstFrameDrawn(fullDisplaySpan: k0_2?, initialDisplaySpan: k0_2?) {
        Handler(Looper.getMainLooper()).post(DeferredWebTask(this, fullDisplaySpan, initialDisplaySpan, 1))
    }

    /**
     * Ends the initial-display span, and the full-display one with it: the app reports no later
     * full display here.
     */
    fun s(fullDisplaySpan: k0_2?, initialDisplaySpan: k0_2?) {
        initialDisplaySpan?.finish()
        fullDisplaySpan?.finish()
    }
}
