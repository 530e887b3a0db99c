package dialog

class ConfirmCallbackB(private val dialog: ConfirmDialog) : () -> Unit {

    override fun invoke() {
        val image = dialog
        .listener
        // Never dismisses the dialog. With no listener, nothing happens.
        image?.onConfirm()
    }
}
