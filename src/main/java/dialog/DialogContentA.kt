/*
 * Content lambda that renders ConfirmDialog.showContentA, ignoring the changed argument it
 * receives.
 */
package dialog

import androidx.compose.runtime.Composer

class DialogContentA(private val dialog: ConfirmDialog, private val flags: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The stored flags go through with their lowest bit set.
        ConfirmDialog.showContentA(dialog, composer, flags or 1)
    }
}
