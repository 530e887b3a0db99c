// Stand-ins for FCM's metadata (r: b, the app version, read by d() from the package manager) and its
// intent dispatcher (l_2: b sends the intent as a broadcast to the app's own package).
package re

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.PackageInfoCompat

class r(private val context: Context) {
    @JvmField var b: String? = null

    fun d() {
        b = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toString()
    }
}

class l_2(private val context: Context) {
    fun b(intent: Intent) = context.sendBroadcast(intent.setPackage(context.packageName))
}
