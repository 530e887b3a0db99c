/*
 * Renders ConfirmDialog.showContentB with the stored flags and bit 1 forced on, ignoring the
 * changed argument.
 */
package dialog

import androidx.compose.runtime.Composer

class DialogContentB(private val dialog: ConfirmDialog, private val flags: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        ConfirmDialog.showContentB(dialog, composer, flags or 1)
    }
}
