/*
 * Writes debug and error lines to logcat under one tag, and checks whether the active network
 * offers internet.
 */
package d6

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import h6.ErrorCode

object AppLogger {
    private const val TAG = "AppLogger"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun logError(code: ErrorCode) {
        // Logs only the enum constant's name.
        Log.e(TAG, "error ${code.name}")
    }

    /** True when the active network can reach the internet. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, answers false before the capability test
        // runs.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork ?: return false) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
