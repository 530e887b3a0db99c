/*
 * Asks AppLogger whether the active network offers internet, using the held context.
 */
package core

import android.content.Context
import d6.AppLogger

class ConnectionChecker(private val context: Context) {
    fun isConnected(): Boolean = AppLogger.isNetworkAvailable(context)
}
