/*
 * Stores every string it is given as the held state's new value.
 */
package app.category.ui

import s0.h1_2

class TranslationValueUpdater(
    private val translationState: h1_2<String>
) : (String) -> Unit {
    override fun invoke(translation: String) {
        translationState.value = translation
    }
}
