// Stand-in for OneSignal's permission activity (the SDK is not on the class path): a permission result
// goes to a on the main thread (BackgroundTask mode 4), which keeps whether it was granted and closes
// the activity.
package com.onesignal.core.activities

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import app.webview.BackgroundTask

class PermissionsActivity : Activity() {
    @JvmField var granted: Boolean? = null

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        Handler(Looper.getMainLooper()).post(BackgroundTask(4, grantResults, this))
    }

    companion object {
        @JvmStatic
        fun a(grantResults: IntArray, activity: PermissionsActivity) {
            activity.granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            activity.finish()
        }
    }
}
