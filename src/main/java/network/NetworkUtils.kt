/*
 * A static network check for Java callers; AppLogger.isNetworkAvailable does the work.
 */
package network

import android.content.Context
import d6.AppLogger

object NetworkUtils {
    @JvmStatic
    fun isConnected(context: Context): Boolean = AppLogger.isNetworkAvailable(context)
}
