// Stand-in for the on-device translation service (its models are downloaded at run time, which is
// not rebuilt here): every text is handed back as it is, in the app's source language.
package translation

object Translator {
    @JvmStatic
    fun translate(text: String, callback: (String) -> Unit) {
        callback(text)
    }
}
