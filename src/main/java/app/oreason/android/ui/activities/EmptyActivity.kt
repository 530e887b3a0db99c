package app.oreason.android.ui.activities

import android.app.Activity
import android.os.Bundle
import app.listeners.ResultCallback
import ff.SettingsRequest
import ze.RemoteSettingsClient
import ze.RequestOptions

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
        val code = languageLocale.substringBefore("-")
        val isDownloaded = { _: Boolean -> finish() }
        RemoteSettingsClient.getInstance().fetch(SettingsRequest(code), RequestOptions())
            .addOnSuccessListener(ResultCallback(this, code, isDownloaded))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        cancelled = true
        super.onBackPressed()
    }
}
