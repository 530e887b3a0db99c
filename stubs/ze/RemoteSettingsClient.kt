// Stand-in for the translation-model downloader of the on-device translation service (no model is
// downloaded here): the task succeeds for a known language code and fails for any other.
package ze

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import ff.SettingsRequest
import java.util.Locale

class RemoteSettingsClient private constructor() {

    fun fetch(request: SettingsRequest, options: RequestOptions): Task<Void?> =
        if (request.languageId in Locale.getISOLanguages()) Tasks.forResult(null)
        else Tasks.forException(IllegalArgumentException("No model for language ${request.languageId}"))

    companion object {
        private val instance = RemoteSettingsClient()

        @JvmStatic
        fun getInstance(): RemoteSettingsClient = instance
    }
}
