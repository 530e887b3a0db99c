package dialog

class DismissCancelB(private val dialog: ConfirmDialog) : () -> Unit {

    override fun invoke() {
        val kt = dialog
        // Closes first, so the dialog is dismissed even without a listener.
        kt.dismiss()
        val image = kt.listener
        image?.onDismiss()
    }
}
