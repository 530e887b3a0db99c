/*
 * Each call overwrites the held string state with the translation it receives.
 */
package app.category.ui

import s0.h1_2

class TranslationSetter(
    private val state: h1_2<String>
) : (String) -> Unit {
    override fun invoke(translation: String) {
        state.value = translation
    }
}
