/*
 * Closes the dialog and afterwards calls onDismiss; a null listener means close only.
 */
package dialog

class DismissCancelC(private val dialog: ConfirmDialog) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        dialog.listener?.onDismiss()
    }
}
