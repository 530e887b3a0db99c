/*
 * Gives the languages on offer as a fixed list, built anew on each call. Codes are two letters, or
 * a language plus a region, as in "pt-BR", where the regional variant differs.
 */
package language

/** The languages the app offers. */
class AMSAppLanguages {
    fun getAllLanguages(): List<AMSLanguageData> = listOf(
        AMSLanguageData("en", "English", "English"),
        AMSLanguageData("ar", "Arabic", "العربية"),
        AMSLanguageData("de", "German", "Deutsch"),
        AMSLanguageData("es", "Spanish", "Español"),
        AMSLanguageData("fr", "French", "Français"),
        AMSLanguageData("hi", "Hindi", "हिन्दी"),
        AMSLanguageData("it", "Italian", "Italiano"),
        AMSLanguageData("pt-BR", "Portuguese (Brazil)", "Português (Brasil)"),
        AMSLanguageData("pt-PT", "Portuguese (Portugal)", "Português (Portugal)"),
        AMSLanguageData("zh-CN", "Chinese (Simplified)", "简体中文"),
    )
}
