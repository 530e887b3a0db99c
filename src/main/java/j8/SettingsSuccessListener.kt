package j8

import com.google.android.gms.tasks.OnSuccessListener
import d6.AppLogger

/** The language's translation settings are loaded: reports success to the callback. */
class SettingsSuccessListener(
    private val languageId: String,
    private val callback: (Boolean) -> Unit
) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        AppLogger.log("Language loaded: $languageId")
        callback(true)
    }
}
