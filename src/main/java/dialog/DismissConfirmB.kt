/*
 * Dismisses the dialog first, then passes confirm to any listener present.
 */
package dialog

class DismissConfirmB(private val dialog: ConfirmDialog) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        dialog.listener?.onConfirm()
    }
}
