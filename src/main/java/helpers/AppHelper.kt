/*
 * Static helpers for Java callers: logEvent writes to the debug log under "Base Library", and the
 * network check defers to AppLogger.
 */
package helpers

import android.content.Context
import d6.AppLogger
import logging.Logger

object AppHelper {
    @JvmStatic
    fun logEvent(event: String) {
        Logger.log("Base Library", "Event: $event")
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = AppLogger.isNetworkAvailable(context)
}
