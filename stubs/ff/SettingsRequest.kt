// Stand-in for the translation-model download request of the on-device translation service (not
// rebuilt here): it names the language whose model is wanted.
package ff

class SettingsRequest(val languageId: String)
