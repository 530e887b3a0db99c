/*
 * Assigns incoming text to the shared state so composables reading it show it.
 */
package dialog

import androidx.compose.runtime.MutableState

class DialogTextSetterI(private val text: MutableState<String>) : (String) -> Unit {

    override fun invoke(v: String) {
        text.value = v
    }
}
