package dialog

class DismissIfShownCancel(private val dialog: ConfirmDialog) : () -> Unit {

    override fun invoke() {
        // without a listener the dialog stays open
        if (dialog.listener != null) {
            dialog.dismiss()
            // The listener is read again after dismiss, so any change made by dismiss applies.
            dialog.listener?.onDismiss()
        }
    }
}
