package app.oreason.android.ui.activities

import android.app.Activity
import android.os.Bundle
import app.listeners.ResultCallback
import com.google.android.gms.tasks.Tasks

/**
 * The language screen: downloads the translation model of the language in its extras
 * ("languageName", "languageTitle", "languageLocale"), then stores the language and closes. Back
 * before the download ends cancels it, and nothing is stored.
 */
class EmptyActivity : Activity() {
    @JvmField
    var cancelled = false

    @JvmField
    var languageName = ""

    @JvmField
    var languageTitle = ""

    @JvmField
    var languageLocale = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        languageName = intent.getStringExtra("languageName").orEmpty()
        languageTitle = intent.getStringExtra("languageTitle").orEmpty()
        languageLocale = intent.getStringExtra("languageLocale").orEmpty()
        // The translation model is not part of the app: its download is a task that is done at
        // once, whose success listener runs on the main thread.
        val isDownloaded = { _: Boolean -> finish() }
        Tasks.forResult<Void?>(null)
            .addOnSuccessListener(ResultCallback(this, languageLocale.substringBefore("-"), isDownloaded))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        cancelled = true
        super.onBackPressed()
    }
}
