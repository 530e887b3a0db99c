package util

import translation.Translator

object DialogUtil {
    /** The language code the user downloaded last. */
    @JvmField
    var languageCode: String = ""

    /** The app's default language from its settings. */
    var defaultLanguage: String = ""

    /** Translates the text into the app's language and hands the result to show. */
    fun translateAndShow(text: String, show: (String) -> Unit) {
        Translator.translate(text, show)
    }
}
