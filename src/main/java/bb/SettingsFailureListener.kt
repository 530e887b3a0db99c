package bb

import com.google.android.gms.tasks.OnFailureListener
import d6.AppLogger

/** Loading the language failed: reports it to the callback. */
class SettingsFailureListener(private val callback: (Boolean) -> Unit) : OnFailureListener {
    override fun onFailure(e: Exception) {
        AppLogger.log("Language not loaded: ${e.message}")
        callback(false)
    }
}
