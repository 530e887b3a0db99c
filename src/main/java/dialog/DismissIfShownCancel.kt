package dialog

class DismissIfShownCancel(private val dialog: ConfirmDialog) : () -> Unit {

    override fun invoke() {
        val kt = dialog
        val image = kt.listener
        // without a listener the dialog stays open
        if (image != null) {
            kt.dismiss()
            // The listener is read again after dismiss, so any change made by dismiss applies.
            kt.listener?.onDismiss()
        }
    }
}
