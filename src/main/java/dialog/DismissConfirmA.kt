package dialog

class DismissConfirmA(private val dialog: ConfirmDialog) : () -> Unit {

    override fun invoke() {
        val kt = dialog
        // Closes before confirming, so the dialog is dismissed even without a listener.
        kt.dismiss()
        val image = kt.listener
        image?.onConfirm()
    }
}
