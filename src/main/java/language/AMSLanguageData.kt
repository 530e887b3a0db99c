package language

/** code as "en" or "pt-BR"; name in English; title in the language itself. */
data class AMSLanguageData(val code: String, val name: String, val title: String)
