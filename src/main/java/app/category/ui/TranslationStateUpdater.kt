/*
 * Writes each translation it receives into the held state, replacing the previous value.
 */
package app.category.ui

import s0.h1_2

class TranslationStateUpdater(
    private val translationState: h1_2<String>
) : (String) -> Unit {
    override fun invoke(translation: String) {
        translationState.value = translation
    }
}
