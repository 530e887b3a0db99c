/*
 * Shows text from DialogUtil.translateAndShow as a short toast in the auth fragment's context.
 */
package fragments

import android.widget.Toast

class TranslationToastCallback(private val fragment: AuthFragment) : (String) -> Unit {
    override fun invoke(translatedText: String) {
        Toast.makeText(
            fragment.requireContext(),
            translatedText,
            Toast.LENGTH_SHORT
        ).show()
    }
}
