/*
 * Content lambda for ConfirmDialog.showContentC; sends stored flags OR 1 and ignores the changed
 * argument.
 */
package dialog

import androidx.compose.runtime.Composer

class DialogContentC(private val dialog: ConfirmDialog, private val flags: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        ConfirmDialog.showContentC(dialog, composer, flags or 1)
    }
}
