/*
 * Passes confirm on to the listener, leaving the dialog open; does nothing without a listener.
 */
package dialog

class ConfirmCallbackB(private val dialog: ConfirmDialog) : () -> Unit {

    override fun invoke() {
        dialog.listener?.onConfirm()
    }
}
